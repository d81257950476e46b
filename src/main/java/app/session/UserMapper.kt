package app.session

import com.evrano.sanaig.library.model.User
import q.a.a.e.d
import java.util.Objects

object UserMapper : d<Any?, Any> {
    override fun apply(it: Any?): Any {
        // Null or non-User input throws at this cast, before anything is wrapped.
        val user = it as User
        Objects.requireNonNull(user, "item is null")
        return q.a.a.f.e.d.w_2(user)
    }
}
