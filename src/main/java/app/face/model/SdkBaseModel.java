/*
 * Empty non-final class with no fields or behaviour of its own.
 */
package app.face.model;

public class SdkBaseModel {

}
