/*
 * Stand-in for androidx.lifecycle:lifecycle-reactivestreams 2.3's LiveDataReactiveStreams (2.3 is
 * not served): fromPublisher gives a LiveData that subscribes while active, posts each item and
 * cancels when inactive; an error is rethrown on the main thread.
 */
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public final class LiveDataReactiveStreams {
    private LiveDataReactiveStreams() {
    }

    public static <T> LiveData<T> fromPublisher(Publisher<T> publisher) {
        return new LiveData<T>() {
            // One slot shared across activations, unlike the library's per-subscriber one, so any
            // subscription's onError or onComplete clears whichever is current.
            private final AtomicReference<Subscription> current = new AtomicReference<>();

            @Override
            protected void onActive() {
                publisher.subscribe(new Subscriber<T>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        if (current.compareAndSet(null, s)) {
                            s.request(Long.MAX_VALUE);
                        } else {
                            s.cancel();
                        }
                    }

                    @Override
                    public void onNext(T item) {
                        postValue(item);
                    }

                    @Override
                    public void onError(Throwable t) {
                        current.set(null);
                        // Always posted, even from the main thread, where the library throws at
                        // once.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            throw new RuntimeException("LiveData does not handle errors. Errors from publishers should be handled upstream and propagated as state", t);
                        });
                    }

                    @Override
                    public void onComplete() {
                        current.set(null);
                    }
                });
            }

            @Override
            protected void onInactive() {
                Subscription s = current.getAndSet(null);
                if (s != null) {
                    s.cancel();
                }
            }
        };
    }
}
