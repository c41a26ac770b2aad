/*
 * Settings screen with a back button and a logout item, both of which close it. Logout first
 * removes the stored user id, clears WebView cookies and posts LoginOutEvent.
 */
package com.c3.jbz.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.CookieManager;

import com.c3.jbz.BuildConfig;
import com.c3.jbz.R;
import com.c3.jbz.db.ShareDataLocal;
import com.c3.jbz.eventbus.LoginOutEvent;
import com.c3.jbz.util.ToolsUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：退出登录
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ToolsUtil.setStatusBarColor(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any other click, that is, the back button, only reaches finish.
        if (view.getId() == R.id.tv_logout) {
            // A null value removes the stored user id.
            ShareDataLocal.as().setStringValue(BuildConfig.KEY_USERID, null);
            CookieManager.getInstance().removeAllCookie();
            // Posted before finish, so subscribers learn of the logout as the screen closes.
            EventBus.getDefault().post(new LoginOutEvent());
        }
        finish();
    }
}
