/*
 * Draws random booleans, bytes and non-negative numbers from one shared Random. Each ranged method
 * checks its bounds with Validate, returns the start when the bounds are equal, and otherwise
 * scales a draw into the range; the no-argument forms delegate with zero up to the type's maximum.
 */
package com.bribeza.base.util;

import org.apache.commons.lang3.Validate;

import java.util.Random;

public class RandomUtils {
    private static final Random random = new Random();

    public RandomUtils() {
    }

    public static boolean randomBoolean() {
        return random.nextBoolean();
    }

    public static byte[] randomBytes(final int n) {
        // Validate throws IllegalArgumentException for a negative count; zero yields an empty
        // array.
        Validate.isTrue(n >= 0, "Count cannot be negative.");
        final byte[] bytes = new byte[n];
        RandomUtils.random.nextBytes(bytes);
        return bytes;
    }

    public static double randomDouble() {
        return randomDouble(0.0, Double.MAX_VALUE);
    }

    public static float randomFloat() {
        return randomFloat(0.0f, Float.MAX_VALUE);
    }

    public static int randomInt(final int startInclusive, final int endExclusive) {
        Validate.isTrue(endExclusive >= startInclusive, "Start value must be smaller or equal to end value.");
        // Both checks throw IllegalArgumentException, so reversed or negative bounds never reach
        // the generator.
        Validate.isTrue(startInclusive >= 0, "Both range values must be non-negative.");
        // Equal bounds return the start because nextInt rejects a bound of zero.
        if (startInclusive == endExclusive) {
            return startInclusive;
        }
        // nextInt(n) yields 0 to n-1, so the end is excluded, e.g. 5 and 8 give 5, 6 or 7.
        return startInclusive + RandomUtils.random.nextInt(endExclusive - startInclusive);
    }

    public static long randomLong(final long startInclusive, final long endExclusive) {
        Validate.isTrue(endExclusive >= startInclusive, "Start value must be smaller or equal to end value.");
        Validate.isTrue(startInclusive >= 0L, "Both range values must be non-negative.");
        if (startInclusive == endExclusive) {
            return startInclusive;
        }
        // The double result is truncated toward zero, e.g. 10 and 20 with a draw of 17.8 give 17;
        // doubles above 2^53 cannot hold every long.
        return (long)randomDouble((double)startInclusive, (double)endExclusive);
    }

    public static float randomFloat(final float startInclusive, final float endExclusive) {
        Validate.isTrue(endExclusive >= startInclusive, "Start value must be smaller or equal to end value.");
        Validate.isTrue(startInclusive >= 0.0f, "Both range values must be non-negative.");
        if (startInclusive == endExclusive) {
            return startInclusive;
        }
        // nextFloat is in [0, 1), so the start is reachable and the end normally is not.
        return startInclusive + (endExclusive - startInclusive) * RandomUtils.random.nextFloat();
    }

    public static long randomLong() {
        return randomLong(0L, Long.MAX_VALUE);
    }

    public static double randomDouble(final double startInclusive, final double endExclusive) {
        Validate.isTrue(endExclusive >= startInclusive, "Start value must be smaller or equal to end value.");
        Validate.isTrue(startInclusive >= 0.0, "Both range values must be non-negative.");
        if (startInclusive == endExclusive) {
            return startInclusive;
        }
        return startInclusive + (endExclusive - startInclusive) * RandomUtils.random.nextDouble();
    }

    public static int randomInt() {
        // Integer.MAX_VALUE itself is never returned, since the end is exclusive.
        return randomInt(0, Integer.MAX_VALUE);
    }
}
