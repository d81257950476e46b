/*
 * Declares no methods; VerifyInitTask casts instances to FaceLoadingActivity.b before calling
 * them.
 */
package face.init;

public interface InitCallback {
}
