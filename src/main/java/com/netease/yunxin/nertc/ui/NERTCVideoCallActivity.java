/*
 * Runs one call from ring or dial to bill. onCreate reads the role from the intent. An incoming
 * screen rings and waits for accept; an outgoing one first asks the server how long the caller's
 * coins last, then dials. The $13 delegate feeds the kit's events back. onCallConnected() shows
 * the in-call controls and asks for the remaining time, whose answer starts a once-a-second
 * countdown on the main-thread handler. Gifts and recharges refresh that countdown from the
 * server's answer. The flags connected and finished decide whether the bill opens and whether
 * onDestroy() still has to hang up.
 */
package com.netease.yunxin.nertc.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.evrano.sanaig.library.model.G2Duration;
import com.evrano.sanaig.library.model.Gift;
import com.evrano.sanaig.library.model.ImageSize;
import com.evrano.sanaig.library.model.User;
import com.evrano.sanaig.ui.av.AVBillActivity;
import com.evrano.sanaig.ui.av.RouterConstants;
import com.lxj.xpopup.XPopup;
import com.netease.lava.nertc.sdk.video.NERtcVideoFrame;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.yunxin.nertc.model.UserModel;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall;
import com.netease.yunxin.nertc.nertcvideocall.utils.VibratorUtils;
import com.netease.yunxin.nertc.usecase.IMUseCase;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;
import java.util.Locale;

import i.w.d.call.ui.CallCancelListener;
import i.w.d.call.ui.ChargePopupNavigator;
import i.w.d.call.ui.ErrorToastConsumer;
import i.w.d.call.ui.NoOpCancelListener;
import i.w.d.call.ui.VideoFrameCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import util.ViewHelpersKt;

/**
 * The 1-to-1 call screen. Outgoing: extra [CALL_OUT_USER] (a UserModel) with [CALL_TYPE], or the
 * route's parcelable "user" (a video call). Incoming: the kit's invitation extra. It rings, answers,
 * shows the remaining time the server allows, sends gifts, recharges, floats, and after a
 * connected call opens the bill.
 */
@Route(path = RouterConstants.AVModule.PATH_VIDEO_IDENTIFY)
public class NERTCVideoCallActivity extends AppCompatActivity {
    /** Intent extra: the user an outgoing call goes to. */
    public static final String CALL_OUT_USER = "call_out_user";
    /** Intent extra: the ChannelType of an outgoing call. */
    public static final String CALL_TYPE = "call_type";
    /** Request code of the recharge popup opened from the call. */
    public static final int REQUEST_CHARGE = 1000;
    /** Before calling, the caller's coins must last this long. */
    static final long MIN_CALL_SECONDS = 60;

