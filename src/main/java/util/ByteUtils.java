/*
 * Wraps a single byte in an array and hands out one shared SecureRandom to every caller.
 */
package util;

import java.security.SecureRandom;
import java.util.Random;

public final class ByteUtils {
    private static final Random RANDOM = new SecureRandom();

    public static byte[] toBytes(byte value) {
        return new byte[]{value};
    }

    public static Random random() {
        return RANDOM;
    }
}
