/*
 * Outcomes of an environment check: success, or one specific reason for failure.
 */
package app.face.env;

public enum EnvCheckResult {
    ENV_SUCCESS,
    ENV_ERROR_LOW_OS,
    ENV_ERROR_UNSUPPORTED_CPU,
    ENV_ERROR_NO_PERMISSION_OF_CAMERA, // 摄像头权限
    ENV_ERROR_NO_FRONT_CAMERA
}
