package com.c3.jbz.eventbus;

/**
 * 页面通知登录
 */
public class LoginEvent {
}
