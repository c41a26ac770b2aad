/*
 * Tab page that reuses MessageFragment and supplies the home URL from C3App.
 */
package com.c3.jbz.homepage;

import com.c3.jbz.app.C3App;

/**
 * 首页
 */
public class HomePageFragment extends MessageFragment {
    @Override
    protected String getPageUrl() {
        return C3App.getInstance().getHomeUrl();
    }
}
