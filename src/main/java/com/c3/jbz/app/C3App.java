/*
 * Keeps a static reference to the application so code without a Context can reach it. It builds
 * page URLs from the domain stored under Constants.DOMAIN, or from BuildConfig.domain when none is
 * stored.
 */
package com.c3.jbz.app;

import android.app.Application;

import com.c3.jbz.BuildConfig;
import com.c3.jbz.common.Constants;
import com.c3.jbz.db.ShareDataLocal;

public class C3App extends Application {
    /**
     * Null until onCreate runs. ShareDataLocal.as depends on it.
     */
    private static C3App instance;

    public static C3App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    private String getDomain() {
        // A stored domain wins over the build value. For example, a stored "d" makes getHomeUrl
        // return "d/index".
        return ShareDataLocal.as().getStringValue(Constants.DOMAIN, BuildConfig.domain);
    }

    public String getHomeUrl() {
        return getDomain() + "/index";
    }

    public String getShopCartUrl() {
        return getDomain() + "/shopCart";
    }

    public String getAppMessageUrl() {
        return getDomain() + "/appMessage";
    }

    public String getPersonUrl() {
        return getDomain() + "/person";
    }

    /**
     * 客服页，%s 为用户id
     */
    public String getCustomerUrl() {
        // The caller must fill in %s, for example with String.format.
        return getDomain() + "/customer?userId=%s";
    }
}
