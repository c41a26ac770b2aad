/*
 * Follows the settings flow from the message page. The setting icon starts SettingActivity with
 * slide animations. Logout there clears the stored user id and the cookies, finishes the screen
 * and makes the message page load its URL again. A user id and a cookie are seeded before start so
 * that their removal can be observed.
 */
package com.c3.jbz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.c3.jbz.activity.MainActivity;
import com.c3.jbz.activity.SettingActivity;
import com.c3.jbz.app.C3App;
import com.c3.jbz.db.ShareDataLocal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void settingsOpenWithSlideAndLogoutClearsUserAndReloadsMessagePage() {
        ShareDataLocal.as().setStringValue(BuildConfig.KEY_USERID, "42");
        CookieManager.getInstance().setCookie("https://h5.shop.example", "session=1");
        MainActivity activity = Pages.start();
        Fragment page = Pages.show(activity, Pages.MESSAGE);
        WebView web = Pages.web(page);

        Pages.click(page, R.id.iv_setting);
        // getNextStartedActivity removes the recorded intent from the queue. Robolectric does not
        // launch it, so the same intent is used below to build SettingActivity by hand.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        // The pending transition must slide the new screen in from the right and the old one out
        // to the left.
        assertEquals(R.anim.slide_in_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_left, shadowOf(activity).getPendingTransitionExitAnimationResourceId());

        // The blank page makes a later load of the message URL detectable as the last loaded URL.
        web.loadUrl("about:blank");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        settings.findViewById(R.id.tv_logout).performClick();
        Pages.idle();
        assertNull(ShareDataLocal.as().getStringValue(BuildConfig.KEY_USERID, null));
        assertNull(CookieManager.getInstance().getCookie("https://h5.shop.example"));
        assertTrue(settings.isFinishing());
        // Logout reaches the message page's WebView in the other activity, which reloads the
        // message URL.
        assertEquals(C3App.getInstance().getAppMessageUrl(), shadowOf(web).getLastLoadedUrl());
    }
}
