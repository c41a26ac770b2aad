/*
 * Checks pull-to-refresh on tab pages. A downward drag on the message page shows the loading hint
 * in the refresh header, reloads the WebView after a delay and collapses the header. The same drag
 * on the customer page never reloads. A second test removes the message fragment while the delayed
 * refresh is pending, to check that the delayed step still runs without throwing.
 */
package com.c3.jbz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.c3.jbz.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefreshTest {

    @Test
    public void dragDownAtTheTopReloadsTheMessagePageButNotTheCustomerPage() {
        MainActivity activity = Pages.start();
        Fragment message = Pages.show(activity, Pages.MESSAGE);
        View header = Pages.find(message, com.jaltato.customview.R.id.header_ll_root);

        dragDown(message.getView());
        assertEquals(activity.getString(R.string.rll_header_hint_loading),
                ((android.widget.TextView) Pages.find(message, com.jaltato.customview.R.id.header_tv_title)).getText().toString());
        // The reload is deferred: there is none right after release, and exactly one after the
        // main looper's clock advances 500 ms.
        assertEquals(0, shadowOf(Pages.web(message)).getReloadInvocations());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, shadowOf(Pages.web(message)).getReloadInvocations());
        // A header height of 0 shows the refresh header has collapsed once the reload ran.
        assertEquals(0, header.getLayoutParams().height);

        Fragment customer = Pages.show(activity, Pages.CUSTOMER);
        dragDown(customer.getView());
        // The same 500 ms wait is given, so a customer-page refresh would have had time to reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, shadowOf(Pages.web(customer)).getReloadInvocations());
    }

    @Test
    public void leavingTheMessagePageDuringARefreshDoesNotCrash() {
        MainActivity activity = Pages.start();
        Fragment message = Pages.show(activity, Pages.MESSAGE);
        dragDown(message.getView());
        assertEquals(activity.getString(R.string.rll_header_hint_loading),
                ((android.widget.TextView) Pages.find(message, com.jaltato.customview.R.id.header_tv_title)).getText().toString());
        // commitNow removes the fragment at once, so its view is gone before the pending refresh
        // step runs.
        activity.getSupportFragmentManager().beginTransaction().remove(message).commitNow();
        // There is no assertion here: the test passes if running the delayed work throws nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Touches the page's root below its header, so the events reach the refresh layout as Android routes them. */
    private static void dragDown(View page) {
        // All events share one timestamp. Down is at y 80, then ten moves run every 40 px from 120
        // to 480, then up at 480, a 400 px drag in total.
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 80, 0));
        for (int y = 120; y <= 480; y += 40) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 480, 0));
    }
}
