package app.session

import io.reactivex.rxjava3.functions.Consumer

/** After the account is cancelled: the same clean-up as signing out. */
class DeleteUserConsumer(private val repository: UserRepository) : Consumer<Unit> {
    override fun accept(t: Unit) {
        app.setting.LogoutConsumer.accept(Unit)
    }
}
