/*
 * Small null-tolerant helpers for inclusive range checks, null defaults and emptiness tests.
 */
package com.instacart.library.util;

import java.util.Collection;

public class ILT {

    public static boolean betweenOrEqual(final int value, final int minimum, final int maximum) {
        return minimum <= value && value <= maximum;
    }

    public static <T> T ifNull(final T value, final T replacement) {
        return value == null ? replacement : value;
    }

    public static String preventNull(final String value) {
        return ifNull(value, "");
    }

    public static boolean isEmpty(final Collection<?> collection) {
        return collection == null || collection.size() == 0;
    }

    /**
     * Whitespace-only text counts as empty, so "  " is empty. This is why ILMeta can use it as a
     * blank test.
     */
    public static boolean isEmpty(final CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0 ||
                charSequence.toString().trim().length() == 0;
    }
}
