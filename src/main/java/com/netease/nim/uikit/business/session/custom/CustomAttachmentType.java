/*
 * Type codes written under the "type" key and switched on by CustomAttachParser.parse.
 */
package com.netease.nim.uikit.business.session.custom;

/**
 * 自定义消息的唯一标识
 */
public class CustomAttachmentType {
    public static final int GIFT = 1;
    public static final int HITTING = 2;
    public static final int G2CALL = 3;
    public static final int AV_CARD = 4;
}
