/*
 * Shared helper for the Robolectric tests. It starts MainActivity, switches tabs by clicking
 * children of the rg_tabs radio group, and reaches each tab's fragment, WebView, views and bridge
 * object. Fragments are looked up by the tag "tab" plus the tab index, which must match the child
 * order in rg_tabs. Every action that can post work idles the main looper before returning.
 */
package com.c3.jbz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.c3.jbz.activity.MainActivity;
import com.c3.jbz.presenter.MainPresenter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does and reaches its tab pages. */
final class Pages {
    /**
     * Each value is both a child position in rg_tabs and a fragment tag suffix; for example,
     * MESSAGE 2 finds "tab2".
     */
    static final int HOME = 0, CART = 1, MESSAGE = 2, CUSTOMER = 3, PERSON = 4;

    static MainActivity start() {
        // Using the package's launch intent gives MainActivity the same action and categories it
        // gets from the launcher.
        return start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.c3.jbz"));
    }

    static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * tab must be 0 to 4. Beyond the radio group's children, getChildAt returns null and the click
     * throws NullPointerException.
     */
    static Fragment show(MainActivity activity, int tab) {
        RadioGroup tabs = activity.findViewById(R.id.rg_tabs);
        tabs.getChildAt(tab).performClick();
        idle();
        return activity.getSupportFragmentManager().findFragmentByTag("tab" + tab);
    }

    static WebView web(Fragment page) {
        // getView is non-null only once the fragment's view exists, so callers pass fragments
        // returned by show.
        return page.getView().findViewById(R.id.wv_main);
    }

    static void click(Fragment page, int id) {
        page.getView().findViewById(id).performClick();
        idle();
    }

    static View find(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    static MainPresenter.AndroidInvoker bridge(Fragment page) {
        // If nothing is registered under the name, this returns null, which the cast passes
        // through.
        return (MainPresenter.AndroidInvoker) shadowOf(web(page)).getJavascriptInterface("androidInvoker");
    }

    /** Runs the main looper until the page evaluated the script, while the bridge works off the main thread. */
    static void awaitScript(Fragment page, String script) throws InterruptedException {
        // The loop polls up to 500 times at 10 ms, about five seconds, idling each round so
        // results posted back to the main thread can run. The final assert reports the last script
        // seen if it never matched.
        for (int i = 0; i < 500 && !script.equals(shadowOf(web(page)).getLastEvaluatedJavascript()); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(script, shadowOf(web(page)).getLastEvaluatedJavascript());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
