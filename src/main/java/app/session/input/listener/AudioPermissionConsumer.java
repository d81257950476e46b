package app.session.input.listener;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.business.session.module.input.InputPanel;

import app.lifecycle.l;

import java.util.Objects;

/**
 * Handles the result of the microphone permission request for voice messages.
 */
public final class AudioPermissionConsumer implements q.a.a.e.c {
    public final InputPanel inputPanel;

    @Override
    public final void accept(Object obj) {
        InputPanel inputPanel = this.inputPanel;
        // The result is unboxed, so a null result throws instead of being treated as a denial.
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(inputPanel);
        if (bool.booleanValue()) {
            inputPanel.audioMessageHelper.startRecord();
        } else {
            ToastUtils.e("没有权限，无法发送语音");
            l.c();
        }
    }

    public AudioPermissionConsumer(InputPanel inputPanel) {
        this.inputPanel = inputPanel;
    }
}
