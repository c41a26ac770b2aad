/*
 * Checks how LoginActivity switches between verification-code login and password login on one
 * shared input field, and that the back icon finishes the screen. Each mode change replaces the
 * field's hint and input type and swaps which links are visible.
 */
package com.c3.jbz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.c3.jbz.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void modeLinksSwapHintInputTypeAndLinksAndBackCloses() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText code = activity.findViewById(R.id.et_verification_code);

        // Password mode makes the field masked text. Only the link back to code login stays
        // visible.
        click(activity, R.id.tv_password_login);
        assertEquals(activity.getString(R.string.enter_password), code.getHint().toString());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, code.getInputType());
        assertVisibility(activity, View.VISIBLE, View.GONE, View.GONE);

        // Code mode makes the field numeric. The password link and the get-code link reappear, and
        // the code link hides.
        click(activity, R.id.tv_verification_login);
        assertEquals(activity.getString(R.string.enter_verification_code), code.getHint().toString());
        assertEquals(InputType.TYPE_CLASS_NUMBER, code.getInputType());
        assertVisibility(activity, View.GONE, View.VISIBLE, View.VISIBLE);

        click(activity, R.id.iv_back);
        assertTrue(activity.isFinishing());
    }

    /**
     * Idling after the click lets any work posted by the click handler run before the caller
     * asserts.
     */
    private static void click(LoginActivity activity, int id) {
        activity.findViewById(id).performClick();
        Pages.idle();
    }

    /**
     * The expected visibilities follow the view order: verification-login link, password-login
     * link, then get-code link.
     */
    private static void assertVisibility(LoginActivity activity, int codeLink, int passwordLink, int getCode) {
        assertEquals(codeLink, activity.findViewById(R.id.tv_verification_login).getVisibility());
        assertEquals(passwordLink, activity.findViewById(R.id.tv_password_login).getVisibility());
        assertEquals(getCode, activity.findViewById(R.id.tv_get_code).getVisibility());
    }
}
