package com.c3.jbz.eventbus;

/**
 * 退出登录
 */
public class LoginOutEvent {
}
