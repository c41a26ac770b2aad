/*
 * Exercises the JavaScript bridge that tab pages register on their WebView under the name
 * "androidInvoker" by calling its methods directly, as page script would. Each test starts
 * MainActivity through Pages, opens a tab, takes the bridge object from the WebView shadow and
 * idles the main looper before asserting. Results are read from view visibility, from stored
 * preferences, from the last URL the WebView loaded, or from the last script the bridge evaluated
 * back into the page.
 */
package com.c3.jbz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import com.c3.jbz.activity.MainActivity;
import com.c3.jbz.app.C3App;
import com.c3.jbz.db.ShareDataLocal;
import com.c3.jbz.presenter.MainPresenter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    @Test
    public void pageShowsAndHidesShareButtonAndHeader() {
        Fragment page = Pages.show(Pages.start(), Pages.MESSAGE);
        MainPresenter.AndroidInvoker bridge = Pages.bridge(page);

        // The looper is idled after each group of bridge calls so that view changes posted to the
        // main thread have run before visibility is read.
        bridge.setShowShareButton(true);
        Pages.idle();
        assertEquals(View.VISIBLE, Pages.find(page, R.id.iv_share).getVisibility());
        bridge.setShowShareButton(false);
        bridge.setShowHeader(false);
        Pages.idle();
        assertEquals(View.GONE, Pages.find(page, R.id.iv_share).getVisibility());
        // Hiding the share button uses GONE, but hiding the header uses INVISIBLE, so the header
        // keeps its space in the layout.
        assertEquals(View.INVISIBLE, Pages.find(page, R.id.ll_header).getVisibility());
        bridge.setShowHeader(true);
        Pages.idle();
        assertEquals(View.VISIBLE, Pages.find(page, R.id.ll_header).getVisibility());
    }

    @Test
    public void loginStoresTheUserForTheCustomerPageAndReloadsTheMessagePage() {
        MainActivity activity = Pages.start();
        Fragment page = Pages.show(activity, Pages.MESSAGE);
        WebView web = Pages.web(page);
        // A blank page is loaded first, so the message URL can only be the last loaded URL if
        // login made the page load it again.
        web.loadUrl("about:blank");

        Pages.bridge(page).login("42");
        Pages.idle();
        assertEquals("42", ShareDataLocal.as().getStringValue(BuildConfig.KEY_USERID, null));
        assertEquals(C3App.getInstance().getAppMessageUrl(), shadowOf(web).getLastLoadedUrl());
        // The customer tab builds its URL from the stored user id, here giving
        // "/customer?userId=42". The tab is opened only after login, so it reads the new value.
        assertEquals(BuildConfig.domain + "/customer?userId=42",
                shadowOf(Pages.web(Pages.show(activity, Pages.CUSTOMER))).getLastLoadedUrl());
    }

    @Test
    public void messageDataComesFromTheLaunchingPushMessage() throws Exception {
        // The launching intent carries the push type and content as extras. getMessageData turns
        // them into a JSON object, where MSG_TYPE_LOGISTICS appears as messageType 2.
        Intent push = new Intent(Intent.ACTION_MAIN)
                .putExtra(BuildConfig.KEY_MSG_TYPE, BuildConfig.MSG_TYPE_LOGISTICS)
                .putExtra(BuildConfig.KEY_MSG_CONTENT, "已发货");
        Fragment page = Pages.show(Pages.start(push), Pages.MESSAGE);

        Pages.bridge(page).getMessageData("showMessage");
        Pages.idle();
        // The callback name passed to getMessageData becomes the JavaScript function that is
        // called, with the JSON object as its only argument.
        assertEquals("javascript:showMessage({\"messageType\":2,\"messageContent\":\"已发货\"})",
                shadowOf(Pages.web(page)).getLastEvaluatedJavascript());
    }

    @Test
    public void saveImageStoresTheDownloadUnderPicturesAndAnswersThePage() throws Exception {
        final byte[] image = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        // Port 0 lets the system pick a free port, and the server serves the bytes at /a.jpg, so
        // the download never leaves the machine.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.jpg", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(200, image.length);
                OutputStream out = exchange.getResponseBody();
                out.write(image);
                out.close();
            }
        });
        server.start();
        // The real port is known only after binding, so the base URL is built from the server's
        // address after start.
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            Fragment page = Pages.show(Pages.start(), Pages.MESSAGE);
            Pages.bridge(page).saveImage("onSaved", base + "/a.jpg");
            Pages.idle();
            // A save shows a progress dialog with the second pd_titles entry, while a page load
            // (see WebPageTest) uses the first.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(page.getResources().getStringArray(R.array.pd_titles)[1],
                    shadowOf((ProgressDialog) dialog).getMessage().toString());
            // The download finishes off the main thread, so awaitScript keeps idling the looper
            // until the success callback appears. By then the dialog must be dismissed.
            Pages.awaitScript(page, "javascript:onSaved(true)");
            assertFalse(dialog.isShowing());
            // Exactly one file must exist under Pictures, and its bytes must equal what the server
            // sent.
            File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
            assertEquals(1, saved.length);
            assertArrayEquals(image, Files.readAllBytes(saved[0].toPath()));

            // No context matches /missing.jpg, so the JDK server answers 404. The bridge then
            // reports false, and the Pictures count stays at one.
            Pages.bridge(page).saveImage("onSaved", base + "/missing.jpg");
            Pages.awaitScript(page, "javascript:onSaved(false)");
            assertTrue(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles().length == 1);
        } finally {
            // stop(0) runs in finally, so a failing assertion still frees the port, without
            // waiting for open exchanges.
            server.stop(0);
        }
    }
}
