/*
 * Handles the call server requests for leaving a room, getting a token and joining a room by
 * running IMUseCase streams. Each stream subscribes on the IO scheduler and delivers results on
 * the Android main thread. Paired success and failure consumers then report to the
 * RequestCallback; if the callback is null, the result is dropped.
 */
package app.chat.signal

import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType
import com.netease.yunxin.nertc.nertcvideocall.model.CallServerService
import com.netease.yunxin.nertc.usecase.IMUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class G2CallServer : CallServerService {
  /**
   * This one IMUseCase instance serves all three requests.
   */
  private val imUseCase = IMUseCase()

  override fun closeRoom(roomId: String, uid: Long, callback: RequestCallback<Void>?) {
    imUseCase.quitG2Room(roomId, uid)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        SuccessConsumer(callback),
        ExceptionConsumer(callback),
      )
  }

  override fun getToken(uid: Long, callback: RequestCallback<String>?) {
    // TokenSuccessConsumer unwraps the emitted G2Token, so the callback gets only the accessToken
    // string.
    imUseCase.getG2Token(uid)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        TokenSuccessConsumer(callback),
        TokenFailureConsumer(callback),
      )
  }

  override fun joinRoom(
    roomId: String,
    channelType: ChannelType,
    uid: Long,
    callId: Long,
    video: Boolean,
    callback: RequestCallback<Void>?,
  ) {
    // JoinSuccessConsumer ignores the emitted value and reports success with null.
    imUseCase.joinG2Room(roomId, channelType, uid, callId, video)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        JoinSuccessConsumer(callback),
        JoinFailureConsumer(callback),
      )
  }
}
