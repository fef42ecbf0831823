/*
 * Holds one byte array in a public field and has no behavior.
 */
package app.packet;

public final class ExtensionHeader {
    public byte[] data;
}
