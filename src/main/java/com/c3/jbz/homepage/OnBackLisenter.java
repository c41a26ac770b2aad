/*
 * MainActivity casts its current tab page to this type on every back press.
 */
package com.c3.jbz.homepage;

/**
 * 返回键交给当前页面处理
 */
public interface OnBackLisenter {
    void onBackClick();
}
