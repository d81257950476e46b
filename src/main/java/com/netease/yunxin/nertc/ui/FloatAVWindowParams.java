/*
 * Intent extra keys that pass call details to the floating call window.
 */
package com.netease.yunxin.nertc.ui;

public interface FloatAVWindowParams {
    String ACCOUNT_ID = "account_id";
    String AV_STATUS = "av_status";
    String CHANNEL_TYPE = "channel_type";
}
