/*
 * Shows an ongoing call as a small draggable overlay window. onCreate adds the inflated layout to
 * the window manager near the top-right corner. onBind reads the account, channel type and status
 * from the intent, shows the audio or video panel and applies the status. Bound clients reach the
 * service through MyBinder and push later states with updateStatus, which in the dialog state
 * hides the status text and, for video, attaches the remote video. A tap reopens the call
 * activity, a drag moves the window, and onDestroy removes the window and releases the video view.
 */
package com.netease.yunxin.nertc.ui;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall;

import app.logging.core.LogHelper;

public class FloatAVWindowService extends Service {
    private static final String LOG_TAG = FloatAVWindowService.class.getSimpleName();

    // 绑定的账号ID、频道类型、当前的状态
    private String imId;
    private int callType;
    private int status;

    /**
     * Set only when a press ends away from where it began; returning it consumes that up event so
     * the click listener does not fire.
     */
    private boolean isMove;
    private WindowManager.LayoutParams wmParams;
    private WindowManager mWindowManager;

    private View mFloatingLayout;

    private FrameLayout flAudio;
    private FrameLayout flVideo;

    private TextView tvAudioStatus;
    private TextView tvVideoStatus;
    private NERtcVideoView videoView;

    /**
     * Raw screen coordinates: touch start/current hold the last drag step, while start/stop hold
     * the press and release points used to detect a tap.
     */
    private int mTouchStartX, mTouchStartY, mTouchCurrentX, mTouchCurrentY;
    private int mStartX, mStartY, mStopX, mStopY;

    /**
     * Builds fresh params, stores them in wmParams and also returns them; from API 26 an overlay
     * must use TYPE_APPLICATION_OVERLAY, while older versions use TYPE_PHONE.
     */
    private WindowManager.LayoutParams getWindowParams() {
        wmParams = new WindowManager.LayoutParams();
        wmParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                WindowManager.LayoutParams.TYPE_PHONE;
        // NOT_FOCUSABLE leaves key input with the window underneath, and NOT_TOUCH_MODAL lets
        // touches outside the overlay reach the windows behind it.
        wmParams.flags =
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // 设置浮动窗口长宽
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return wmParams;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogHelper.log(LOG_TAG + ":onBind");
        // Channel type defaults to video and status to idle when the intent lacks them.
        imId = intent.getStringExtra(FloatAVWindowParams.ACCOUNT_ID);
        callType = intent.getIntExtra(FloatAVWindowParams.CHANNEL_TYPE, ChannelType.VIDEO.getValue());
        status = intent.getIntExtra(FloatAVWindowParams.AV_STATUS, AVChatActivityStatus.STATUS_IDLE.statusValue);
        // Depends on the views found in onCreate, which the platform runs before onBind.
        initData();
        return new MyBinder();
    }

    /**
     * Local binder that lets a client in the same process call the service's public methods
     * directly.
     */
    public class MyBinder extends Binder {

        public FloatAVWindowService getService() {
            return FloatAVWindowService.this; // 返回当前服务，因此客户端可以调用服务中的公共方法
        }
    }

    private void initData() {
        // Any channel type other than video shows the audio panel.
        if (callType == ChannelType.VIDEO.getValue()) {
            flAudio.setVisibility(View.GONE);
            flVideo.setVisibility(View.VISIBLE);
        } else {
            flAudio.setVisibility(View.VISIBLE);
            flVideo.setVisibility(View.GONE);
        }
        updateStatus(status);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogHelper.log(LOG_TAG + ":onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogHelper.log(LOG_TAG + ":onCreate");
        initWindow();
        initView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogHelper.log(LOG_TAG + ":onDestroy");
        // Removal and release happen only when a layout was inflated and added in onCreate.
        if (mFloatingLayout != null) {
            mWindowManager.removeView(mFloatingLayout);
            videoView.release();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        flAudio = mFloatingLayout.findViewById(R.id.fl_audio);
        flVideo = mFloatingLayout.findViewById(R.id.fl_video);

        tvAudioStatus = mFloatingLayout.findViewById(R.id.tv_audio_status);
        tvVideoStatus = mFloatingLayout.findViewById(R.id.tv_video_status);
        videoView = mFloatingLayout.findViewById(R.id.video_view);

        // A tap (a touch without a move) brings the call screen back to the front; a move drags the window.
        mFloatingLayout.setOnClickListener(v -> {
            // NEW_TASK is required to start an activity from a service context; REORDER_TO_FRONT
            // brings an existing call screen forward instead of creating a new one.
            startActivity(new Intent(this, NERTCVideoCallActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        });
        // The touch listener runs before the click handling and consumes the up event after a
        // drag, so the click fires only for a press that stayed in place.
        mFloatingLayout.setOnTouchListener(new FloatingListener());
    }

    /**
     * Records the new status, but acts only on the dialog state; other states leave the views
     * unchanged, and nothing here makes the status text visible again.
     */
    public void updateStatus(int newStatus) {
        if (status != newStatus) {
            status = newStatus;
        }
        if (status == AVChatActivityStatus.STATUS_DIALOG.statusValue) {
            tvVideoStatus.setVisibility(View.GONE);
            tvAudioStatus.setVisibility(View.GONE);
            if (callType == ChannelType.VIDEO.getValue()) {
                // Binds the remote video of the bound account to the floating video view.
                NERTCVideoCall.sharedInstance().setupRemoteView(videoView, imId);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }


    private void initWindow() {
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        wmParams = getWindowParams();
        wmParams.gravity = Gravity.TOP | Gravity.END;// 调整悬浮窗口至右上角

        // 以屏幕右上角为原点，设置x、y初始值
        wmParams.x = 0;
        // Offsets are in pixels; with END gravity a larger x moves the window left from the right
        // edge, and a larger y moves it down.
        wmParams.y = 210;

        // Inflated with the application context and no parent, because the view is added straight
        // to the window manager rather than to an activity.
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        //获取浮动窗口视图所在布局
        mFloatingLayout = inflater.inflate(R.layout.float_av_layout, null);

        //添加mFloatingLayout
        mWindowManager.addView(mFloatingLayout, wmParams);
    }

    /**
     * Moves the overlay by applying each move's delta to the window position, and tells taps from
     * drags by comparing the press and release points.
     */
    public class FloatingListener implements View.OnTouchListener {
        private FloatingListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each press starts as a tap; returning false here lets the view also follow
                    // the press for its click handling.
                    isMove = false;
                    //按下时手指坐标
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = (int) event.getRawX();
                    mStartY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    mStopX = (int) event.getRawX();
                    mStopY = (int) event.getRawY();
                    //单击，判断坐标不移动则是单击
                    if (Math.abs(mStartX - mStopX) >= 1 || Math.abs(mStartY - mStopY) >= 1) {
                        isMove = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    //移动时的坐标
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();
                    //悬浮窗新坐标
                    wmParams.x -= mTouchCurrentX - mTouchStartX;
                    wmParams.y += mTouchCurrentY - mTouchStartY;
                    //刷新悬浮窗位置显示
                    mWindowManager.updateViewLayout(mFloatingLayout, wmParams);
                    //重新设置拖动移动前坐标
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    break;
            }
            // Down and move events return false; only an up event that follows a drag returns
            // true, which stops the click listener from reopening the call screen.
            return isMove;
        }
    }
}
