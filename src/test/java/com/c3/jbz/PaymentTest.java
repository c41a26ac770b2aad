/*
 * Checks the payment paths reachable from the cart page: WeChat pay with no WeChat app present,
 * WeChat replies arriving through the app's entry activities, and Alipay results reported to page
 * script. WeChat replies are simulated by building the entry activities with an intent shaped like
 * WeChat's. Alipay outcomes are chosen by writing the static resultStatus field on PayTask by
 * reflection, and finally restores it to 6001, the value the first call reports.
 */
package com.c3.jbz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alipay.sdk.app.PayTask;
import com.c3.jbz.activity.MainActivity;
import com.c3.ycyn.wxapi.WXEntryActivity;
import com.c3.ycyn.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Test
    public void wxPayWithoutWeChatToastsAndSendsNothing() throws Exception {
        MainActivity activity = Pages.start();
        // With no WeChat package in the test environment, the bridge must show the not-installed
        // toast and start no activity.
        Pages.bridge(Pages.show(activity, Pages.CART)).wxPay("{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"s\"}");
        Pages.idle();
        assertEquals(activity.getString(R.string.wx_not_installed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void weChatAnswersReachTheShownPage() throws Exception {
        MainActivity activity = Pages.start();
        Fragment page = Pages.show(activity, Pages.CART);

        PayResp pay = new PayResp();
        pay.errCode = 0;
        // Command 5 goes with the pay reply. The entry activity finishes itself, hands command,
        // errCode and an empty string to handleWXRespEvent on the shown page, and shows a success
        // toast for errCode 0.
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(pay, 5)).setup().get();
        Pages.idle();
        assertTrue(entry.isFinishing());
        assertEquals("javascript:handleWXRespEvent(5,0,\"\")", shadowOf(Pages.web(page)).getLastEvaluatedJavascript());
        assertEquals(activity.getString(R.string.title_pay_success), ShadowToast.getTextOfLatestToast());

        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        // An errCode of -2 on a share reply, sent with command 2, produces the share-cancel toast.
        share.errCode = -2;
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(share, 2)).setup();
        Pages.idle();
        assertEquals(activity.getString(R.string.title_share_cancel), ShadowToast.getTextOfLatestToast());
    }

    /** The intent WeChat sends back to the app's entry activity. */
    private static Intent fromWeChat(BaseResp resp, int command) {
        // The response writes its own fields into the bundle first. The message extras are added
        // on top, so both reach the entry activity in one intent.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        int sdkVersion = 0x27000D00;
        // The same content, SDK version and package name go into the extras and into the call
        // whose result fills the checksum extra.
        return new Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", command)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    @Test
    public void aliPayAnswersThePageWithItsStatus() throws Exception {
        MainActivity activity = Pages.start();
        Fragment page = Pages.show(activity, Pages.CART);
        // resultStatus is static, so set(null, ...) changes what the next aliPay call reports,
        // with no PayTask instance needed.
        Field status = PayTask.class.getDeclaredField("resultStatus");
        status.setAccessible(true);
        try {
            Pages.bridge(page).aliPay("order=1");
            // aliPay completes off the main thread, so awaitScript polls until handleALIRespEvent
            // is evaluated with the status in single quotes.
            Pages.awaitScript(page, "javascript:handleALIRespEvent('6001')");
            assertEquals(activity.getString(R.string.title_pay_cancel), ShadowToast.getTextOfLatestToast());

            status.set(null, "9000");
            Pages.bridge(page).aliPay("order=1");
            Pages.awaitScript(page, "javascript:handleALIRespEvent('9000')");
            assertEquals(activity.getString(R.string.title_pay_success), ShadowToast.getTextOfLatestToast());

            status.set(null, "4000");
            Pages.bridge(page).aliPay("order=1");
            Pages.awaitScript(page, "javascript:handleALIRespEvent('4000')");
            // For a status other than 9000 or 6001, the failure toast appends "errorCode:" and the
            // status, for example "errorCode:4000".
            assertEquals(activity.getString(R.string.title_pay_faild) + "errorCode:4000", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restoring the field in finally keeps later tests starting from 6001 even if an
            // assertion fails.
            status.set(null, "6001");
        }
    }
}
