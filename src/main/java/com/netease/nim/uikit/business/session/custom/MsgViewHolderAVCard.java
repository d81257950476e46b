/*
 * Shows an AV card message in the chat list as a bare rounded avatar with no bubble, and starts a
 * call when tapped. On the first bind of each message it sends a show analytics event, then writes
 * a flag into the message's local extension and saves the message through the message service, so
 * later binds skip the event.
 */
package com.netease.nim.uikit.business.session.custom;

import android.widget.ImageView;

import imageloader.ImageLoadHelper;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.yunxin.nertc.model.UserModel;
import com.netease.yunxin.nertc.ui.NERTCVideoCallActivity;

import app.analytics.AnalyticsTracker;

import java.util.HashMap;

public class MsgViewHolderAVCard extends MsgViewHolderBase {

    private ImageView avCardAvatar;

    public MsgViewHolderAVCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * True once the local extension holds the av_card_show key; the stored value itself is not
     * checked.
     */
    private boolean isShow(){
        return message.getLocalExtension()!=null && message.getLocalExtension().get("av_card_show")!=null;
    }

    @Override
    public void bindContentView() {
        if (!isShow()){
            final HashMap<String,Object> map2 = new HashMap<String,Object>(){{
                put("user_id", UserInfoHelper.getUserId(message.getFromAccount()));
            }};
            AnalyticsTracker.INSTANCE.trackEvent("av_show_card",map2);
            HashMap<String, Object> map = new HashMap<String, Object>() {{
                put("av_card_show", true);
            }};
            // Replaces the whole local extension with a map holding only this flag, so any other
            // local-extension entries on the message are dropped.
            message.setLocalExtension(map);
            // Saves the updated message so the flag is still present the next time this item is
            // bound.
            NIMClient.getService(MsgService.class).updateIMMessage(message);
        }
        loadAvatar();
    }

    private void loadAvatar() {
        String avatar = NimUIKit.getUserInfoProvider().getUserInfo(message.getFromAccount()).getAvatar();
        ImageLoadHelper.loadRounded(avCardAvatar, avatar, R.drawable.nim_avatar_default, 16);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_avcard;
    }

    @Override
    public void inflateContentView() {
        avCardAvatar = (ImageView) findViewById(R.id.avcard_avatar);
    }

    @Override
    public void onItemClick() {
        final HashMap<String,Object> map2 = new HashMap<String,Object>(){{
            put("user_id", UserInfoHelper.getUserId(message.getFromAccount()));
        }};
        AnalyticsTracker.INSTANCE.trackEvent("av_click_card",map2);
        UserModel user = new UserModel();
        // The call target is the session ID, not the sender's account.
        user.imAccid = message.getSessionId();
        NERTCVideoCallActivity.startCallOther(context,user);
    }

    @Override
    public boolean isShowBubble() {
        return false;
    }

}
