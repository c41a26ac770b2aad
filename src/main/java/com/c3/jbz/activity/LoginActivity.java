/*
 * Login screen that reuses one input field for either a verification code or a password, and swaps
 * the hint, keyboard type and visible links to match the chosen mode. After the layout is
 * inflated, ButterKnife binds the views and routes clicks on five of them through one handler.
 */
package com.c3.jbz.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.c3.jbz.R;
import com.c3.jbz.util.ToolsUtil;

public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.et_account_number)
    EditText etAccountNumber;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_verification_login)
    TextView tvVerificationLogin;
    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ToolsUtil.setStatusBarColor(this);

        // Must run after setContentView, because ButterKnife looks up the annotated ids in the
        // inflated layout.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

    }

    /**
     * All five ids share this method, and the switch on the clicked view's id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.tv_verification_login, R.id.tv_password_login, R.id.btn_login, R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_verification_login://验证码登录
                // Code mode limits the field to numbers, hides its own link, and shows the
                // password link and the get-code button.
                etVerificationCode.setHint(getResources().getString(R.string.enter_verification_code));
                etVerificationCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                tvVerificationLogin.setVisibility(View.GONE);
                tvPasswordLogin.setVisibility(View.VISIBLE);
                tvGetCode.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_password_login://密码登录
                etVerificationCode.setHint(getResources().getString(R.string.enter_password));
                // The password variation only works combined with the text class; together they
                // mask the typed characters.
                etVerificationCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                tvVerificationLogin.setVisibility(View.VISIBLE);
                tvPasswordLogin.setVisibility(View.GONE);
                tvGetCode.setVisibility(View.GONE);
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_get_code:
                getVerificationCode();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
    }

    /**
     * 登录
     */
    private void login() {

    }
}
