package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask. Alipay's app and servers are a billing service that is
 * not rebuilt here, so this never pays: payV2 answers unpaid (resultStatus "6001"). Only a test
 * may set another status, through the package-private field below.
 */
public class PayTask {
    static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "6001".equals(resultStatus) ? "未完成支付" : "");
        return result;
    }
}
