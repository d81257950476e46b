/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps to one endpoint, and
 * Retrofit builds the request from its annotations and returns an RxJava Observable or Single for
 * the decoded response. Query and form values come from the method arguments, path segments from
 * @Path, and @Body objects go through the configured converter. Every path begins with a slash, so
 * Retrofit resolves it against the host of the base URL and drops any path the base URL has.
 */
package app.data.remote

import com.evrano.sanaig.library.model.AffinityInfo
import com.evrano.sanaig.library.model.AuthSummary
import com.evrano.sanaig.library.model.BillInfo
import com.evrano.sanaig.library.model.ChargeInfo
import com.evrano.sanaig.library.model.CoinSummary
import com.evrano.sanaig.library.model.DiamondToCoinItem
import com.evrano.sanaig.library.model.G2Bill
import com.evrano.sanaig.library.model.G2Duration
import com.evrano.sanaig.library.model.G2Token
import com.evrano.sanaig.library.model.G2Type
import com.evrano.sanaig.library.model.Gift
import com.evrano.sanaig.library.model.InComeSummary
import com.evrano.sanaig.library.model.IncomeMonthlySummary
import com.evrano.sanaig.library.model.OrderInfo
import com.evrano.sanaig.library.model.RemoteConfig
import com.evrano.sanaig.library.model.TaskResponse
import com.evrano.sanaig.library.model.User
import com.evrano.sanaig.library.model.UserInfo
import com.evrano.sanaig.library.model.UserInvitationInfo
import com.evrano.sanaig.library.model.UserWechatInfo
import com.evrano.sanaig.library.model.MyInviteCode
import com.evrano.sanaig.library.model.WithDrawInfo
import com.evrano.sanaig.library.network.model.AlipayAuthReponse
import com.evrano.sanaig.library.network.model.AlipayResponse
import com.evrano.sanaig.library.network.model.AuthRealNameResponse
import com.evrano.sanaig.library.network.model.AuthResultReponse
import com.evrano.sanaig.library.network.model.ContactResponse
import com.evrano.sanaig.library.network.model.FeedResponse
import com.evrano.sanaig.library.network.model.ListResponse
import com.evrano.sanaig.library.network.model.UploadRespone
import com.evrano.sanaig.library.network.model.WeChatPayResponse
import com.evrano.sanaig.library.network.model.request.AuthRealNameRequest
import com.evrano.sanaig.library.network.model.request.HeartBeatRequest
import com.evrano.sanaig.library.network.model.request.JoinG2RoomRequest
import com.evrano.sanaig.library.network.model.request.QuitG2RoomRequest
import com.evrano.sanaig.library.network.model.request.SendG2GiftRequest
import com.evrano.sanaig.library.network.model.request.UnlockWechatRequest
import com.evrano.sanaig.library.network.model.request.UpdateProfileRequest
import com.evrano.sanaig.library.network.model.request.WithDrawRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * Coordinates go as query strings, so the caller formats them; both are required.
     */
    @GET("/v1/feed/card")
    fun getFeedCard(@Query("lat") lat: String,
                    @Query("lng") lng: String): Observable<FeedResponse>

    /**
     * A null cursor drops the cursor parameter, since Retrofit omits null query values;
     * real_people is sent as true or false.
     */
    @GET("/v1/feed/me")
    fun getFeed(
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("cursor") cursor: String?,
        @Query("real_people") realPeople: Boolean): Observable<FeedResponse>

    /**
     * Both upload methods post to the same path and carry this header pair. This one sends the url
     * and type in the query, with an empty request body.
     */
    @Headers(
        "READ_TIMEOUT: 30",
        "WRITE_TIMEOUT: 30"
    )
    @POST("/v1/file/upload")
    fun uploadFile(
        @Query("url") photoUrl: String,
        @Query("type") photoType: String,
    ): Single<UploadRespone>

    @Headers(
        "READ_TIMEOUT: 30",
        "WRITE_TIMEOUT: 30"
    )
    /**
     * The caller builds the RequestBody, including its media type, which Retrofit uses as the
     * request's content type.
     */
    @POST("/v1/file/upload")
    fun uploadFileBody(
        @Body body: RequestBody
    ): Single<UploadRespone>

    /**
     * The code argument is sent as a form field, and the reply is a full UserInfo.
     */
    @POST("/v1/account/login/wechat")
    @FormUrlEncoded
    fun loginWechat(
        @Field("code") code: String
    ): Single<UserInfo>

    /**
     * _skip_code defaults to null, which leaves the field out of the form; passing a value adds
     * it.
     */
    @POST("/v1/account/bind-phone-number")
    @FormUrlEncoded
    fun bindPhoneNumber(
        @Field("number") number: String,
        @Field("code") code: String,
        @Field("_skip_code") debug: Boolean? = null
    ): Single<User>

    @GET("/v1/config/")
    fun getRemoteConfig() : Observable<RemoteConfig>

    /**
     * _dry_run works the same way: it is omitted while null.
     */
    @GET("/v1/sms/captcha")
    fun requestSmsCaptcha(@Query("number") number: String, @Query("_dry_run") dryRun: Boolean? = null): Single<Unit>

    /**
     * Unlike bindPhoneNumber, skipCode has no default, so Kotlin callers must pass it, even if
     * only null.
     */
    @POST("/v1/account/login/sms")
    @FormUrlEncoded
    fun loginSms(@Field("number") number: String,
                 @Field("code") code: String,
                 @Field("_skip_code") skipCode: Boolean?): Single<UserInfo>

    /**
     * The request object is the whole body; the scene update below sends no body and carries its
     * value in the path.
     */
    @POST("/v1/status/heartbeat")
    fun sendHeartbeat(
        @Body request: HeartBeatRequest
    ) : Observable<Unit>

    /**
     * Retrofit URL-encodes the path value, so a slash in sceneType is escaped rather than adding a
     * segment.
     */
    @POST("/v1/status/scene/{sceneType}")
    fun updateSceneStatus(@Path("sceneType") sceneType: String): Observable<Unit>

    @POST("/v1/account/auth/real-name")
    fun submitRealNameAuth(@Body request: AuthRealNameRequest): Single<AuthRealNameResponse>

    /**
     * Same path as the submit call above, told apart by the HTTP method.
     */
    @GET("/v1/account/auth/real-name")
    fun getRealNameAuthResult(@Query("certify_id") certifyId: String): Single<AuthResultReponse>

    /**
     * Shares the result type with getRealNameAuthResult but takes a selfie id.
     */
    @GET("/v1/account/auth/real-people")
    fun getRealPeopleAuthResult(@Query("selfie") selfieId: String): Single<AuthResultReponse>

    @POST("/v1/account/report/{userId}")
    fun reportAccount(@Path("userId") userId: String): Single<Unit>

    @POST("/v1/account/update")
    fun updateProfile(
        @Body request: UpdateProfileRequest
    ): Single<User>

    /**
     * Both flags default to false, so a bare call sends minimal=false and av=false rather than
     * omitting them.
     */
    @GET("/v1/recharge")
    fun getRechargeOptions(@Query("minimal") minimal: Boolean = false,
                           @Query("av") av: Boolean = false) : Observable<List<ChargeInfo>>

    /**
     * Each order call posts only product_id as a form field; the two response types differ per
     * channel.
     */
    @FormUrlEncoded
    @POST("/v1/recharge/order/wechat")
    fun createWechatOrder(@Field("product_id") productId: String) : Observable<WeChatPayResponse>

    @FormUrlEncoded
    @POST("/v1/recharge/order/alipay")
    fun createAlipayOrder(@Field("product_id") productId: String) : Observable<AlipayResponse>

    /**
     * orderId fills the path, so each call fetches one order.
     */
    @GET("/v1/recharge/order/{orderId}")
    fun getOrder(@Path("orderId") orderId: String) : Observable<OrderInfo>

    /**
     * All ids travel in one user_ids string whose format the caller supplies; the reply maps id
     * strings to online flags.
     */
    @GET("/v1/account/online-status")
    fun getOnlineStatus(@Query("user_ids") userIds: String): Single<Map<String, Boolean>>

    @GET("/v1/account/auth/summary")
    fun getAuthSummary(): Single<AuthSummary>

    @GET("/v1/account/auth/alipay")
    fun getAlipayAuthInfo() : Single<AlipayAuthReponse>

    @FormUrlEncoded
    @POST("/v1/account/auth/alipay")
    fun loginAlipay(
        @Field("alipay_uid") alipayUid: String,
        @Field("code") code: String
    ) : Single<Unit>

    /**
     * Profile, affinity and several wechat lookups below all name the other user through a user_id
     * query.
     */
    @GET("/v1/account/profile")
    fun getProfile(@Query("user_id") userId: String): Single<User>

    @GET("/v1/account/affinity")
    fun getAffinity(@Query("user_id") userId: String): Single<AffinityInfo>

    @GET("/v1/task")
    fun getTasks() : Observable<TaskResponse>

    @POST("/v1/task/sign_in")
    fun signIn(): Observable<Unit>

    @GET("/v1/wallet/gold-summary")
    fun getGoldSummary(): Observable<CoinSummary>

    /**
     * before is sent as its decimal text, and history lists come back wrapped in ListResponse.
     */
    @GET("/v1/wallet/gold-history")
    fun getGoldHistory(@Query("before") before: Long): Observable<ListResponse<BillInfo>>

    @GET("/v1/wallet/income-summary")
    fun getIncomeSummary(): Observable<InComeSummary>

    @GET("/v1/wallet/income-history")
    fun getIncomeHistory(@Query("before") before: Long): Observable<ListResponse<BillInfo>>

    @GET("/v1/wallet/withdraw")
    fun getWithdrawHistory() : Observable<List<WithDrawInfo>>

    @POST("/v1/wallet/withdraw")
    fun withdraw(@Body request: WithDrawRequest): Observable<Unit>

    /**
     * The G2Type argument reaches the query through Retrofit's string conversion for that type.
     */
    @GET("/v1/av/duration")
    fun getG2Duration(@Query("room_type") roomType: G2Type): Observable<G2Duration>

    /**
     * Unlike the string room ids, this path value is a Long.
     */
    @GET("/v1/av/token/{uid}")
    fun getG2Token(@Path("uid") uid: Long) : Observable<G2Token>

    /**
     * Join and quit each post a request body to a path built from the room id.
     */
    @POST("/v1/av/{roomId}/join")
    fun joinG2Room(@Path("roomId") roomId: String,
                   @Body request: JoinG2RoomRequest) : Observable<Unit>

    @POST("/v1/av/{roomId}/quit")
    fun quitG2Room(@Path("roomId") roomId: String,
                   @Body request: QuitG2RoomRequest) : Observable<Unit>

    @GET("/v1/gift")
    fun getGifts(@Query("av") av: Boolean): Observable<List<Gift>>

    /**
     * Sending a gift returns a G2Duration, the same type getG2Duration reads.
     */
    @POST("/v1/av/{roomId}/gift")
    fun sendG2Gift(
        @Path("roomId") roomId: String,
        @Body request: SendG2GiftRequest) : Observable<G2Duration>

    @POST("/v1/av/{roomId}/bill")
    fun getG2Bill(@Path("roomId") roomId: String) : Observable<G2Bill>

    /**
     * Issued as a GET with no parameters.
     */
    @GET("/v1/account/cancel")
    fun cancelAccount() : Single<Unit>
    @GET("/v1/contact/friends")
    fun getFriendList(): Observable<ContactResponse>

    @GET("/v1/contact/favourites")
    fun getFavUserList(): Observable<ContactResponse>

    /**
     * Takes the same user_ids argument as getOnlineStatus, but the map values come back as
     * strings.
     */
    @GET("/v1/account/affinity-list")
    fun getUserAffinityList(@Query("user_ids") userIds: String): Single<Map<String, String>>

    /**
     * A null userId omits user_id, so the request then goes out with no query at all.
     */
    @GET("/v1/wechat")
    fun getWechatInfo(@Query("user_id") userId: String?): Observable<UserWechatInfo>

    /**
     * Returns the resulting UserWechatInfo; the dedicated variants below use the /special path
     * instead.
     */
    @POST("/v1/wechat")
    fun setUnlockWechat(@Body request: UnlockWechatRequest): Observable<UserWechatInfo>

    @POST("/v1/wechat/delete")
    fun deleteWechatInfo(): Observable<Unit>

    @GET("/v1/wechat/special")
    fun getDedicatedUserWechatInfo(@Query("user_id") userId: String): Observable<UserWechatInfo>

    /**
     * affinity is an Int form field, sent as its decimal text alongside user_id.
     */
    @FormUrlEncoded
    @POST("/v1/wechat/special")
    fun setDedicatedUserUnlock(@Field("user_id") userId: String,
                               @Field("affinity") affinity: Int): Observable<UserWechatInfo>

    /**
     * GET and POST share /v1/invite/bind; the POST form carries the code, and both return
     * UserInvitationInfo.
     */
    @GET("/v1/invite/bind")
    fun getBindInviteCode(): Observable<UserInvitationInfo>

    @GET("/v1/invite/my")
    fun getMyInviteCode(): Observable<MyInviteCode>

    @FormUrlEncoded
    @POST("/v1/invite/bind")
    fun submitInviteCode(@Field("code") code: String): Observable<UserInvitationInfo>

    @FormUrlEncoded
    @POST("/v1/account/bind-wechat")
    fun bindWechat(@Field("code") code: String): Observable<Unit>

    @GET("/v1/wallet/income-monthly")
    fun getInComeMonthlySummary(): Observable<IncomeMonthlySummary>

    /**
     * GET lists the items, and the POST on the same path sends one item_id as a form field.
     */
    @GET("/v1/wallet/exchange")
    fun getDiamondToCoinList(): Observable<List<DiamondToCoinItem>>

    @FormUrlEncoded
    @POST("/v1/wallet/exchange")
    fun exchangeInfo(@Field("item_id") itemId: String): Observable<Unit>
}
