/*
 * Shows a customer-service web page inside a WebView and connects it to native features. After the
 * views are bound, initConfig builds the page URL from the customer URL template and the stored
 * user id, then passes it to the presenter through loadMainPage. initMainPage configures the
 * WebView client, settings and the "androidInvoker" JavaScript bridge, then loads the page. Native
 * results such as WeChat and Alipay responses, saved images and message data are sent back as
 * JavaScript, using evaluateJavascript on KitKat and later and loadUrl on older versions. The
 * loadError flag is written by the WebViewClient and by EventBus events, and it decides in
 * onPageFinished whether the page or the empty view is shown. The popupWindow exit prompt is
 * shared by the two back-handling paths.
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
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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

public class CoustomServiceFragment extends MvpFragment<MainView, MainPresenter>
        implements MainView, RefreshLoadMoreLayout.CallBack,OnBackLisenter {
    /**
     * ButterKnife injects these views in onCreateView, and unbinder releases them in
     * onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.wv_main)
    WebView webView;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.iv_setting)
    ImageButton ivSetting;
    @BindView(R.id.rl_goto_msg)
    RelativeLayout rlGotoMsg;
    @BindView(R.id.refresh_load_more)
    RefreshLoadMoreLayout refreshLoadMore;
    @BindView(R.id.pb_main)
    ProgressBar pbMain;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageButton ivShare;
    @BindView(R.id.tv_fresh)
    TextView tvFresh;
    @BindView(R.id.tv_set)
    TextView tvSet;

    /**
     * Created lazily by onLoading and reset to null by hideLoading, so each loading cycle builds a
     * new dialog.
     */
    private ProgressDialog pd;
    /**
     * A single Toast is reused for every message, so new text replaces the one showing instead of
     * queueing; it is null before initConfig and after onDestroyView.
     */
    private Toast toast;
    /**
     * 处理文件下载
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
    /**
     * Set to true by onReceivedError or by a LoadErrorEvent and reset to false in onPageStarted;
     * onPageFinished reads it to choose between the WebView and the empty view.
     */
    private boolean loadError;
    /**
     * Also receives forwarded activity results in onActivityResult.
     */
    private C3WebChromeClient c3WebChromeClient;
    /**
     * 返回键处理：顶层页面或无法后退时弹出退出提示，否则后退
     */
    private ValueCallback<String> valueCallback = new ValueCallback<String>() {
        @Override
        public void onReceiveValue(String value) {
            // The reply is trimmed and lowercased before it is compared, so " TRUE " counts as top
            // level and null does not; having no WebView history also leads to the exit prompt.
            if ((value != null && value.trim().toLowerCase().equals("true")) ||
                    !webView.canGoBack()) {
                // Inflated with no parent and used only as the anchor view passed to
                // showAtLocation.
                View rootview = LayoutInflater.from(getActivity()).inflate(R.layout.main, null);
                // Built once and then reused; showExitPop checks the same field, so whichever path
                // runs first creates the popup.
                if(popupWindow==null) {
                    popupWindow =PopWindowUtil.getCommonPop(getActivity(),"是否现在退出？",
                            "退出", "取消", new PopWindowUtil.ButtonsListener() {
                                @Override
                                public void ok() {
                                    popupWindow.dismiss();
                                    // Confirming ends the whole process, not just the activity.
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                    System.exit(0);
                                }
                                @Override
                                public void cancel() {
                                    popupWindow.dismiss();
                                }
                            });
                }
                popupWindow.showAtLocation(rootview, Gravity.CENTER,0,0);
                // Dims the activity window to 50% alpha while the prompt is showing.
                PopWindowUtil.backgroundAlpha(getActivity(), 0.5f);
            } else if (webView.canGoBack()) {
                webView.goBack();
            }

        }
    };

    public CoustomServiceFragment() {
        // Required empty public constructor
    }
    private View view;
    Unbinder unbinder;
    PopupWindow popupWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated view is cached, so a recreated fragment view reuses the same WebView and
        // its loaded page; ButterKnife still binds again each time because onDestroyView unbinds.
        if(view==null) {
            view = inflater.inflate(R.layout.fragment_homepage, container, false);
        }
            unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after binding, because initConfig uses pbMain, tvTitle, llHeader and
        // refreshLoadMore.
        initConfig();
    }
    private void initConfig(){
        // Created with empty text; callers fill it in with setText before calling show.
        toast = Toast.makeText(getActivity(),"", Toast.LENGTH_SHORT);
        // Created before loadMainPage, because initMainPage installs this client on the WebView
        // and would find null otherwise.
        c3WebChromeClient = new C3WebChromeClient(getActivity(),this, pbMain,tvTitle);
        // The stored user id defaults to "0" and fills the template's format specifier; for
        // example, a template ending in uid=%s with a stored id of 42 ends in uid=42.
        String url = String.format(C3App.getInstance().getCustomerUrl(), ShareDataLocal.as().getStringValue(BuildConfig.KEY_USERID,"0"));
        loadMainPage(url);
        llHeader.setVisibility(View.GONE);
        // The layout is initialised with this fragment as its callback, and then both
        // pull-to-refresh and load-more are switched off.
        refreshLoadMore.init(new RefreshLoadMoreLayout.Config(this)
                .showLastRefreshTime(getClass())
                .autoLoadMore());
        refreshLoadMore.setCanRefresh(false);
        refreshLoadMore.setCanLoadMore(false);

    }



    /**
     * 根据配置初始化UI
     */
    private void initUIStyle(){
        // Falls back to opaque "#FF3A393E" when nothing is stored; Color.parseColor throws
        // IllegalArgumentException if the stored text is not a valid color.
        int mainColor = Color.parseColor(ShareDataLocal.as().getStringValue(Constants.MAIN_COLOR, "#FF3A393E"));
        LightStatusBarUtils.setLightStatusBar(getActivity(), false);
        ToolbarUtil.setColor(getActivity(), mainColor);
        llHeader.setBackgroundColor(mainColor);
    }


    @Override
    @NonNull
    public MainPresenter createPresenter() {
        return new MainPresenter(getActivity(), 0);
    }

    @Override
    public void onLoading(int position) {
        if (pd == null) {
            pd = new ProgressDialog(getActivity());
        }
        pd.setCancelable(false);
        pd.setMessage(getResources().getStringArray(R.array.pd_titles)[position]);
        pd.show();
    }

    @Override
    public void toast(int strId) {
        if (toast != null) {
            toast.setText(strId);
            toast.show();
        }
    }

    @Override
    public void loadMainPage(String url) {
        // Only delegates to the presenter; the WebView itself is set up in initMainPage.
        getPresenter().loadMainPage(url);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initMainPage(String url, Object jsObject) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d("onPageStarted",url);
                super.onPageStarted(view, url, favicon);
                // The flag is cleared at the start of every page so an earlier failure does not
                // carry over: onPageStarted clears it, onReceivedError sets it, onPageFinished
                // reads it.
                loadError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Dismisses the loading dialog for every finished page, including failed ones.
                hideLoading();
                // A title that contains "http" is skipped, so a bare URL reported as the page
                // title is not put in the header.
                if (tvTitle != null && view.getTitle() != null && !view.getTitle().contains("http")) {
                    tvTitle.setText(view.getTitle());
                }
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
                boolean isOverride = false;
                // tel: links open the dialer with the number filled in, and returning true stops
                // the WebView from trying to load the tel: URL itself; any other URL gets the
                // default handling.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    isOverride = true;
                } else {
                    isOverride = super.shouldOverrideUrlLoading(view, url);
                }
                return isOverride;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only sets the flag; the empty view replaces the WebView once onPageFinished
                // runs.
                loadError = true;
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //仅可调试的构建允许页面debug页面调试
            WebView.setWebContentsDebuggingEnabled(0 != (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        }
        webView.setWebChromeClient(c3WebChromeClient);
        WebSettings webViewSettings = webView.getSettings();
        // JavaScript is needed for the androidInvoker bridge and for every script this fragment
        // injects.
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setSavePassword(false);
        setPageCacheCapacity(webViewSettings);
        webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        String ua = webViewSettings.getUserAgentString();
        //自定义useragent的信息
        webViewSettings.setUserAgentString(ua + BuildConfig.SUFFIX_USER_AGENT);
        webView.setDownloadListener(downloadListener);
        // The page reaches jsObject's methods through the global name androidInvoker.
        webView.addJavascriptInterface(jsObject, "androidInvoker");
        // Loaded last so that the first request already uses every setting above.
        webView.loadUrl(url);
    }

    protected void setPageCacheCapacity(WebSettings webSettings) {
        // 1024 * 1024 * 8 = 8,388,608 bytes of application cache.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        //使用localStorage则必须打开
        webSettings.setDomStorageEnabled(true);
        // 开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        // A single private "cache" directory, which getDir creates if it is missing, serves as
        // both the database path and the app cache path.
        String appCacheDir = getActivity().getApplicationContext().
                getDir("cache", Context.MODE_PRIVATE).getPath();
        // 设置  Application Caches 缓存目录
        webSettings.setDatabasePath(appCacheDir);

        // 开启 Application Caches 功能
        webSettings.setAppCachePath(appCacheDir);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        /* 开启文件访问权限 */
        webSettings.setAllowFileAccess(true);
        /* 网页缓存 */
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        /* 设置是否禁止加载网络图片  { WebSettings.LOAD_BLOCK_NETWORK_IMAGE = true 有效,false 为无效} */
        webSettings.setBlockNetworkImage(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pages served over HTTPS may not load HTTP subresources; the setter exists only from
            // Lollipop on.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    @Override
    public void hideLoading() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next onLoading always builds a new
        // dialog.
        pd = null;
    }

    @Override
    public void showKefu() {

    }

    @SuppressLint("NewApi")
    @Override
    public void checkTopLevelPage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The page's reply arrives asynchronously in valueCallback, which either shows the
                // exit prompt or goes back.
                webView.evaluateJavascript(BuildConfig.WEB_JS_NAME_ISTOP, valueCallback);
            } else {
                // loadUrl returns no result, so on these versions the page only goes back when it
                // can and never shows the exit prompt.
                webView.loadUrl(BuildConfig.WEB_JS_NAME_ISTOP);
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        } else {
            Toast.makeText(getActivity(), R.string.err_system_version, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 处理微信分享后的结果，并通知H5
     */
    @Override
    public void handleWXRespEvent(BaseResp resp) {
        String errStr = resp.errStr;
        // A null or blank error becomes "", which lets the failure branches below fall back to a
        // localized message.
        if (errStr == null || errStr.trim().length() <= 0) {
            errStr = "";
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            Toast.makeText(getActivity(), R.string.err_system_version, Toast.LENGTH_SHORT).show();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Sends the response type, errCode and errStr to the page by filling the
                // WEB_JS_NAME_handleWXRespEvent template; JSONObject.quote escapes the text into a
                // quoted string literal, and the script result is ignored.
                webView.evaluateJavascript(
                        String.format(BuildConfig.WEB_JS_NAME_handleWXRespEvent, resp.getType(), resp.errCode, JSONObject.quote(errStr)
                        ), null);
            } else {
                webView.loadUrl(
                        String.format(BuildConfig.WEB_JS_NAME_handleWXRespEvent, resp.getType(), resp.errCode, JSONObject.quote(errStr)
                        ));
            }
            Log.d("getType", resp.getType() + "");
            // Only share and payment responses show a toast; every other type only notifies the
            // page.
            switch (resp.getType()) {
                case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: //分享
                    if (resp.errCode == BaseResp.ErrCode.ERR_OK) { //分享成功
                        toast.setText(R.string.title_share_success);
                    } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) { //用户取消
                        toast.setText(R.string.title_share_cancel);
                    } else {
                        if (errStr.length() <= 0) {
                            errStr = getString(R.string.title_share_faild);
                        }
                        toast.setText(errStr);
                        Log.d("handleWXRespEvent", resp.errStr + resp.errCode);
                    }
                    toast.show();
                    break;
                case ConstantsAPI.COMMAND_PAY_BY_WX: //支付
                    if (resp.errCode == BaseResp.ErrCode.ERR_OK) {    //支付成功
                        toast.setText(R.string.title_pay_success);
                    } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                        toast.setText(R.string.title_pay_cancel);
                    } else {
                        if (errStr.length() <= 0) {
                            errStr = getString(R.string.title_pay_faild);
                        }
                        toast.setText(errStr);
                    }
                    toast.show();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 保存图片到本地成功后
     */
    @Override
    public void saveImageResponse(String methodName, String saved) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            Toast.makeText(getActivity(), R.string.err_system_version, Toast.LENGTH_SHORT).show();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The arguments are joined without escaping: methodName "onSaved" with saved "true"
            // gives javascript:onSaved(true), so saved must already be a valid JavaScript
            // expression.
            webView.evaluateJavascript("javascript:" + methodName + "(" + saved + ")", null);
        } else {
            webView.loadUrl("javascript:" + methodName + "(" + saved + ")");
        }
    }


    @Override
    public void getMessageData(String methodName, String data) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            Toast.makeText(getActivity(), R.string.err_system_version, Toast.LENGTH_SHORT).show();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // data is placed inside the call as it stands; for example, JSON text {"n":3} gives
            // javascript:onMsg({"n":3}).
            webView.evaluateJavascript("javascript:" + methodName + "(" + data + ")", null);
        } else {
            webView.loadUrl("javascript:" + methodName + "(" + data + ")");
        }
    }

    /**
     * 是否显示分享按钮
     *
     * @param showShare true显示
     */
    @Override
    public void setShowShareButton(boolean showShare) {
        // The null check covers calls that arrive while the views are unbound.
        if (ivShare != null) {
            ivShare.setVisibility(showShare ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 导航栏始终隐藏
     */
    @Override
    public void setShowHeader(boolean showHeader) {
        if (llHeader != null) {
            // showHeader is ignored; the null check covers calls made after unbinding.
            llHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleAliRespEvent(Map<String, String> resultMap) {
        PayResult payResult = new PayResult(resultMap);
        /**
         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
         */
        String resultStatus = payResult.getResultStatus();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            Toast.makeText(getActivity(), R.string.err_system_version, Toast.LENGTH_SHORT).show();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(
                        String.format(BuildConfig.WEB_JS_NAME_handleALIRespEvent, resultStatus
                        ), null);
            } else {
                webView.loadUrl(
                        String.format(BuildConfig.WEB_JS_NAME_handleALIRespEvent, resultStatus
                        ));
            }
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                toast.setText(R.string.title_pay_success);
            } else if (TextUtils.equals(resultStatus, "6001")) {
                toast.setText(R.string.title_pay_cancel);
            } else {
                toast.setText(getString(R.string.title_pay_faild) + "errorCode:" + resultStatus);
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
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
        // Every result is forwarded without checking requestCode; the chrome client decides what
        // to handle.
        c3WebChromeClient.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 返回页面上一页
     */
    @OnClick(R.id.iv_back)
    public void goPre(View v) {
        // The header back button goes through the same top-level check as checkTopLevelPage.
        checkTopLevelPage();
    }

    @OnClick(R.id.iv_share)
    public void goShare(View v) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            Toast.makeText(getActivity(), R.string.err_system_version, Toast.LENGTH_SHORT).show();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(BuildConfig.WEB_JS_NAME_goShare, null);
        } else {
            webView.loadUrl(BuildConfig.WEB_JS_NAME_goShare);
        }
    }

    /**
     * 进入网络设置页
     */
    @OnClick(R.id.tv_set)
    public void go2SettingNetwork(View v) {
        Intent intent;
        // Newer systems use the public wireless-settings action; older ones name the settings
        // component directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        } else {
            intent = new Intent();
            ComponentName component =
                    new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
            intent.setComponent(component);
            intent.setAction("android.intent.action.VIEW");
        }
        startActivity(intent);
    }


    /**
     * 页面刷新
     */
    @OnClick(R.id.tv_fresh)
    public void urlReload(View v) {
        if (webView != null) {
            webView.reload();
        }
    }
    /**
     * 跳转设置页
     */
    @OnClick({R.id.rl_goto_msg,R.id.iv_setting})
    public void go2MessageCenter(View v) {
        Intent intent = new Intent(getActivity(),SettingActivity.class);
        // CLEAR_TOP removes any activities above an existing SettingActivity in the task instead
        // of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view field is kept, so the next onCreateView reuses it; unbinding sets the
        // bound fields to null, which is why other methods check them for null.
        hideLoading();
        if(toast!=null) {
            toast.cancel();
            toast=null;
        }
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // The Handler is created on the calling thread, and 500 ms later it reloads the page and
        // ends the refresh animation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.reload();
                }
                refreshLoadMore.stopRefresh();
            }
        }, 500);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment is registered only between onStart and onStop, so any LoadErrorEvent posted
        // while it is stopped is missed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoadErrorEvent event) {
        // Delivered on the main thread, which is also where WebViewClient callbacks run, so this
        // write cannot race with onPageFinished reading the flag.
        loadError = event.isError;
    }


    @Override
    public void onBackClick() {
        // Unlike checkTopLevelPage, this checks only the WebView history and does not ask the
        // page.
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            showExitPop();
        }
    }
    private void showExitPop(){
        // Builds the same exit prompt as valueCallback and shares the popupWindow field with it.
        View rootview = LayoutInflater.from(getActivity()).inflate(R.layout.main, null);
        if(popupWindow==null) {
            popupWindow =PopWindowUtil.getCommonPop(getActivity(),"是否现在退出？",
                    "退出", "取消", new PopWindowUtil.ButtonsListener() {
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
        popupWindow.showAtLocation(rootview, Gravity.CENTER,0,0);
        PopWindowUtil.backgroundAlpha(getActivity(), 0.5f);
    }
}
