/*
 * Draws uniform whole numbers from one shared, non-secure Random.
 */
package utils;

import java.util.Random;

public final class RandomUtils {
    private static final Random RANDOM = new Random();

    /** A whole number from min to max, both included. */
    public static int randomBetween(int min, int max) {
        // For example, 3 to 5 calls nextInt(3), which gives 0 to 2, and adds 3. A max below min
        // gives a non-positive bound, and nextInt throws IllegalArgumentException.
        return min + RANDOM.nextInt(max - min + 1);
    }
}
