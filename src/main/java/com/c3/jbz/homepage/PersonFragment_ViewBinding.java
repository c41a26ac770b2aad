/*
 * Connects a PersonFragment to the views inside a root view. The constructor resolves each
 * required id, assigns the view to the matching fragment field, and gives the clickable views
 * listeners that forward to fragment handlers. unbind undoes this by nulling the fields and
 * detaching each listener, and calling it twice throws.
 */
package com.c3.jbz.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c3.jbz.R;
import com.jaltato.customview.RefreshLoadMoreLayout;

/**
 * @desc : butterknife viewbinding 配置
 */

public class PersonFragment_ViewBinding implements Unbinder {
    /**
     * The fragment receiving the bindings. It is set in the constructor and nulled by unbind, and
     * that null is how a repeated unbind is detected.
     */
    private PersonFragment target;

    /**
     * These six references exist only so unbind can reach each clickable view again. Display-only
     * views are never stored in the binder.
     */
    private View view2131689610;

    private View view2131689658;

    private View view2131689649;

    private View view2131689652;

    private View view2131689656;

    private View view2131689657;

    /**
     * Any missing id or mismatched widget type raises an exception here, so after construction
     * every bound field of the fragment is non-null.
     */
    @UiThread
    public PersonFragment_ViewBinding(final PersonFragment target, View source) {
        this.target = target;

        View view;
        // The view is first found untyped, then cast for the field, and the same reference is kept
        // for attaching its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'goPre'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
        view2131689610 = view;
        // The debouncing listener ignores a click that comes in before the previous one has
        // finished, so a fast double tap runs goPre once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goPre(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'go2MessageCenter'");
        target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageButton.class);
        view2131689658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.go2MessageCenter(p0);
            }
        });
        // The row and the settings button share the go2MessageCenter handler.
        view = Utils.findRequiredView(source, R.id.rl_goto_msg, "field 'rlGotoMsg' and method 'go2MessageCenter'");
        target.rlGotoMsg = Utils.castView(view, R.id.rl_goto_msg, "field 'rlGotoMsg'", RelativeLayout.class);
        view2131689649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.go2MessageCenter(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'goShare'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageButton.class);
        view2131689652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goShare(p0);
            }
        });
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        target.pbMain = Utils.findRequiredViewAsType(source, R.id.pb_main, "field 'pbMain'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv_main, "field 'webView'", WebView.class);
        target.refreshLoadMore = Utils.findRequiredViewAsType(source, R.id.refresh_load_more, "field 'refreshLoadMore'", RefreshLoadMoreLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_fresh, "field 'tvFresh' and method 'urlReload'");
        target.tvFresh = Utils.castView(view, R.id.tv_fresh, "field 'tvFresh'", TextView.class);
        view2131689656 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.urlReload(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'go2SettingNetwork'");
        target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
        view2131689657 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.go2SettingNetwork(p0);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonFragment target = this.target;
        // Guards against a repeated unbind: the target is already null, so this throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so the binder is marked unbound before any field or listener is touched.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ivSetting = null;
        target.rlGotoMsg = null;
        target.ivShare = null;
        target.llHeader = null;
        target.pbMain = null;
        target.webView = null;
        target.refreshLoadMore = null;
        target.tvFresh = null;
        target.tvSet = null;
        target.llEmpty = null;

        // Without this step each anonymous listener, which captures the fragment, would stay
        // attached to its view and keep the fragment alive.
        view2131689610.setOnClickListener(null);
        view2131689610 = null;
        view2131689658.setOnClickListener(null);
        view2131689658 = null;
        view2131689649.setOnClickListener(null);
        view2131689649 = null;
        view2131689652.setOnClickListener(null);
        view2131689652 = null;
        view2131689656.setOnClickListener(null);
        view2131689656 = null;
        view2131689657.setOnClickListener(null);
        view2131689657 = null;
    }
}
