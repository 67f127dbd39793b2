/*
 * Provides a null-tolerant comparison, plus float maximum and minimum over a value and any number
 * of others.
 */
package com.instacart.client.home.categories;

public class R$layout {
    @SuppressWarnings("unchecked")
    public static final <T extends Comparable<?>> int compareValues(T a, T b) {
        // The same reference, including both null, counts as equal; otherwise null sorts first, so
        // (null, 3) gives -1.
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    /**
     * With no others, f is returned as given.
     */
    public static final float maxOf(float f, float... others) {
        for (float other : others) {
            f = Math.max(f, other);
        }
        return f;
    }

    public static final float minOf(float f, float... others) {
        for (float other : others) {
            f = Math.min(f, other);
        }
        return f;
    }
}