    /**
     * This is the kit's shared instance, so the delegate added in onCreate must be removed in
     * onDestroy or the kit keeps calling this screen.
     */
    final NERTCVideoCall call = NERTCVideoCall.sharedInstance();
    final IMUseCase imUseCase = new IMUseCase();
    final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Main-looper handler that carries the countdown and the delegate's delayed closes; onDestroy
     * empties it.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    final NERTCVideoCallActivity$13 delegate = new NERTCVideoCallActivity$13(this);
    final VideoFrameCallback frameCallback = new VideoFrameCallback(this);
    String peerAccount;
    ChannelType channelType;
    /**
     * outgoing is set only when this screen dials, connected when the peer enters, and finished by
     * the first callFinish().
     */
    boolean outgoing, connected, finished;
    String roomId;
    /**
     * Seconds the server allows. It is -1 until the first answer, and the tick never takes it
     * below zero.
     */
    long remainingSeconds = -1;
    int frames;
    AVGiftPageAdapter giftAdapter;
    AVGiftAnimateControl giftAnimation;
    /**
     * Set only while this screen is bound to the floating-window service, through the connection
     * below.
     */
    FloatAVWindowService floatWindow;
    private final ServiceConnection floatConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            floatWindow = ((FloatAVWindowService.MyBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            floatWindow = null;
        }
    };
    /**
     * Counts down once a second. With 2 seconds left, two ticks show 00:01 and then 00:00, and an
     * outgoing call then ends. A callee's display holds at 00:00 and keeps ticking.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remainingSeconds > 0) remainingSeconds--;
            showRemaining();
            if (remainingSeconds == 0 && outgoing) {
                callFinish();
                finish();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static void startCallOther(Context context, UserModel user) {
        start(context, user, ChannelType.VIDEO);
    }

    public static void startAudioCallOther(Context context, UserModel user) {
        start(context, user, ChannelType.AUDIO);
    }

    private static void start(Context context, UserModel user, ChannelType type) {
        Intent intent = new Intent(context, NERTCVideoCallActivity.class).putExtra(CALL_OUT_USER, user).putExtra(CALL_TYPE, type);
        // Starting an activity from a non-Activity context requires a new task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call);
        // Registered before any dialing or answering, so no kit event is missed.
        call.addDelegate(delegate);
        giftAdapter = new AVGiftPageAdapter(this);
        giftAdapter.setListener(this::sendGift);
        ((ViewPager) findViewById(R.id.vp_gift)).setAdapter(giftAdapter);
        giftAnimation = new AVGiftAnimateControl(this, (SVGAImageView) findViewById(R.id.svga_gift));
        findViewById(R.id.btn_hang_up).setOnClickListener(v -> hangUp());
        // Accepting only tells the kit; the screen switches when the delegate's onUserEnter
        // reaches onCallConnected().
        findViewById(R.id.btn_accept).setOnClickListener(v -> call.accept());
        findViewById(R.id.btn_reject).setOnClickListener(v -> {
            call.reject();
            finish();
        });
        findViewById(R.id.btn_gift).setOnClickListener(v -> toggle(findViewById(R.id.ll_gift_panel)));
        findViewById(R.id.btn_charge).setOnClickListener(v -> new ChargePopupNavigator(this, getString(R.string.call_charge_title)).run());
        findViewById(R.id.btn_float).setOnClickListener(v -> showFloatWindow());

        InvitedEvent invited = (InvitedEvent) getIntent().getSerializableExtra(NERTCVideoCall.INVITED_EVENT);
        UserModel user = (UserModel) getIntent().getSerializableExtra(CALL_OUT_USER);
        User routed = getIntent().getParcelableExtra("user");
        // A routed User replaces any CALL_OUT_USER. Its channel still comes from CALL_TYPE, or
        // video when that is absent.
        if (routed != null) {
            user = new UserModel();
            user.imAccid = routed.getImId();
            user.nickname = routed.getUserName();
            user.avatar = routed.getAvatarUrl(ImageSize.ORIGINAL);
        }
        // An invitation takes precedence over any outgoing user in the same intent.
        if (invited != null) {
            // An invitation for a channel other than the kit's current one is stale, so the screen
            // closes without ringing.
            if (!invited.channelId.equals(call.getChannelId())) {
                finish();
                return;
            }
            peerAccount = invited.fromAccountId;
            channelType = invited.channelType;
            UserInfo inviter = NimUIKit.getUserInfoProvider().getUserInfo(peerAccount);
            // A missing user record leaves the name and avatar null, and showPeer then shows the
            // account id.
            showPeer(inviter == null ? null : inviter.getName(), inviter == null ? null : inviter.getAvatar());
            setStatus(channelType == ChannelType.AUDIO ? R.string.call_status_invited_audio : R.string.call_status_invited_video);
            findViewById(R.id.ll_invited).setVisibility(View.VISIBLE);
            // While ringing, accept and reject replace the hang-up button.
            findViewById(R.id.btn_hang_up).setVisibility(View.GONE);
            // Vibration runs until onCallConnected() or onDestroy() cancels it.
            VibratorUtils.vibrateContinued();
        } else if (user != null && user.imAccid != null) {
            outgoing = true;
            peerAccount = user.imAccid;
            ChannelType type = (ChannelType) getIntent().getSerializableExtra(CALL_TYPE);
            // Outgoing calls default to video when CALL_TYPE is absent.
            channelType = type == null ? ChannelType.VIDEO : type;
            showPeer(user.nickname, user.avatar);
            setStatus(R.string.call_status_waiting);
            checkCoinsThenCall();
        } else {
            // With neither an invitation nor a peer account, there is nothing to call.
            finish();
        }
    }

    /** The caller pays: with too few coins for a minute it offers the recharge popup instead of calling. */
    private void checkCoinsThenCall() {
        disposables.add(imUseCase.getG2Duration(channelType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(duration -> {
                    // The duration is in seconds, checked against MIN_CALL_SECONDS: 45 left shows
                    // the recharge prompt, while 60 or more dials.
                    if (duration.getDuration() >= MIN_CALL_SECONDS) {
                        call.call(peerAccount, channelType);
                    } else {
                        new XPopup.Builder(this).dismissOnTouchOutside(false).asConfirm(getString(R.string.call_no_coin_title),
                                getString(R.string.call_no_coin_content), getString(R.string.call_cancel), getString(R.string.call_charge),
                                () -> new ChargePopupNavigator(this, getString(R.string.call_charge_title)).run(),
                                new CallCancelListener(this), false).show();
                    }
                }, new ErrorToastConsumer(this)));
    }

    private void showPeer(String nickname, String avatar) {
        ((TextView) findViewById(R.id.tv_call_name)).setText(nickname == null ? peerAccount : nickname);
        ViewHelpersKt.loadImage(this, R.drawable.nim_avatar_default, (ImageView) findViewById(R.id.iv_call_avatar), avatar);
    }

    /**
     * The delegate also uses this for each ending status.
     */
    void setStatus(int text) {
        TextView status = findViewById(R.id.tv_call_status);
        status.setVisibility(View.VISIBLE);
        status.setText(text);
    }

    private static void toggle(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** The peer is in: ringing stops, the in-call controls, the time the server allows, the gifts. */
    void onCallConnected() {
        connected = true;
        // The kit's channel id becomes the room id that gifts and the bill refer to.
        roomId = call.getChannelId();
        VibratorUtils.cancelVibrate();
        findViewById(R.id.tv_call_status).setVisibility(View.GONE);
        findViewById(R.id.ll_invited).setVisibility(View.GONE);
        findViewById(R.id.btn_hang_up).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_in_call).setVisibility(View.VISIBLE);
        // Only video calls attach the local and remote views; audio calls leave them unset.
        if (channelType == ChannelType.VIDEO) {
            call.setupLocalView((NERtcVideoView) findViewById(R.id.video_local));
            call.setupRemoteView((NERtcVideoView) findViewById(R.id.video_remote), peerAccount);
        }
        // A window already floating is told the call is now connected.
        if (floatWindow != null) floatWindow.updateStatus(AVChatActivityStatus.STATUS_DIALOG.statusValue);
        loadRemaining();
        disposables.add(imUseCase.getAVGiftList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGifts, new ErrorToastConsumer(this)));
    }

