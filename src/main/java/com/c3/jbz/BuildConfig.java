package com.c3.jbz;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.c3.ycyn";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "flavor_ycyn";
    public static final int VERSION_CODE = 10;
    public static final String VERSION_NAME = "2.1.0";
    public static final int LIST_MAX_LEN = 100;
    public static final boolean LOG_DEBUG = true;

    //APP 微信的key
    public static final String KEY_WX_APPID = "KEY_WX_APPID";
    //APP 阿里的key
    public static final String KEY_ALI_APPID = "KEY_ALI_APPID";
    //是否有客服
    public static final String KEY_HAVE_KEFU = "KEY_HAVE_KEFU";
    //是否有消息推送
    public static final String KEY_HAVE_MSG = "KEY_HAVE_MSG";
    //第三方url
    public static final String KEY_OTHER_URL = "KEY_OTHER_URL";
    // 推送消息类型
    public static final String KEY_MSG_TYPE = "messageType";
    // 普通消息
    public static final int MSG_TYPE_NORMAL = 0;
    // 通知消息
    public static final int MSG_TYPE_NOTICE = 1;
    // 物流消息
    public static final int MSG_TYPE_LOGISTICS = 2;
    // 推送消息内容
    public static final String KEY_MSG_CONTENT = "messageContent";

    public static final String KEY_USERID = "KEY_USERID";
    //appBugly
    public static final String buglyAppId = "BUGLY_APP_ID";
    public static final String buglyAppKey = "BUGLY_APP_KEY";
    public static final String domain = "https://h5.shop.example";
    public static final String newMallDomain = "https://trade.shop.example";

    public static final String siteId = "1846";

    /**
     * UA后缀
     */
    public static final String SUFFIX_USER_AGENT = ";JBZBrowser";
    public static final String WEB_JS_NAME_saveImageRespEvent = "javascript:handleSaveImage('%s')";
    public static final String WEB_JS_NAME_handleWXRespEvent = "javascript:handleWXRespEvent(%d,%d,%s)";
    public static final String WEB_JS_NAME_ISTOP = "javascript:isTopLevelPage()";
    public static final String WEB_JS_NAME_handleALIRespEvent = "javascript:handleALIRespEvent('%s')";
    public static final String WEB_JS_NAME_goShare = "javascript:goShare()";


}
