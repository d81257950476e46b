// Stand-in for the NIM UIKit (com.netease.nim.uikit, not published): on the in-memory IM of com.netease.nimlib.
package com.netease.nim.uikit.business.session.module.input;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.text.TextUtils;
import app.session.input.listener.AudioPermissionConsumer;
import app.session.input.listener.CoinAmountObserver;
import app.session.input.listener.InputPanelTouchListener;
import com.evrano.sanaig.library.model.CoinSummary;
import com.evrano.sanaig.library.model.Gift;
import com.lxj.xpopup.XPopup;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.audio.AudioPanel;
import com.netease.nim.uikit.business.session.audio.IAudioPanelListener;
import com.netease.nim.uikit.business.session.custom.GiftAttachment;
import com.netease.nim.uikit.business.session.gift.GiftManager;
import com.netease.nim.uikit.business.session.gift.GiftPickerView;
import com.netease.nim.uikit.business.session.gift.IGiftSelectedListener;
import com.netease.nim.uikit.business.session.helper.ChargePopupView;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.tbruyelle.rxpermissions3.RxPermissions;
import java.io.File;

/**
 * The conversation's input: a text box and send button, the voice panel (hold to record, after the
 * microphone permission), the gift picker with the coin amount, and the call button. A gift costing
 * more coins than the user has opens the first-charge popup instead of being sent.
 */
public class InputPanel implements IAudioPanelListener, IGiftSelectedListener, IAudioRecordCallback {
    public final AudioRecorder audioMessageHelper;
    public final GiftPickerView giftPickerView;
    private final P2PMessageActivity activity;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final View view;
    private final AudioPanel audioPanel;

    public InputPanel(P2PMessageActivity activity, ViewGroup parent, String sessionId, SessionTypeEnum sessionType) {
        this.activity = activity;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        view = LayoutInflater.from(activity).inflate(R.layout.nim_message_input_panel, parent, false);
        EditText input = view.findViewById(R.id.editTextMessage);
        input.setOnTouchListener(new InputPanelTouchListener(this));
        audioPanel = view.findViewById(R.id.audio_panel);
        audioPanel.setListener(this);
        giftPickerView = view.findViewById(R.id.gift_picker);
        audioMessageHelper = new AudioRecorder(activity, RecordType.AAC, NimUIKitImpl.getOptions().audioRecordMaxTime, this);
        view.findViewById(R.id.buttonSendMessage).setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text.trim())) return;
            input.setText("");
            activity.sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, text));
        });
        view.findViewById(R.id.buttonAudioMessage).setOnClickListener(v -> {
            giftPickerView.setVisibility(View.GONE);
            audioPanel.setVisibility(audioPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        view.findViewById(R.id.buttonGift).setOnClickListener(v -> showGiftPicker());
        view.findViewById(R.id.buttonCall).setOnClickListener(v -> activity.chooseCall());
        GiftManager.Companion.getInstance().getCoinSummary().observe(activity, new CoinAmountObserver(this));
        GiftManager.Companion.getInstance().refreshGiftList();
    }

    public View getView() {
        return view;
    }

    /** A touch on the text box folds the voice and gift panels away. */
    public void b(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) collapse();
    }

    public void collapse() {
        audioPanel.setVisibility(View.GONE);
        giftPickerView.setVisibility(View.GONE);
    }

    public void showGiftPicker() {
        audioPanel.setVisibility(View.GONE);
        giftPickerView.setVisibility(View.VISIBLE);
        giftPickerView.show(this);
    }

    // ---- gifts

    @Override
    public void onGiftSelected(Gift gift) {
        CoinSummary coins = GiftManager.Companion.getInstance().getCoinSummary().getValue();
        if (coins == null || amount(coins.getTotalAmount()) < amount(gift.getAmount())) {
            new XPopup.Builder(activity).asCustom(new ChargePopupView(activity)).show();
            return;
        }
        GiftAttachment attachment = new GiftAttachment(gift, UserInfoHelper.getUserDisplayName(sessionId));
        activity.sendMessage(MessageBuilder.createCustomMessage(sessionId, sessionType, attachment.title, attachment));
        GiftManager.Companion.getInstance().refreshCoinAmount();
    }

    private static long amount(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- voice: the panel's press asks for the microphone; AudioPermissionConsumer starts the recorder

    @Override
    public void startRecord() {
        new RxPermissions(activity).request(Manifest.permission.RECORD_AUDIO).subscribe(new AudioPermissionConsumer(this));
    }

    @Override
    public void completeRecord(boolean isCancel) {
        audioMessageHelper.completeRecord(isCancel);
    }

    @Override
    public void onRecordReady() {
    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        audioPanel.startRecordingAnim();
    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        audioPanel.stopRecordingAnim();
        activity.sendMessage(MessageBuilder.createAudioMessage(sessionId, sessionType, audioFile, audioLength));
    }

    @Override
    public void onRecordFail() {
        audioPanel.stopRecordingAnim();
        ToastHelper.showToast(activity, "录音失败");
    }

    @Override
    public void onRecordCancel() {
        audioPanel.stopRecordingAnim();
    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {
        audioMessageHelper.handleEndRecord(true, maxTime);
    }
}
