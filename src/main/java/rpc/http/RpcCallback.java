/*
 * Marker interface that declares no methods for implementers to provide.
 */
package rpc.http;

public interface RpcCallback {
}
