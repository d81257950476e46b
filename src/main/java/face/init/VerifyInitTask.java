/*
 * Sends the stored init request through the shared RPC client and routes the outcome to the
 * callback. If the sub-code matches, the response is logged as JSON and its protocol is passed to
 * the callback. Any other reply hands the server's sub-code and message to the callback. A thrown
 * error is logged with its stack trace, and the enclosing loading activity receives a fixed error
 * code. A null callback suppresses these notifications.
 */
package face.init;

import android.util.Log;

import app.mobile.common.rpc.transport.core.error.RpcException;
import app.lorritro.network.gateway.rpc.ZimRpcClient;

import com.alibaba.fastjson.JSON;
import com.alipay.bis.common.service.facade.gw.zim.ZimInitGwRequest;
import com.alipay.bis.common.service.facade.gw.zim.ZimInitGwResponse;
import com.alipay.face.log.RecordLevel;
import com.alipay.face.log.RecordService;
import com.alipay.face.ui.FaceLoadingActivity;

public final class VerifyInitTask implements Runnable {
    public final InitCallback callback;
    public final ZimInitGwRequest request;

    public VerifyInitTask(ZimInitGwRequest zimInitGwRequest, InitCallback initCallback) {
        request = zimInitGwRequest;
        callback = initCallback;
    }

    @Override
    public final void run() {
        ZimRpcClient rpcClient = ZimRpcClient.getInstance();
        try {
            ZimInitGwResponse response = rpcClient.zimInit(request);
            // "Z5110" is treated as a successful init
            if (response != null && "Z5110".equalsIgnoreCase(response.retCodeSub)) {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_DEBUG, "faceVerifyInit", "status", "success", "content", JSON.toJSONString(response));
                InitCallback initCallback = callback;
                if (initCallback != null) {
                    ((FaceLoadingActivity.b)initCallback).b(response.protocol);
                }
                return;
            } else {
                // This branch reports every non-matching sub-code, including an empty one, as a
                // failure and passes the server's own code and message through unchanged.
                InitCallback initCallback2 = callback;
                if (initCallback2 != null) {
                    String retCodeSub = response.retCodeSub;
                    String retMessageSub = response.retMessageSub;
                    ((FaceLoadingActivity.b)initCallback2).a(retCodeSub, retMessageSub);
                }
                return;
            }
        } catch (Throwable e) {
            ZimInitGwResponse response2 = new ZimInitGwResponse();
            String message;
            // An RpcException gets retCode 2002 and any other throwable gets 1001. Both keep the
            // exception's message.
            if (e instanceof RpcException) {
                response2.retCode = 2002;
                message = e.getMessage();
            } else {
                response2.retCode = 1001;
                message = e.getMessage();
            }
            response2.message = message;
            RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "faceVerifyInit", "status", "error", "errMsg", Log.getStackTraceString(e));
            InitCallback initCallback3 = callback;
            if (initCallback3 != null) {
                String errorMessage = response2.message;
                // The activity always receives the fixed code Z1012, no matter which retCode was
                // chosen above.
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "netInitRes", "netSuccess", "false", "code", "Z1012", "msg", errorMessage);
                // Reaches the callback's enclosing activity through its this$0 field.
                FaceLoadingActivity activity = ((FaceLoadingActivity.b)initCallback3).this$0;
                activity.f("Z1012");
            }
            return;
        }
    }
}
