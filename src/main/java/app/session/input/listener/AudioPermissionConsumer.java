/*
 * Handles the result of an audio-permission request for the input panel. A grant starts voice
 * recording. A denial shows a short toast saying voice cannot be sent without permission, then
 * opens the app's system settings page.
 */
package app.session.input.listener;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.business.session.module.input.InputPanel;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.Objects;

public final class AudioPermissionConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final InputPanel inputPanel;

    @Override
    public final void accept(Object obj) {
        InputPanel inputPanel = this.inputPanel;
        Boolean bool = (Boolean) obj;
        // Fails with NullPointerException if the panel is null, so nothing below runs.
        Objects.requireNonNull(inputPanel);
        // Unboxing means a null result would throw here instead of counting as a denial.
        if (bool.booleanValue()) {
            inputPanel.audioMessageHelper.startRecord();
        } else {
            ToastUtils.showShort("没有权限，无法发送语音");
            PermissionUtils.launchAppDetailsSettings();
        }
    }

    public AudioPermissionConsumer(InputPanel inputPanel) {
        this.inputPanel = inputPanel;
    }
}
