/*
 * Pairs a raw byte payload with the reflective Type it should be read as.
 */
package rpc.http.model;

import java.lang.reflect.Type;

public abstract class TypedBytes {
    public byte[] data;
    public Type dataType;

    public TypedBytes(Type dataType, byte[] data) {
        this.dataType = dataType;
        this.data = data;
    }
}
