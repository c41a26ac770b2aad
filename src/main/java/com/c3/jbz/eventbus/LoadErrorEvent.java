/*
 * EventBus message saying whether a page load failed. C3WebChromeClient posts it with true.
 */
package com.c3.jbz.eventbus;

/**
 * 网页加载出错
 */
public class LoadErrorEvent {
    public boolean isError;

    public LoadErrorEvent(boolean isError) {
        this.isError = isError;
    }
}
