package app.session

import app.storage.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.rxjava3.functions.Consumer

class LogoutConsumer(private val owner: UserRepository) : Consumer<Any> {
    override fun accept(it: Any) {
        // Storage is cleared before the event posts; when kv is null, the event still posts.
        UserSession.kv?.clearAll()
        LiveEventBus.get<Any>("LogoutEvent").post("")
    }
}
