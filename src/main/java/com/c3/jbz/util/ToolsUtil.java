/*
 * Colors the status bar from the color string stored under MAIN_COLOR, or from a fixed ARGB
 * default. Color.parseColor throws IllegalArgumentException when the stored text is not a color.
 */
package com.c3.jbz.util;

import android.app.Activity;
import android.graphics.Color;

import com.c3.jbz.common.Constants;
import com.c3.jbz.db.ShareDataLocal;

public class ToolsUtil {
    /**
     * 状态栏使用应用的主色
     */
    public static void setStatusBarColor(Activity activity) {
        ToolbarUtil.setColor(activity, Color.parseColor(ShareDataLocal.as().getStringValue(Constants.MAIN_COLOR, "#FF3A393E")));
    }
}
