/*
 * Wraps the affinity lookup, scene posting and file upload calls on the shared ApiClientHolder
 * service. uploadFile also derives a file name and media kind from a type string and builds the
 * multipart form the upload sends.
 */
package app.data.remote

import com.evrano.sanaig.library.model.AffinityInfo
import com.evrano.sanaig.library.network.model.UploadRespone
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Errors from both methods reach subscribers as the result of ApiException.toApiException.
 */
class SceneRepository {

    val api = ApiClientHolder.api

    /** The affinity between this account and [userId]. */
    fun getUserAffinity(userId: String): Single<AffinityInfo> = api.getAffinity(userId).onErrorResumeNext(SingleErrorMapperV2)

    fun postScene(sceneType: String) : Observable<Unit>
    = api.updateSceneStatus(sceneType).onErrorResumeNext { e -> Observable.error(ApiException.toApiException(e)) }

    fun uploadFile(file: File, type: String): Single<UploadRespone>{
        // The millisecond timestamp becomes the uploaded file's name, so two uploads made in the
        // same millisecond get the same name.
        val timeStamp = System.currentTimeMillis()
        var fileName = ""
        var mediaType = MediaType.Image
        // These are substring checks, tried in this order. For example, "image/png" gives
        // "<timestamp>.png" with Image, and "audio/wav" gives ".mp3" with Audio. A type matching
        // none of them leaves fileName empty and mediaType Image.
        if (type.contains("image")) {
            fileName = when {
                type.contains("png") -> "${timeStamp}.png"
                type.contains("bmp") -> "${timeStamp}.bmp"
                else -> "${timeStamp}.jpeg"
            }
        } else if (type.contains("audio")) {
            fileName = "${timeStamp}.mp3"
            mediaType = MediaType.Audio
        } else if (type.contains("video")){
            fileName = "${timeStamp}.mp4"
            mediaType = MediaType.Video
        }
        // The builder is set to the form-data multipart type.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", fileName, file.asRequestBody("multipart/form-data".toMediaType()))
            .addFormDataPart("type", mediaType.toString())
            .build()

        // Nothing is sent until subscription, and OkHttp reads the file only when it writes the
        // body.
        return api.uploadFileBody(body).onErrorResumeNext { e -> Single.error(ApiException.toApiException(e)) }
    }
}
