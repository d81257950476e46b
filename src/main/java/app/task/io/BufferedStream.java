/*
 * Wraps an input stream in a BufferedInputStream with a 32768-byte buffer, kept in the stream
 * field.
 */
package app.task.io;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class BufferedStream {

    public InputStream stream;

    public BufferedStream(InputStream stream) {
        this.stream = new BufferedInputStream(stream, 32768);
    }

}
