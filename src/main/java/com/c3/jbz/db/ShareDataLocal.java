/*
 * Wraps the private SharedPreferences file "c3_data" for string values. It reaches the file
 * through the application instance.
 */
package com.c3.jbz.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.c3.jbz.app.C3App;

/**
 * 本地存储，保存在应用的 SharedPreferences 中
 */
public class ShareDataLocal {
    private final SharedPreferences sp;

    private ShareDataLocal(Context context) {
        sp = context.getSharedPreferences("c3_data", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on each call. This relies on C3App.getInstance already being set.
     */
    public static ShareDataLocal as() {
        return new ShareDataLocal(C3App.getInstance());
    }

    public String getStringValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /**
     * @param value null 时删除该项
     */
    public void setStringValue(String key, String value) {
        // apply writes in the background, but later reads in this process already see the new
        // value.
        sp.edit().putString(key, value).apply();
    }
}
