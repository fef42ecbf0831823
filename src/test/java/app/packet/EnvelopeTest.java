/*
 * Checks the byte frames Envelope.create builds from a tag, a time, a payload, a serial number and
 * an extension header, comparing only the bytes that stay the same from one call to the next.
 */
package app.packet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import org.junit.Test;

public class EnvelopeTest {

    /** The frame's bytes apart from the random ones (at 11-12 and after the serial number). */
    private static byte[] fixedParts(byte[] frame, int bodyLength) {
        byte[] head = Arrays.copyOfRange(frame, 0, 11);
        // For a 2-byte body this spans offsets 13 to 18 (type, length, body and serial number),
        // and the extension copy takes the single byte at 21, so 11 + 6 + 1 = 18 bytes come back.
        byte[] middle = Arrays.copyOfRange(frame, 13, 15 + bodyLength + 2);
        byte[] extension = Arrays.copyOfRange(frame, 15 + bodyLength + 4, 15 + bodyLength + 5);
        byte[] all = Arrays.copyOf(head, head.length + middle.length + extension.length);
        System.arraycopy(middle, 0, all, head.length, middle.length);
        System.arraycopy(extension, 0, all, head.length + middle.length, extension.length);
        return all;
    }

    @Test
    public void textFrameHasTagTimeTypeLengthBodyAndNumber() throws Exception {
        ExtensionHeader ext = new ExtensionHeader();
        ext.data = new byte[]{9, 9};
        byte[] frame = Envelope.create("AB", 0x0102030405060708L, new TextPayload("hi"), (short) 0x0A0B, ext).buffer;

        assertEquals(1 + 2 + 8 + 2 + 1 + 1 + 2 + 2 + 2 + 1 + 4, frame.length);
        // Multi-byte numbers are written lowest byte first: the time 0x0102030405060708 reads 8
        // down to 1, and the serial 0x0A0B reads 0x0B, 0x0A.
        assertArrayEquals(new byte[]{
                1, 'A', 'B',
                8, 7, 6, 5, 4, 3, 2, 1,
                1, 2, 'h', 'i',
                0x0B, 0x0A,
                0}, fixedParts(frame, 2));
    }

    @Test
    public void emptyFrameHasTypeTwoAndNoBody() throws Exception {
        byte[] frame = Envelope.create("zz", 1L, new EmptyPayload(), (short) 3, new ExtensionHeader()).buffer;

        assertEquals(1 + 2 + 8 + 2 + 1 + 1 + 2 + 2 + 1 + 4, frame.length);
        assertArrayEquals(new byte[]{1, 'z', 'z', 1, 0, 0, 0, 0, 0, 0, 0, 2, 0, 3, 0, 0}, fixedParts(frame, 0));
    }

    @Test
    public void textTooLongForItsOneByteLengthIsRefused() {
        // 256 is one past the largest count a single unsigned byte can hold.
        assertThrows(IllegalArgumentException.class,
                () -> Envelope.create("AB", 0L, new TextPayload("x".repeat(256)), (short) 1, new ExtensionHeader()));
    }
}
