/*
 * length is a Java byte, so it holds only -128 to 127; c is untyped.
 */
package app.packet;

/**
 * A frame's body: encode() fills its type, one-byte length and bytes.
 */
public abstract class Payload {
    public byte type;
    public byte length;
    public byte[] body;
    public Object c;

    public abstract void encode() throws Exception;
}
