package app.request;

/**
 * A request builder for loads that deliver resources of the given transcode type.
 *
 * @param <TranscodeType> The type of resource that will be delivered for the load.
 */
public final class TranscodingRequestBuilder<TranscodeType> extends BaseRequestBuilder<
        TranscodingRequestBuilder<TranscodeType>, TranscodeType> {
}
