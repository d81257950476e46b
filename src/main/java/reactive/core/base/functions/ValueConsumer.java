package reactive.core.base.functions;

import io.reactivex.rxjava3.functions.Consumer;

/** A stream consumer of any value (the call screen's error handlers). */
public interface ValueConsumer extends Consumer<Object> {
}
