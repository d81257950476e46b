package app.session

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object ErrorFallbackMapper : Function<Any, Observable<Unit>> {
    override fun apply(it: Any): Observable<Unit> {
        // A null or non-Throwable input fails this cast and throws; every error yields the same
        // Observable.empty().
        it as Throwable
        return Observable.empty()
    }
}
