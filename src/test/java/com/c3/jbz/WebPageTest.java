/*
 * Drives the message page's WebView callbacks directly through its shadow, as a real WebView would
 * call them: the chrome client, the view client, the download listener and the JavaScript result
 * callback. The tests cover loading UI, error pages, back navigation, dial and download links, and
 * the file chooser. Each test starts MainActivity, opens the message tab, feeds events, and then
 * checks views, dialogs, the popup window and started intents.
 */
package com.c3.jbz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.c3.jbz.activity.MainActivity;
import com.c3.jbz.common.Constants;
import com.c3.jbz.db.ShareDataLocal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void loadShowsDialogProgressTitleAndStoredMainColour() {
        // The main colour must be stored before start, because the page reads it when built. It
        // colours both the header and the status bar.
        ShareDataLocal.as().setStringValue(Constants.MAIN_COLOR, "#FF123456");
        MainActivity activity = Pages.start();
        Fragment page = Pages.show(activity, Pages.MESSAGE);
        WebView web = Pages.web(page);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first load shows a progress dialog with the first pd_titles entry. It stays up until
        // onPageFinished.
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        assertEquals(activity.getResources().getStringArray(R.array.pd_titles)[0], shadowOf((ProgressDialog) dialog).getMessage().toString());

        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        ProgressBar bar = (ProgressBar) Pages.find(page, R.id.pb_main);
        // Progress below 100 shows the bar with that value. Progress 100 hides it with GONE.
        chrome.onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        // The page title is copied into the header's tv_title.
        chrome.onReceivedTitle(web, "消息中心");
        assertEquals("消息中心", ((TextView) Pages.find(page, R.id.tv_title)).getText().toString());
        chrome.onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertFalse(dialog.isShowing());

        // The stored "#FF123456" is parsed into the ARGB int 0xFF123456.
        assertEquals(0xFF123456, ((ColorDrawable) Pages.find(page, R.id.ll_header).getBackground()).getColor());
        assertEquals(0xFF123456, activity.getWindow().getStatusBarColor());
    }

    @Test
    public void loadErrorShowsEmptyViewWithRefreshAndNetworkSettings() {
        MainActivity activity = Pages.start();
        Fragment page = Pages.show(activity, Pages.MESSAGE);
        WebView web = Pages.web(page);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String url = shadowOf(web).getLastLoadedUrl();

        // An error title received between start and finish marks the load as failed. At finish,
        // the WebView hides and the empty view shows.
        client.onPageStarted(web, url, null);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "404 Not Found");
        client.onPageFinished(web, url);
        Pages.idle();
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, Pages.find(page, R.id.ll_empty).getVisibility());

        // A clean start and finish makes the WebView visible again, so the failure state is reset
        // at each page start.
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
        assertEquals(View.VISIBLE, web.getVisibility());
        // onReceivedError before finish has the same effect as an error title: the empty view is
        // shown.
        client.onReceivedError(web, -2, "net::ERR", url);
        client.onPageFinished(web, url);
        assertEquals(View.VISIBLE, Pages.find(page, R.id.ll_empty).getVisibility());

        // In the empty view, tv_fresh reloads the WebView once, and tv_set opens the wireless
        // settings screen.
        Pages.click(page, R.id.tv_fresh);
        assertEquals(1, shadowOf(web).getReloadInvocations());
        Pages.click(page, R.id.tv_set);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void backAsksThePageThenOffersExitOrGoesBack() {
        MainActivity activity = Pages.start();
        Fragment page = Pages.show(activity, Pages.MESSAGE);
        WebView web = Pages.web(page);

        Pages.click(page, R.id.iv_back);
        // The back icon first asks the page through isTopLevelPage. A reply of "true" opens the
        // exit popup and dims the window to alpha 0.5. Cancel closes the popup and restores alpha
        // 1.
        assertEquals("javascript:isTopLevelPage()", shadowOf(web).getLastEvaluatedJavascript());
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("true");
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0f);
        pop.getContentView().findViewById(R.id.btn_pop_cancel).performClick();
        assertFalse(pop.isShowing());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);

        shadowOf(web).setCanGoBack(true);
        // A reply of "false" with history available calls goBack on the WebView.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("false");
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // System back calls goBack directly while the WebView has history, and shows the exit
        // popup once it has none.
        activity.onBackPressed();
        assertEquals(2, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(pop.isShowing());
    }

    @Test
    public void telLinksDialAndDownloadsOpenAViewIntent() {
        MainActivity activity = Pages.start();
        WebView web = Pages.web(Pages.show(activity, Pages.MESSAGE));
        ShadowActivity shadow = shadowOf(activity);

        // A tel: URL is handled by the app, so the method returns true, and turned into an
        // ACTION_DIAL intent carrying the same URI.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086"));
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:10086"), dial.getData());

        // A download start opens ACTION_VIEW on the download URL, so the system picks the handler
        // whatever the mime type.
        shadowOf(web).getDownloadListener().onDownloadStart("https://h5.shop.example/a.apk", "", "", "application/zip", 1);
        Intent view = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://h5.shop.example/a.apk"), view.getData());
    }

    @Test
    public void fileChooserHandsThePickedFileOrNullToThePage() {
        MainActivity activity = Pages.start();
        WebView web = Pages.web(Pages.show(activity, Pages.MESSAGE));
        // received holds the value from each callback. calls counts the invocations, so the cancel
        // case can prove a callback happened even when its value is null.
        final Uri[][] received = new Uri[2][];
        final int[] calls = {0};
        ValueCallback<Uri[]> callback = new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                received[calls[0]++] = value;
            }
        };
        Uri picked = Uri.parse("content://media/external/images/1");

        // The chooser returns true and starts an activity for result. An OK result's data comes
        // back as a one-element array.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, received[0]);

        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null);
        chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Cancelling still answers the page, passing null, so the callback is never left pending
        // and calls reaches 2.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals(2, calls[0]);
        assertNull(received[1]);
    }
}
