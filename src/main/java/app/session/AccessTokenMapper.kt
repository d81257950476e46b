/*
 * Unwraps the user from a UserInfo and emits it as a one-item Observable that then completes.
 */
package app.session

import com.evrano.sanaig.library.model.User
import com.evrano.sanaig.library.model.UserInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object AccessTokenMapper : Function<UserInfo, Observable<User>> {

    override fun apply(userInfo: UserInfo): Observable<User> {
        return Observable.just(userInfo.user)
    }
}
