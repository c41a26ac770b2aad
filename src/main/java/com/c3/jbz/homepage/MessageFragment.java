/*
 * Hosts a web page in a fragment with a header bar, pull-to-refresh and an empty panel shown when
 * a load fails. After the views are bound, initConfig passes the page URL to the MVP presenter
 * through loadMainPage. initMainPage receives a URL and a bridge object, configures the WebView
 * and loads it. Native results such as WeChat and Alipay responses, saved images, message data,
 * share and back checks are sent back to the page as JavaScript calls. EventBus events, received
 * only between onStart and onStop, reload the page on login or logout and set the load-error flag.
 */
package com.c3.jbz.homepage;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.c3.jbz.BuildConfig;
import com.c3.jbz.R;
import com.c3.jbz.activity.SettingActivity;
import com.c3.jbz.app.C3App;
import com.c3.jbz.common.Constants;
import com.c3.jbz.comp.C3WebChromeClient;
import com.c3.jbz.db.ShareDataLocal;
import com.c3.jbz.eventbus.LoadErrorEvent;
import com.c3.jbz.eventbus.LoginEvent;
import com.c3.jbz.eventbus.LoginOutEvent;
import com.c3.jbz.presenter.MainPresenter;
import com.c3.jbz.util.LightStatusBarUtils;
import com.c3.jbz.util.PayResult;
import com.c3.jbz.util.PopWindowUtil;
import com.c3.jbz.util.ToolbarUtil;
import com.c3.jbz.view.MainView;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.jaltato.customview.RefreshLoadMoreLayout;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.Map;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends MvpFragment<MainView, MainPresenter> implements MainView, RefreshLoadMoreLayout.CallBack, OnBackLisenter {

    @BindView(R.id.wv_main)
    WebView webView;
    @BindView(R.id.pb_main)
    ProgressBar pbMain;
    @BindView(R.id.refresh_load_more)
    RefreshLoadMoreLayout refreshLoadMore;
    /**
     * Created lazily by onLoading and set to null by hideLoading, so each load after a hide builds
     * a fresh dialog.
     */
    private ProgressDialog pd;
    /**
     * Cached root view: it is inflated only once, so a recreated view hierarchy reuses the same
     * WebView and its page, while ButterKnife still rebinds every time.
     */
    private View view;
    /**
     * Cleared in onPageStarted, set by onReceivedError or a LoadErrorEvent, and read in
     * onPageFinished to choose between the WebView and the empty panel.
     */
    private boolean loadError;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageButton ivShare;
    @BindView(R.id.iv_setting)
    ImageButton ivSetting;
    /**
     * A single reused Toast: a new message replaces the visible text instead of queueing another
     * toast. It becomes null after onDestroyView.
     */
    private Toast toast;
    private C3WebChromeClient c3WebChromeClient;
    @BindView(R.id.rl_goto_msg)
    RelativeLayout rlGotoMsg;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_fresh)
    TextView tvFresh;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    /**
     * Downloads go to whatever app handles ACTION_VIEW for the URL rather than being fetched here.
     * If no app can handle it, the URL is only logged.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.d("onDownloadStart", url);
            }
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_homepage, container, false);
        }
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initConfig uses the bound views, so it must run after the bind in onCreateView.
        initConfig();
    }

    Unbinder unbinder;

    private void initConfig() {
        toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        // Created before the page load is requested, because initMainPage installs this instance
        // on the WebView.
        c3WebChromeClient = new C3WebChromeClient(getActivity(), this, pbMain, tvTitle);
        loadMainPage(getPageUrl());
        // Only refresh is used; load-more is switched off on the next line.
        refreshLoadMore.init(new RefreshLoadMoreLayout.Config(this).showLastRefreshTime(getClass()).autoLoadMore());
        refreshLoadMore.setCanLoadMore(false);
        // Pull-to-refresh is enabled only when a touch begins with the page at the top. With
        // scrollY 0 refresh is allowed; with scrollY 120 it is blocked, so a downward drag scrolls
        // the page instead. Returning false lets the WebView still handle the event.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (webView.getScrollY() <= 0) {
                            refreshLoadMore.setCanRefresh(true);
                        } else {
                            refreshLoadMore.setCanRefresh(false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        break;
                }
                return false;
            }
        });
        initUIStyle();
    }
    /**
     * 本页的地址，其他标签页覆盖
     */
    protected String getPageUrl() {
        // Also used to reload the page after login and logout events.
        return C3App.getInstance().getAppMessageUrl();
    }

    private void initUIStyle() {
        // The stored colour string falls back to an opaque dark grey in ARGB form.
        // Color.parseColor throws IllegalArgumentException if the stored value is malformed.
        int mainColor = Color.parseColor(ShareDataLocal.as().getStringValue(Constants.MAIN_COLOR, "#FF3A393E"));
        LightStatusBarUtils.setLightStatusBar(getActivity(),false);
        ToolbarUtil.setColor(getActivity(), mainColor);
        llHeader.setBackgroundColor(mainColor);
    }
    @NonNull
    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this.getActivity(), 0);
    }


    @Override
    public void onLoading(int pd_type) {
        if (pd == null) {
            pd = new ProgressDialog(getActivity());
        }
        pd.setCancelable(false);
        // pd_type indexes the pd_titles string array; a value outside the array throws
        // ArrayIndexOutOfBoundsException.
        pd.setMessage(getResources().getStringArray(R.array.pd_titles)[pd_type]);
        // The dialog cannot be cancelled, so it stays up until hideLoading runs on page finish or
        // view destruction.
        pd.show();

    }

    @Override
    public void toast(int res_id) {
        if (toast != null) {
            toast.setText(res_id);
            toast.show();
        }
    }

    @Override
    public void loadMainPage(String url) {
        getPresenter().loadMainPage(url);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initMainPage(String url, Object jsObject) {
        // Each call installs a new client, and that client handles every later navigation.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d("onPageStarted-message",url);
                super.onPageStarted(view, url, favicon);
                loadError = false;
                // The match ignores case: the back button is hidden on the message page itself and
                // shown on any other page.
                if(url.toLowerCase().contains("appmessage")){
                    ivBack.setVisibility(View.INVISIBLE);
                }else{
                    ivBack.setVisibility(View.VISIBLE);
                }
                // On pages whose URL contains one of these keywords, pull-to-refresh is disabled
                // on every touch. Other pages get the same top-of-page rule as initConfig. The
                // listener is replaced at each page start, so the rule follows the current page.
                if(url.toLowerCase().contains("person")||url.toLowerCase().contains("goods")
                        ||url.toLowerCase().contains("kuaishang")||url.toLowerCase().contains("qiyu")||url.toLowerCase().contains("mysalmoney")){
                    webView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    refreshLoadMore.setCanRefresh(false);
                                    break;
                                case MotionEvent.ACTION_UP:
                                case MotionEvent.ACTION_CANCEL:
                                    break;
                            }
                            return false;
                        }
                    });
                }else {
                    webView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    if (webView.getScrollY() <= 0) {
                                        refreshLoadMore.setCanRefresh(true);
                                    } else {
                                        refreshLoadMore.setCanRefresh(false);
                                    }
                                    break;
                                case MotionEvent.ACTION_UP:
                                case MotionEvent.ACTION_CANCEL:
                                    break;
                            }
                            return false;
                        }
                    });
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
                // Titles that contain "http" are skipped, so a URL-like title never replaces the
                // header text.
                if(tvTitle!=null&&view.getTitle()!=null&&!view.getTitle().contains("http")) {
                    tvTitle.setText(view.getTitle());
                }
                // Any error recorded during this load, by onReceivedError or a LoadErrorEvent,
                // swaps the WebView for the empty panel with its refresh and settings actions.
                if (loadError) {
                    webView.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);

                } else {
                    webView.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result = false;
                // tel: links open the dialer instead of loading in the WebView; returning true
                // tells the WebView the app handled the link.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    startActivity(intent);
                    result = true;
                } else {
                    result = super.shouldOverrideUrlLoading(view, url);
                }
                return result;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // Only marks the flag; the switch to the empty panel happens in onPageFinished.
                loadError = true;
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of web contents is on only when the app's debuggable flag is set.
            WebView.setWebContentsDebuggingEnabled(0 != (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        }
        webView.setWebChromeClient(c3WebChromeClient);
        WebSettings webViewSettings = webView.getSettings();
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setSavePassword(false);
        setPageCacheCapacity(webViewSettings);
        webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        String ua = webViewSettings.getUserAgentString();
        // The build-time suffix is appended to the default agent, so requests carry both.
        webViewSettings.setUserAgentString(ua + BuildConfig.SUFFIX_USER_AGENT);
        webView.setDownloadListener(downloadListener);
        // The bridge object becomes reachable from page scripts as window.androidInvoker.
        webView.addJavascriptInterface(jsObject, "androidInvoker");

        // Loaded last so that the client, settings and bridge are all in place before the first
        // request.
        webView.loadUrl(url);
    }

    /**
     * 使用缓存
     * 设置缓存大小
     *
     * @param webSettings
     */
    protected void setPageCacheCapacity(WebSettings webSettings) {
        // 8 * 1024 * 1024 bytes, an 8 MiB limit on the app cache.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Database storage and the app cache share one private directory obtained through getDir.
        String path = getActivity().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(path);
        webSettings.setAppCachePath(path);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        // LOAD_DEFAULT uses cached content according to the usual HTTP cache headers.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBlockNetworkImage(false);
        // 不允许混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    @Override
    public void hideLoading() {
        // Safe to call with no dialog; the reference is always cleared so the next onLoading
        // builds a new one.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        pd = null;
    }

    @Override
    public void showKefu() {

    }

    @OnClick(R.id.iv_back)
    public void goPre(View view) {
        // The header back button goes through the same top-level check as the page-driven back
        // flow.
        checkTopLevelPage();
    }

    @SuppressLint("NewApi")
    @Override
    public void checkTopLevelPage() {
        // Below JELLY_BEAN only a toast is shown. From KITKAT the is-top script runs
        // asynchronously and valueCallback decides the outcome. In between, the script is fired
        // through loadUrl without a result, so the code just goes back when history allows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(BuildConfig.WEB_JS_NAME_ISTOP, valueCallback);
            } else {
                webView.loadUrl(BuildConfig.WEB_JS_NAME_ISTOP);
                if (webView.canGoBack())
                    webView.goBack();
            }
        } else
            Toast.makeText(getActivity(), R.string.err_system_version, Toast.LENGTH_SHORT).show();
    }

    private ValueCallback<String> valueCallback = new ValueCallback<String>() {
        @Override
        public void onReceiveValue(String s) {
            // The exit prompt appears when the page reports true or there is no history; otherwise
            // the WebView goes back. For example, " TRUE " trims and lowercases to "true". A
            // JavaScript string result arrives JSON-quoted, as "\"true\"", and does not match.
            if ((null != s && s.trim().toLowerCase().equals("true")) || !webView.canGoBack()) {
                // Inflated only to give showAtLocation an anchor view.
                View rootview = LayoutInflater.from(getActivity()).inflate(R.layout.main, null);
                // The popup is built once and reused. It is shared with showExitPop, and whichever
                // runs first creates it.
                if (popupWindow == null) {
                    popupWindow = PopWindowUtil.getCommonPop(getActivity(), "是否现在退出？", "退出", "取消", new PopWindowUtil.ButtonsListener() {

                        @Override
                        public void ok() {
                            popupWindow.dismiss();
                            // Confirming exit kills the whole process, not just this fragment's
                            // activity.
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }

                        @Override
                        public void cancel() {
                            popupWindow.dismiss();

                        }
                    });
                }

                popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
                // Dims the activity window to half alpha while the popup is shown.
                PopWindowUtil.backgroundAlpha(getActivity(), 0.5f);
            } else {
                if (webView.canGoBack())
                    webView.goBack();
            }
        }
    };

    PopupWindow popupWindow;

    @Override
    public void handleWXRespEvent(BaseResp baseResp) {
        // A null or blank error string becomes "", so the later length checks and fallbacks work
        // on a real string.
        String errStr = baseResp.errStr;
        if (errStr == null || errStr.trim().length() <= 0)
            errStr = "";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            Toast.makeText(getActivity(), R.string.err_system_version, Toast.LENGTH_SHORT).show();
        else {
            // The page receives the response type, the error code and errStr. JSONObject.quote
            // turns errStr into a JavaScript string literal, so quotes inside the message cannot
            // break the script.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                webView.evaluateJavascript(String.format(BuildConfig.WEB_JS_NAME_handleWXRespEvent, baseResp.getType(), baseResp.errCode, JSONObject.quote(errStr)), null);
            else {
                webView.loadUrl(String.format(BuildConfig.WEB_JS_NAME_handleWXRespEvent, baseResp.getType(), baseResp.errCode, JSONObject.quote(errStr)));
            }
            Log.d("getType", baseResp.getType() + "");
            // After notifying the page, a native toast reports the share or payment outcome. For a
            // failure with an empty message, a default failure text is used.
            switch (baseResp.getType()) {
                case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX://分享返回的消息
                    if (baseResp.errCode == BaseResp.ErrCode.ERR_OK)
                        toast.setText(R.string.title_share_success);
                    else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL)
                        toast.setText(R.string.title_share_cancel);
                    else {
                        if (errStr.length() <= 0)
                            errStr = getString(R.string.title_share_faild);
                        toast.setText(errStr);
                        Log.d("handleWXRespEvent", baseResp.errStr + baseResp.errCode);

                    }
                    toast.show();
                    break;
                case ConstantsAPI.COMMAND_PAY_BY_WX://支付返回的消息
                    if (baseResp.errCode == BaseResp.ErrCode.ERR_OK)
                        toast.setText(R.string.title_pay_success);
                    else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL)
                        toast.setText(R.string.title_pay_cancel);
                    else {
                        if (errStr.length() <= 0)
                            errStr = getString(R.string.title_pay_faild);
                        toast.setText(errStr);
                    }
                    toast.show();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void saveImageResponse(String methodName, String saved) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            Toast.makeText(getActivity(), R.string.err_system_version, Toast.LENGTH_SHORT).show();
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                webView.evaluateJavascript("javascript:" + methodName + "(" + saved + ")", null);
            else
                webView.loadUrl("javascript:" + methodName + "(" + saved + ")");
        }
    }

    @Override
    public void getMessageData(String methodName, String data) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            Toast.makeText(getActivity(), R.string.err_system_version, Toast.LENGTH_SHORT).show();
        else {
            // Same pattern as saveImageResponse: data is placed unescaped as the single argument
            // of the named page function.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                webView.evaluateJavascript("javascript:" + methodName + "(" + data + ")", null);
            else
                webView.loadUrl("javascript:" + methodName + "(" + data + ")");
        }
    }

    /**
     * 显示分享按钮
     *
     * @param show
     */
    @Override
    public void setShowShareButton(boolean show) {
        // The null check covers calls that arrive after the views have been unbound. A hidden
        // share button uses GONE and frees its space.
        if (ivShare != null)
            ivShare.setVisibility(show ? View.VISIBLE : View.GONE);

    }

    /**
     * 显示头部
     *
     * @param show
     */
    @Override
    public void setShowHeader(boolean show) {
        // The header uses INVISIBLE rather than GONE, so it keeps its space and the page layout
        // does not shift.
        if (llHeader != null)
            llHeader.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void handleAliRespEvent(Map<String, String> map) {
        // The result status is sent to the page first, then mapped to a toast: "9000" shows the
        // success text, "6001" the cancel text, and any other value the failure text with the
        // status appended.
        PayResult payResult = new PayResult(map);
        String resultStatus = payResult.getResultStatus();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            Toast.makeText(getActivity(), R.string.err_system_version, Toast.LENGTH_SHORT).show();
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                webView.evaluateJavascript(String.format(BuildConfig.WEB_JS_NAME_handleALIRespEvent, resultStatus), null);
            else {
                webView.loadUrl(String.format(BuildConfig.WEB_JS_NAME_handleALIRespEvent, resultStatus));
            }
            if (TextUtils.equals(resultStatus, "9000")) {
                toast.setText(R.string.title_pay_success);
            } else {
                if (TextUtils.equals(resultStatus, "6001")) {
                    toast.setText(R.string.title_pay_cancel);
                } else {
                    toast.setText(getString(R.string.title_pay_faild) + "errorCode:" + resultStatus);
                }

            }
            toast.show();

        }

    }

    @Override
    public void login() {

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the chrome client receives every activity result delivered to this
        // fragment.
        c3WebChromeClient.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 调用页面的 goShare 方法
     *
     * @param view
     */
    @OnClick(R.id.iv_share)
    public void goShare(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            Toast.makeText(getActivity(), R.string.err_system_version, Toast.LENGTH_SHORT).show();
        else {
            // Asks the page to run its share function, using evaluateJavascript from KITKAT and a
            // javascript: URL on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                webView.evaluateJavascript(BuildConfig.WEB_JS_NAME_goShare, null);
            else
                webView.loadUrl(BuildConfig.WEB_JS_NAME_goShare);
        }

    }

    @OnClick(R.id.tv_set)
    public void go2SettingNetwork(View view) {
        Intent intent;
        // Above GINGERBREAD_MR1 the public wireless settings action is used; older systems target
        // the settings component directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
            intent = new Intent(
                    android.provider.Settings.ACTION_WIRELESS_SETTINGS);
        else {
            intent = new Intent();
            ComponentName componentName = new ComponentName(
                    "com.android.settings",
                    "com.android.settings.WirelessSettings");
            intent.setComponent(componentName);
            intent.setAction("android.intent.action.VIEW");
        }
        startActivity(intent);
    }

    @OnClick(R.id.tv_fresh)
    public void urlReload(View view) {
        // Reloading triggers onPageStarted, which clears loadError, so a successful retry brings
        // the WebView back in onPageFinished.
        if (webView != null)
            webView.reload();
    }

    @OnClick({R.id.rl_goto_msg, R.id.iv_setting})
    public void go2MessageCenter(View view) {
        Intent i = new Intent(getActivity(), SettingActivity.class);
        // CLEAR_TOP removes any activities above an existing SettingActivity instance, so repeated
        // taps do not stack copies.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses any dialog and cancels the toast before unbinding. The cached view and its
        // WebView survive for the next onCreateView.
        hideLoading();
        if (null != toast) {
            toast.cancel();
            toast = null;
        }
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // The reload starts after 500 ms on the thread that created the Handler. The refresh
        // indicator stops right after the reload starts, not when the page finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (webView != null) {
                    webView.reload();
                }
                if (refreshLoadMore != null) {
                    refreshLoadMore.stopRefresh();
                }
            }
        }, 500);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while the fragment is started, so events posted while it is stopped are
        // not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoadErrorEvent loadErrorEvent) {
        // Must arrive before onPageFinished reads the flag; onPageStarted clears it at each new
        // load.
        loadError = loadErrorEvent.isError;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginOutEvent loginOutEvent) {
        // Login and logout both reload from the start URL rather than the current page.
        loadMainPage(getPageUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent loginEvent) {
        loadMainPage(getPageUrl());
    }

    @Override
    public void onBackClick() {
        // System back moves through the WebView history and prompts to exit only when history is
        // empty, without asking the page as checkTopLevelPage does.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            showExitPop();
        }
    }

    private void showExitPop() {
        View rootview = LayoutInflater.from(getActivity()).inflate(R.layout.main, null);
        if (popupWindow == null) {
            popupWindow = PopWindowUtil.getCommonPop(getActivity(), "是否现在退出？", "退出", "取消", new PopWindowUtil.ButtonsListener() {

                @Override
                public void ok() {
                    popupWindow.dismiss();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }

                @Override
                public void cancel() {
                    popupWindow.dismiss();

                }
            });
        }

        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        PopWindowUtil.backgroundAlpha(getActivity(), 0.5f);
    }
}
