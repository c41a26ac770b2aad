/*
 * Colors the status bar on Lollipop and later. setStatusBarColor only takes effect with
 * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. On earlier versions nothing changes.
 */
package com.c3.jbz.util;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class ToolbarUtil {
    /**
     * 设置状态栏颜色
     */
    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }
}
