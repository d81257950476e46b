package app.data.remote

/** Kind of an uploaded file, sent as the upload's type. */
enum class MediaType(val value: String) {
    Image("Image"), Audio("Audio"), Video("Video")
}
