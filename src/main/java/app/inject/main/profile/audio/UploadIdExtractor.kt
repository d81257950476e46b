/*
 * Maps an UploadRespone to its fileName; !! throws NullPointerException when fileName is null.
 */
package app.inject.main.profile.audio

import com.evrano.sanaig.library.network.model.UploadRespone
import io.reactivex.rxjava3.functions.Function

object UploadIdExtractor : Function<Any, Any> {
    override fun apply(o: Any): Any = (o as UploadRespone).fileName!!
}
