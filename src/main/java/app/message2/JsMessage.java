/*
 * Message with a callback id, a type string and a fastjson payload, plus factories for a callback
 * reply and a success result.
 */
package app.message2;

import com.alibaba.fastjson.JSONObject;

public class JsMessage {

    public String callbackId;
    public String type;
    public JSONObject data;

    public static JsMessage createCallback(JsMessage from) {
        JsMessage result = new JsMessage();
        // The reply keeps only the source's callback id; its type becomes JS_CALLBACK and its
        // payload starts empty.
        result.callbackId = from.callbackId;
        result.type = "JS_CALLBACK";
        result.data = new JSONObject();
        return result;
    }

    /**
     * Each call returns a new object {"success": true}.
     */
    public static JSONObject successResult() {
        JSONObject result = new JSONObject();
        result.put("success", true);
        return result;
    }

}
