/*
 * Compares, tests and formats BigDecimal values by numeric value rather than by scale.
 */
package com.instacart.library.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ILBigDecimalUtil {
    public static final BigDecimal DEFAULT_BIGDECIMAL = new BigDecimal("0") {};

    /**
     * compareTo ignores scale, so 1.0 and 1.00 count as equal here, unlike BigDecimal.equals. Two
     * nulls are also equal.
     */
    public static boolean equals(final BigDecimal value1, final BigDecimal value2) {
        if (value1 == null && value2 == null) {
            return true;
        }
        if (value1 == null || value2 == null) {
            return false;
        }
        return value1.compareTo(value2) == 0;
    }

    /**
     * Rounds to a whole number first. Any difference keeps two decimals: 2.50 gives "2.50", 2.999
     * gives "3.00", and 3.00 gives "3".
     */
    public static String getShorterString(final BigDecimal value) {
        final BigDecimal noFractionalPart = value.setScale(0, RoundingMode.HALF_UP);
        final BigDecimal fractionalPart = value.abs().subtract(noFractionalPart.abs());

        final boolean shouldEnableFractionPart =
                fractionalPart.compareTo(BigDecimal.ZERO) != 0;

        return value.setScale(shouldEnableFractionPart ? 2 : 0,
                RoundingMode.HALF_UP).toString();
    }

    public static boolean isZero(final BigDecimal bigDecimal) {
        return BigDecimal.ZERO.compareTo(bigDecimal) == 0;
    }
}
