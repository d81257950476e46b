/*
 * Emits the user of a UserInfo as the only item of a new Observable. A null input fails at !!, and
 * a null user makes Observable.just throw.
 */
package app.session

import com.evrano.sanaig.library.model.UserInfo
import com.evrano.sanaig.library.model.User
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object UserInfoMapper : Function<Any, Observable<User>> {
    override fun apply(value: Any): Observable<User> {
        return Observable.just((value as UserInfo?)!!.user)
    }
}
