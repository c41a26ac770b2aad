/*
 * Contract MainPresenter uses to drive a web-page screen. The presenter calls these methods
 * through its onView, on the main thread. MainActivity also casts its current page to this type to
 * pass on WeChat responses.
 */
package com.c3.jbz.view;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.Map;

/**
 * 网页页面的视图接口
 */
public interface MainView extends MvpView {
    /**
     * Receives the presenter's pdType, or 1 while an image saves.
     */
    void onLoading(int pd_type);

    void toast(int res_id);

    void loadMainPage(String url);

    void initMainPage(String url, Object jsObject);

    void hideLoading();

    void showKefu();

    void checkTopLevelPage();

    void handleWXRespEvent(BaseResp baseResp);

    /**
     * saved is the text "true" or "false".
     */
    void saveImageResponse(String methodName, String saved);

    void getMessageData(String methodName, String data);

    void setShowShareButton(boolean show);

    void setShowHeader(boolean show);

    void handleAliRespEvent(Map<String, String> map);

    void login();
}
