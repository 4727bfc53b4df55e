package com.quaberio.qingsongindex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import api.ApiServer;

import com.quaberio.qingsongindex.config.Config;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.URI;
import java.util.function.BooleanSupplier;

public final class TestSupport {

    private static HttpServer api;

    /** Starts the stand-in API server of stubs/ at Config.DATABASE_ROOT, if it is not running. */
    public static void startApi() throws Exception {
        if (api == null) {
            api = ApiServer.start(new File("stubs/server/api-data.json"), URI.create(Config.DATABASE_ROOT).getPort());
        }
    }

    public static void stopApi() {
        if (api != null) {
            api.stop(0);
            api = null;
        }
    }

    /** Runs the main looper until the condition holds, for about 5 s at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
