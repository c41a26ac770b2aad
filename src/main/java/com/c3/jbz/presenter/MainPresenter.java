/*
 * Presenter for MainView web pages. loadMainPage gives the view a URL and an AndroidInvoker whose
 * methods the page's JavaScript calls. Those calls arrive on a WebView background thread, so every
 * view update goes through onView. onView posts to a main-looper Handler and runs only if a view
 * is still attached. The presenter also sends WeChat pay and share requests, runs Alipay payment
 * and image downloads on new threads, and stores the user id and the WeChat app id in
 * ShareDataLocal.
 */
package com.c3.jbz.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.webkit.JavascriptInterface;

import com.alipay.sdk.app.PayTask;
import com.c3.jbz.BuildConfig;
import com.c3.jbz.R;
import com.c3.jbz.db.ShareDataLocal;
import com.c3.jbz.eventbus.LoginEvent;
import com.c3.jbz.view.MainView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;

public class MainPresenter extends MvpBasePresenter<MainView> {
    /**
     * Must be an Activity, because getMessageData and aliPay cast it.
     */
    private final Context context;
    /**
     * Passed unchanged to onLoading when the main page loads.
     */
    private final int pdType;
    /**
     * Bound to the main looper, so posted actions run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainPresenter(Context context, int pdType) {
        this.context = context;
        this.pdType = pdType;
    }

    public void loadMainPage(final String url) {
        ifViewAttached(new ViewAction<MainView>() {
            @Override
            public void run(@NonNull MainView view) {
                // The loading indicator is requested before the page is set up.
                view.onLoading(pdType);
                // Each load hands the page a new invoker.
                view.initMainPage(url, new AndroidInvoker());
            }
        });
    }

    /**
     * 在主线程上调用仍然附着的视图
     */
    private void onView(final ViewAction<MainView> action) {
        // Always posts, even from the main thread, so the action runs on a later loop pass.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // If the view has detached by then, the action is dropped.
                ifViewAttached(action);
            }
        });
    }

    /**
     * 页面通过 androidInvoker 调用的方法
     */
    public class AndroidInvoker {

        @JavascriptInterface
        public void setShowShareButton(final boolean show) {
            onView(new ViewAction<MainView>() {
                @Override
                public void run(@NonNull MainView view) {
                    view.setShowShareButton(show);
                }
            });
        }

        @JavascriptInterface
        public void setShowHeader(final boolean show) {
            onView(new ViewAction<MainView>() {
                @Override
                public void run(@NonNull MainView view) {
                    view.setShowHeader(show);
                }
            });
        }

        @JavascriptInterface
        public void login(String userId) {
            // Stores the id from the page. A null id removes it.
            ShareDataLocal.as().setStringValue(BuildConfig.KEY_USERID, userId);
            // Posted on the JavaScript thread that called login.
            EventBus.getDefault().post(new LoginEvent());
        }

        /**
         * 打开应用时带来的推送消息
         */
        @JavascriptInterface
        public void getMessageData(final String methodName) throws JSONException {
            // Reads the intent that started the activity. A missing type falls back to
            // MSG_TYPE_NORMAL.
            Intent intent = ((Activity) context).getIntent();
            // Built on the calling thread. A missing content extra is null, and put with null
            // leaves that key out of the JSON.
            final JSONObject data = new JSONObject();
            data.put(BuildConfig.KEY_MSG_TYPE, intent.getIntExtra(BuildConfig.KEY_MSG_TYPE, BuildConfig.MSG_TYPE_NORMAL));
            data.put(BuildConfig.KEY_MSG_CONTENT, intent.getStringExtra(BuildConfig.KEY_MSG_CONTENT));
            onView(new ViewAction<MainView>() {
                @Override
                public void run(@NonNull MainView view) {
                    // The method name is passed through unchanged along with the JSON text.
                    view.getMessageData(methodName, data.toString());
                }
            });
        }

        @JavascriptInterface
        public void saveImage(final String methodName, final String imageUrl) {
            onView(new ViewAction<MainView>() {
                @Override
                public void run(@NonNull MainView view) {
                    // Uses the fixed value 1, not pdType.
                    view.onLoading(1);
                }
            });
            // The download runs on its own thread so neither the JavaScript thread nor the UI
            // thread blocks.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // false means the download or the write failed.
                    final boolean saved = download(imageUrl);
                    onView(new ViewAction<MainView>() {
                        @Override
                        public void run(@NonNull MainView view) {
                            view.hideLoading();
                            // The result reaches the view as the text "true" or "false".
                            view.saveImageResponse(methodName, String.valueOf(saved));
                        }
                    });
                }
            }).start();
        }

        @JavascriptInterface
        public void wxPay(String json) throws JSONException {
            // getString throws JSONException when any of the seven keys is missing, so nothing is
            // sent.
            JSONObject o = new JSONObject(json);
            PayReq req = new PayReq();
            req.appId = o.getString("appid");
            req.partnerId = o.getString("partnerid");
            req.prepayId = o.getString("prepayid");
            req.nonceStr = o.getString("noncestr");
            req.timeStamp = o.getString("timestamp");
            req.packageValue = o.getString("package");
            req.sign = o.getString("sign");
            // The appid from the request also creates the API used to send it.
            sendToWX(req.appId, req);
        }

        @JavascriptInterface
        public void wxShare(String json) throws JSONException {
            JSONObject o = new JSONObject(json);
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = o.getString("url");
            WXMediaMessage msg = new WXMediaMessage(webpage);
            // optString gives "" when title or description is absent.
            msg.title = o.optString("title");
            msg.description = o.optString("description");
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Made unique by the current time in milliseconds.
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            // scene 1 goes to the timeline. Any other value, including an absent one (optInt gives
            // 0), goes to a chat session.
            req.scene = o.optInt("scene") == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            // Unlike the other share fields, appid is required and throws when absent.
            sendToWX(o.getString("appid"), req);
        }

        @JavascriptInterface
        public void aliPay(final String orderInfo) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until payment ends, which is why it runs on a new thread.
                    final Map<String, String> result = new PayTask((Activity) context).payV2(orderInfo, true);
                    onView(new ViewAction<MainView>() {
                        @Override
                        public void run(@NonNull MainView view) {
                            // The raw result map goes to the view. PayResult can read resultStatus
                            // from it.
                            view.handleAliRespEvent(result);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * 微信的回复由 WXEntryActivity / WXPayEntryActivity 以同一个 appid 接收
     */
    private void sendToWX(String appId, BaseReq req) {
        // A new API instance is made for each request, using that request's appid.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // If WeChat is not installed, the view shows a toast and nothing is stored or sent.
        if (!api.isWXAppInstalled()) {
            onView(new ViewAction<MainView>() {
                @Override
                public void run(@NonNull MainView view) {
                    view.toast(R.string.wx_not_installed);
                }
            });
            return;
        }
        // Stored so WXEntryActivity can create its API with the same appid.
        ShareDataLocal.as().setStringValue(BuildConfig.KEY_WX_APPID, appId);
        // Registered before sending, on every request.
        api.registerApp(appId);
        api.sendReq(req);
    }

    /**
     * 下载图片保存到公共图片目录，并通知媒体库
     */
    private boolean download(String imageUrl) {
        // The public Pictures directory on external storage.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Named by the current millisecond, so the name looks like "<millis>.jpg".
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            // The URL is opened before the directory is made, so a bad URL fails without creating
            // it.
            InputStream in = new URL(imageUrl).openStream();
            try {
                // The mkdirs result is ignored. If the directory cannot be made, FileOutputStream
                // throws and the download counts as failed.
                dir.mkdirs();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    // Copies in 8 KB chunks until read returns -1.
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    // The output is closed before the input, because the finally blocks are
                    // nested.
                    out.close();
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // Any IO error, including one from close, removes the partial file.
            file.delete();
            return false;
        }
        // Run only after a successful write, so the media library picks up the new image.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        return true;
    }
}
