package com.quaberio.qingsongindex.util;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Leaves the app on the second of two exit() calls made within EXIT_INTERVAL ms; the first only
 * warns.
 */
public class ExitUtil {

    private static final long EXIT_INTERVAL = 2000;

    private Activity activity;
    private long firstTime;

    public ExitUtil(Activity activity) {
        this.activity = activity;
    }

    public void exit() {
        long now = SystemClock.uptimeMillis();
        if (firstTime != 0 && now - firstTime <= EXIT_INTERVAL) {
            activity.finish();
        } else {
            firstTime = now;
            ToastUtil.showMessage(activity, "再按一次退出程序");
        }
    }
}