    private void showGifts(List<Gift> gifts) {
        giftAdapter.setDataList(gifts);
    }

    /**
     * Called at connection and after a recharge; each answer restarts the countdown through
     * setRemaining().
     */
    void loadRemaining() {
        disposables.add(imUseCase.getG2Duration(channelType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setRemaining, new ErrorToastConsumer(this)));
    }

    private void setRemaining(G2Duration duration) {
        remainingSeconds = duration.getDuration();
        // Only the caller pays, so only an outgoing call warns when less than a minute remains.
        if (outgoing && remainingSeconds < MIN_CALL_SECONDS) {
            // Running out: the caller may recharge or talk on until the time is up.
            new XPopup.Builder(this).asConfirm(getString(R.string.call_no_coin_title), getString(R.string.call_low_coin_content),
                    getString(R.string.call_cancel), getString(R.string.call_charge),
                    () -> new ChargePopupNavigator(this, getString(R.string.call_charge_title)).run(),
                    NoOpCancelListener.INSTANCE, false).show();
        }
        showRemaining();
        // Removing first keeps a single tick chain when gifts or recharges call this again; two
        // chains would count down twice a second.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    private void showRemaining() {
        TextView time = findViewById(R.id.tv_call_time);
        time.setVisibility(View.VISIBLE);
        // Shows minutes and seconds of remainingSeconds: 125 shows 02:05. Locale.ROOT keeps ASCII
        // digits whatever the device language.
        time.setText(getString(R.string.call_remaining, String.format(Locale.ROOT, "%02d:%02d", remainingSeconds / 60, remainingSeconds % 60)));
    }

