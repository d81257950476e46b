/*
 * Integer codes that tell kinds of custom command apart, one distinct value from 1 to 4.
 */
package com.netease.nim.uikit.business.session.constant;

public class CustomCommandType {
    public final static int INPUTTING = 1;
    public final static int CHARGED = 2;
    /**
     * 用户执行了xx操作
     */
    public final static int USER_ACTIVE = 3;
    /**
     * 请求解锁微信
     */
    public final static int UNLOCK_WECHAT = 4;
}
