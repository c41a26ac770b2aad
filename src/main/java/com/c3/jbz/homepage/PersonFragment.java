/*
 * Tab page that reuses MessageFragment and supplies the person URL from C3App.
 */
package com.c3.jbz.homepage;

import com.c3.jbz.app.C3App;

/**
 * 我的
 */
public class PersonFragment extends MessageFragment {
    @Override
    protected String getPageUrl() {
        return C3App.getInstance().getPersonUrl();
    }
}
