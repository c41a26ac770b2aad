package com.c3.ycyn.wxapi;

/**
 * 微信支付的回复，与分享的回复同样处理
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
