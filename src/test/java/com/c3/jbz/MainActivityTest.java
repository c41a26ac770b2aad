/*
 * Checks MainActivity's tab pages. The home tab loads first with the bridge attached, and each
 * other tab loads its own path under BuildConfig.domain with mixed content never allowed. No page
 * may enable WebView remote debugging. A WebView shadow replaces the static debugging switch so
 * the test can see every call made to it.
 */
package com.c3.jbz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.c3.jbz.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.DebuggingWebView.class)
public class MainActivityTest {

    /** Remembers whether any page turned on remote debugging of its WebView. */
    @Implements(WebView.class)
    public static class DebuggingWebView extends ShadowWebView {
        /**
         * This field is static because the shadowed method is static, so the test reads it through
         * the class.
         */
        static boolean debuggingEnabled;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            // The flag is ORed, so a later call with false cannot hide an earlier call with true.
            debuggingEnabled |= enabled;
        }
    }

    @Test
    public void startsOnHomeWithTheBridgeAndEachTabLoadsItsOwnPage() {
        // The flag is reset before the activity starts, so only calls made during this test count.
        DebuggingWebView.debuggingEnabled = false;
        MainActivity activity = Pages.start();
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("tab0");
        WebView web = Pages.web(home);
        assertEquals(BuildConfig.domain + "/index", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("androidInvoker"));

        // The loop starts at CART (1), so each tab reads paths[tab - 1]. For example, CUSTOMER (3)
        // expects "/customer?userId=0".
        String[] paths = {"/shopCart", "/appMessage", "/customer?userId=0", "/person"};
        for (int tab = Pages.CART; tab <= Pages.PERSON; tab++) {
            Fragment page = Pages.show(activity, tab);
            assertTrue(page.isVisible());
            assertEquals(BuildConfig.domain + paths[tab - 1], shadowOf(Pages.web(page)).getLastLoadedUrl());
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, Pages.web(page).getSettings().getMixedContentMode());
        }
        assertFalse(DebuggingWebView.debuggingEnabled);
        // Showing another tab hides home. Showing home again returns the same fragment instance,
        // so tabs are kept and re-shown rather than rebuilt.
        assertFalse(home.isVisible());
        assertTrue(Pages.show(activity, Pages.HOME) == home && home.isVisible());
    }
}
