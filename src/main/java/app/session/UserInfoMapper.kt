package app.session

import com.evrano.sanaig.library.model.UserInfo
import q.a.a.e.d

object UserInfoMapper : d<Any?, Any> {
    override fun apply(value: Any?): Any {
        // Null input throws at !!; only the nested user field is passed on.
        return q.a.a.b.j.k((value as UserInfo?)!!.user)
    }
}
