/*
 * Receives WeChat SDK callbacks. It creates the API with the appid stored by
 * MainPresenter.sendToWX and passes the intent to it. It posts any response on EventBus, where
 * MainActivity passes it on to its current page, then it closes.
 */
package com.c3.ycyn.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.c3.jbz.BuildConfig;
import com.c3.jbz.db.ShareDataLocal;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信分享的回复，交给发起请求的页面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to an empty id when none has been stored.
        api = WXAPIFactory.createWXAPI(this, ShareDataLocal.as().getStringValue(BuildConfig.KEY_WX_APPID, ""));
        if (!api.handleIntent(getIntent(), this)) {
            // Closes at once when the intent is not handled.
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Posted as BaseResp. MainActivity's subscriber passes it to the current page on the main
        // thread.
        EventBus.getDefault().post(baseResp);
        finish();
    }
}
