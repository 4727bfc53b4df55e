package com.quaberio.qingsongindex.util;

import android.app.Activity;
import android.view.WindowManager;

public class CommUtil {

    /**
     * Hides the system status bar, so the screen's own title bar is at the top.
     */
    public static void delSysStuView(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