    /** A gift for the peer: the server answers the time the caller's coins now allow; the animation queues. */
    void sendGift(Gift gift) {
        disposables.add(imUseCase.sendG2Gift(roomId, gift.getId(), peerAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(duration -> {
                    // Only the caller's countdown takes the server's new time; the callee's
                    // display keeps its own.
                    if (outgoing) setRemaining(duration);
                    giftAnimation.addItem(gift, false);
                    giftAnimation.startAnimation();
                }, error -> ToastUtils.showShort(error.getMessage())));
    }

    private void hangUp() {
        // A connected call ends through callFinish() so the bill opens, while an unanswered one is
        // simply hung up. The screen closes either way.
        if (connected) {
            callFinish();
        } else {
            call.hangup();
        }
        finish();
    }

    /** The overlay needs its permission: without it the system setting opens, with a word why. */
    private void showFloatWindow() {
        if (!Settings.canDrawOverlays(this)) {
            ToastUtils.showShort(R.string.call_overlay_permission);
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            return;
        }
        // The window gets the peer, the channel type value, and status 1 when connected or 0
        // before.
        Intent intent = new Intent(this, FloatAVWindowService.class)
                .putExtra(FloatAVWindowParams.ACCOUNT_ID, peerAccount)
                .putExtra(FloatAVWindowParams.CHANNEL_TYPE, channelType.getValue())
                .putExtra(FloatAVWindowParams.AV_STATUS, (connected ? AVChatActivityStatus.STATUS_DIALOG : AVChatActivityStatus.STATUS_IDLE).statusValue);
        // BIND_AUTO_CREATE creates the service if needed. The task then moves to the back, so the
        // call screen leaves the foreground while the service stays bound.
        bindService(intent, floatConnection, Context.BIND_AUTO_CREATE);
        moveTaskToBack(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen drops the floating window's binding.
        if (floatWindow != null) {
            unbindService(floatConnection);
            floatWindow = null;
        }
    }

    /** Captured frames pass here on their way out; with no camera, none come. */
    public void p(NERtcVideoFrame frame) {
        frames++;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A recharge result during a connected call asks the server again, which restarts the
        // countdown with the new time.
        if (requestCode == REQUEST_CHARGE && connected) loadRemaining();
    }

    /** Ends a connected call once: leaves the room and opens the bill of it. */
    public void callFinish() {
        // The zero-second tick and the hang-up button both arrive here; only the first call acts.
        if (finished) return;
        finished = true;
        // Keeps the countdown from firing after the call has ended.
        handler.removeCallbacks(tick);
        call.hangup();
        // No bill opens without a connection, since roomId is set only in onCallConnected().
        if (connected) {
            startActivity(new Intent(this, AVBillActivity.class)
                    .putExtra(AVBillActivity.EXTRA_ROOM_ID, roomId)
                    .putExtra(AVBillActivity.EXTRA_IM_ACCID, peerAccount));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches from the shared kit so it no longer calls into this destroyed screen.
        call.removeDelegate(delegate);
        // Leaving by reject, back or a stale invitation never ran callFinish(), so the kit is hung
        // up here.
        if (!finished) call.hangup();
        // Drops the pending tick and the delegate's delayed closes.
        handler.removeCallbacksAndMessages(null);
        // Pending server requests are disposed so their answers never touch destroyed views.
        disposables.dispose();
        VibratorUtils.cancelVibrate();
        if (giftAnimation != null) giftAnimation.stopAnimation();
        // Releases a binding still held if the screen is destroyed while floating.
        if (floatWindow != null) unbindService(floatConnection);
    }
}
