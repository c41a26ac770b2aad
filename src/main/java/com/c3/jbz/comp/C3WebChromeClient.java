/*
 * Chrome client for a WebView. It drives a progress bar and copies the page title into a TextView.
 * It posts LoadErrorEvent when the title contains a known error text. It answers file inputs by
 * opening a system picker from the fragment. The fragment must pass its onActivityResult calls on
 * to this class's onActivityResult, which completes the pending filePathCallback.
 */
package com.c3.jbz.comp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.c3.jbz.eventbus.LoadErrorEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 进度条、标题、错误页和文件选择
 */
public class C3WebChromeClient extends WebChromeClient {
    /**
     * Public so the fragment can launch with it and onActivityResult can match it.
     */
    public static final int REQUEST_FILE_CHOOSER = 1001;
    /**
     * Matched as substrings. For example, the title "Error page" counts because it contains
     * "Error".
     */
    private static final String[] ERROR_TITLES = {"404", "500", "Error", "网页无法打开", "找不到网页"};

    private final Activity activity;
    private final Fragment fragment;
    private final ProgressBar progressBar;
    private final TextView tvTitle;
    /**
     * The one pending picker callback, or null when none is waiting.
     */
    private ValueCallback<Uri[]> filePathCallback;

    public C3WebChromeClient(Activity activity, Fragment fragment, ProgressBar progressBar, TextView tvTitle) {
        this.activity = activity;
        this.fragment = fragment;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden. Below that it is shown with the current value.
        if (newProgress >= 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A null title leaves the current title text unchanged.
        if (title == null) {
            return;
        }
        for (String errorTitle : ERROR_TITLES) {
            if (title.contains(errorTitle)) {
                // break posts a single event even if several error texts match.
                EventBus.getDefault().post(new LoadErrorEvent(true));
                break;
            }
        }
        // The title is shown even when it matched an error text.
        tvTitle.setText(title);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
        // An earlier unanswered request gets null before it is replaced, so it is not left
        // waiting.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // Started from the fragment, so the result reaches the fragment's onActivityResult with
        // this request code.
        fragment.startActivityForResult(Intent.createChooser(intent, activity.getTitle()), REQUEST_FILE_CHOOSER);
        // Returning true means this client has taken the callback and will answer it.
        return true;
    }

    /**
     * 选择的文件交给页面，取消时交回 null
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, or results with no pending callback, are ignored.
        if (requestCode != REQUEST_FILE_CHOOSER || filePathCallback == null) {
            return;
        }
        // A cancel or a missing intent gives null. For example, RESULT_CANCELED passes null to the
        // page.
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        // Cleared so the next picker starts with no pending callback.
        filePathCallback = null;
    }
}
