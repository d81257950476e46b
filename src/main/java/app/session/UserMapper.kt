/*
 * Casts the input to User and emits it as the only item of a new Observable; input of any other
 * type throws ClassCastException.
 */
package app.session

import com.evrano.sanaig.library.model.User
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.Objects

object UserMapper : Function<Any, Observable<User>> {
    override fun apply(it: Any): Observable<User> {
        val user = it as User
        Objects.requireNonNull(user, "item is null")
        return Observable.just(user)
    }
}
