/*
 * The array is kept by reference, not copied.
 */
package codec;

/**
 * A message held as its encoded bytes.
 */
public class ByteMessage {
    public final byte[] buffer;

    public ByteMessage(byte[] buffer) {
        this.buffer = buffer;
    }
}
