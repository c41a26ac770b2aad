/*
 * Binds the views under an inflated layout root to a CoustomServiceFragment's fields and sends
 * clicks on six of them to the fragment's handler methods. unbind later undoes both steps. The
 * constructor looks up each id under source, casts the view to the field's type, and keeps a
 * private reference to each clickable view so that unbind can detach its listener. unbind clears
 * the fragment's fields and the listeners, and it may succeed only once per binding.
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

public class CoustomServiceFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, which is how a second unbind call is detected.
   */
  private CoustomServiceFragment target;

  /**
   * Holds the clickable view here as well as in the fragment, because unbind nulls the fragment's
   * field before it removes this view's listener.
   */
  private View ivBackView;

  private View ivSettingView;

  private View rlGotoMsgView;

  private View ivShareView;

  private View tvFreshView;

  private View tvSetView;

  @UiThread
  public CoustomServiceFragment_ViewBinding(final CoustomServiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description string names
    // the field and the method only for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'goPre'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches goPre once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPre(p0);
      }
    });
    // This view has no click handler, so no private reference to it is kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'go2MessageCenter'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageButton.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2MessageCenter(p0);
      }
    });
    // Both ivSetting and rlGotoMsg lead to go2MessageCenter, so a tap on either view runs the same
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_goto_msg, "field 'rlGotoMsg' and method 'go2MessageCenter'");
    target.rlGotoMsg = Utils.castView(view, R.id.rl_goto_msg, "field 'rlGotoMsg'", RelativeLayout.class);
    rlGotoMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2MessageCenter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'goShare'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageButton.class);
    ivShareView = view;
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
    // tvFresh and tvSet act on llEmpty's contents; their handlers reload the URL or open network
    // settings.
    view = Utils.findRequiredView(source, R.id.tv_fresh, "field 'tvFresh' and method 'urlReload'");
    target.tvFresh = Utils.castView(view, R.id.tv_fresh, "field 'tvFresh'", TextView.class);
    tvFreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.urlReload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'go2SettingNetwork'");
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    tvSetView = view;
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
    CoustomServiceFragment target = this.target;
    // A second call throws instead of doing nothing. this.target is cleared on the next line,
    // before any other step, so a repeat call is rejected even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding the old view tree after
    // unbinding.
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

    // Removing each listener drops the anonymous listener objects, which capture target, from
    // views that may outlive this binding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    rlGotoMsgView.setOnClickListener(null);
    rlGotoMsgView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvFreshView.setOnClickListener(null);
    tvFreshView = null;
    tvSetView.setOnClickListener(null);
    tvSetView = null;
  }
}
