/*
 * Connects LoginActivity's layout views to its fields and sends clicks on five of them to the
 * activity's onClick. The constructor finds each view by id in the source tree and casts it into
 * the activity's field. For each clickable view it also keeps the view in this binding's own
 * field, so unbind can later remove the listener. unbind clears the activity's fields and those
 * listeners. It can run once; a second call throws.
 */
package com.c3.jbz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c3.jbz.R;

/**
 * Binds LoginActivity's views, and routes the clicks of its five @OnClick ids to onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can null the activity's fields. Set to null by unbind, which is how a second
     * unbind call is detected.
     */
    private LoginActivity target;
    /**
     * The clickable views are held here only so unbind can detach their listeners. The activity's
     * fields are cleared separately.
     */
    private View ivBackView;
    private View tvVerificationLoginView;
    private View tvPasswordLoginView;
    private View btnLoginView;
    private View tvGetCodeView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent. The text names the field and method for that
        // error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
        ivBackView = view;
        // A debounced listener, so a quick repeat tap is not passed on. Every clickable view
        // routes to the same onClick, which can tell the views apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two text fields get no listener, so no view is kept for them and unbind only nulls
        // them.
        target.etAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_account_number, "field 'etAccountNumber'", EditText.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_verification_login, "field 'tvVerificationLogin' and method 'onClick'");
        target.tvVerificationLogin = Utils.castView(view, R.id.tv_verification_login, "field 'tvVerificationLogin'", TextView.class);
        tvVerificationLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tvPasswordLogin' and method 'onClick'");
        target.tvPasswordLogin = Utils.castView(view, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
        tvPasswordLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call is refused even if a later step fails.
        this.target = null;

        target.ivBack = null;
        target.etAccountNumber = null;
        target.etVerificationCode = null;
        target.tvVerificationLogin = null;
        target.tvPasswordLogin = null;
        target.btnLogin = null;
        target.tvGetCode = null;

        // Removing the listeners drops the anonymous classes that hold the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvVerificationLoginView.setOnClickListener(null);
        tvVerificationLoginView = null;
        tvPasswordLoginView.setOnClickListener(null);
        tvPasswordLoginView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
    }
}
