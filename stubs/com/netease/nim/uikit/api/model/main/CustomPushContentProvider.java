// Stand-in for the NIM UIKit (com.netease.nim.uikit, not published): on the in-memory IM of com.netease.nimlib.
package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.util.Map;

public interface CustomPushContentProvider {
    String getPushContent(IMMessage message);

    Map<String, Object> getPushPayload(IMMessage message);
}
