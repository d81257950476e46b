/*
 * Builds the push payload attached to an IM message, so that vendor push channels can route a tap
 * back to the conversation. The payload carries the session type value and, for team or one-to-one
 * chats, a session ID. It then adds vivo, OPPO and Huawei sections. The OPPO section repeats both
 * values as JSON parameters, and the Huawei section carries a serialized deep-link intent.
 */
package app.chat.signal;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImPushPayloadProvider implements CustomPushContentProvider {

    @Override
    public String getPushContent(IMMessage message) {
        return null;
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        if (message == null) {
            return null;
        }
        Map<String, Object> payload = new HashMap<>();
        int sessionType = message.getSessionType().getValue();
        payload.put("sessionType", sessionType);
        // Team sessions use the session ID and P2P sessions use the sender's account. Any other
        // type keeps the empty string, which is left out of the payload but still appears in the
        // deep link and the OPPO parameters.
        String sessionID = "";
        if (message.getSessionType() == SessionTypeEnum.Team) {
            sessionID = message.getSessionId();
        } else if (message.getSessionType() == SessionTypeEnum.P2P) {
            sessionID = message.getFromAccount();
        }
        if (!TextUtils.isEmpty(sessionID)) {
            payload.put("sessionID", sessionID);
        }

        // Deep link intent used by the Huawei click action
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format("banliao://mixpush?sessionID=%s&sessionType=%s", sessionID, sessionType)));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Serializing with URI_INTENT_SCHEME gives an intent: string holding both the link and the
        // CLEAR_TOP flag, and the Huawei click action below carries that string.
        String uri = intent.toUri(Intent.URI_INTENT_SCHEME);

        // vivo push settings
        Map<String, Object> vivoField = new HashMap<>();
        // vivo message classification
        vivoField.put("classification", 1);
        payload.put("vivoField", vivoField);

        // OPPO push settings: open an activity by its intent action
        Map<String, Object> oppoField = new HashMap<>();
        oppoField.put("click_action_type", 1);
        oppoField.put("click_action_activity", "com.evrano.sanaig.push");
        JSONObject oppoParams = new JSONObject();
        try {
            oppoParams.putOpt("sessionID", sessionID);
            oppoParams.putOpt("sessionType", sessionType);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        // The OPPO parameters go in as a JSON string rather than as a nested map.
        oppoField.put("action_parameters", oppoParams.toString());
        payload.put("oppoField", oppoField);

        // Huawei push settings: open the intent URI
        JSONObject hwClickAction = new JSONObject();
        JSONObject hwField = new JSONObject();
        try {
            hwClickAction.putOpt("type", 1).putOpt("intent", uri);
            hwField.putOpt("click_action", hwClickAction);
            // The Huawei section is added only if building its JSON does not throw.
            payload.put("hwField", hwField);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }
}
