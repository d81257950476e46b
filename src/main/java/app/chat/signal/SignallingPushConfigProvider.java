/*
 * Supplies the push settings for an outgoing audio or video call invitation. The title is the
 * current account's display name, and the text depends on the channel type. A custom payload adds
 * vivo, OPPO and Huawei sections, and the config is built with true as its first argument.
 */
package app.chat.signal;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.yunxin.nertc.nertcvideocall.model.PushService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignallingPushConfigProvider implements PushService {

    @Override
    public SignallingPushConfig getPushConfig(ChannelType channelType, String recipient) {
        String pushMessage;
        // The caller's info may be absent, so the display name falls back to a fixed
        // placeholder.
        UserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(NimUIKit.getAccount());
        String nick = userInfo == null ? "对方" : userInfo.getName();
        if (channelType == ChannelType.AUDIO) {
            pushMessage = "邀请你进行语音聊天";
        } else {
            pushMessage = "邀请你进行视频聊天";
        }

        Map<String, Object> customPayload = new HashMap<>();
        Map<String, Object> vivoField = new HashMap<>();
        // vivo message classification
        vivoField.put("classification", 1);
        customPayload.put("vivoField", vivoField);

        Map<String, Object> oppoField = new HashMap<>();
        // Unlike the IM message payload, the OPPO click type here is 0 and the Huawei click type
        // below is 3, and neither names an activity, intent or parameters.
        oppoField.put("click_action_type", 0);
        customPayload.put("oppoField", oppoField);

        JSONObject hwClickAction = new JSONObject();

        JSONObject hwField = new JSONObject();
        try {
            hwClickAction.putOpt("type", 3);
            hwField.putOpt("click_action", hwClickAction);
            customPayload.put("hwField", hwField);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new SignallingPushConfig(true, nick, pushMessage, customPayload);
    }
}
