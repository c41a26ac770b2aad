/*
 * Tab page that reuses MessageFragment and supplies the shop cart URL from C3App.
 */
package com.c3.jbz.homepage;

import com.c3.jbz.app.C3App;

/**
 * 购物车
 */
public class ShopCartFragment extends MessageFragment {
    @Override
    protected String getPageUrl() {
        return C3App.getInstance().getShopCartUrl();
    }
}
