package app.lorritro;

/**
 * Session states; LorritroEventListener sets FACE_COMPLETED once output files are ready.
 */
public enum FaceState {
    INIT,
    FACE_CAPTURING,
    PAUSE,
    FACE_CAPTURING_DARK,
    FACE_CAPTURED,
    FACE_COMPLETED,
    UPLOADING,
    UPLOADED,
    FAILED,
    LORRITRO,
    RET
}
