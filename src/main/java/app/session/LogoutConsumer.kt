package app.session

import app.storage.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import q.a.a.e.c

class LogoutConsumer(private val owner: UserRepository) : c<Any?> {
    override fun accept(it: Any?) {
        // Storage is cleared before the event posts; when mmkv is null, the event still posts.
        UserSession.mmkv?.clearAll()
        LiveEventBus.get<Any>("LogoutEvent").post("")
    }
}
