/*
 * Holds int arrays of attribute values; the ILForegroundConstraintLayout and
 * ILForegroundLinearLayout arrays hold the same three entries in the same order.
 */
package com.instacart.client.address.api.impl;

public final class R$styleable {
    public static final int[] ICCardView = new int[]{16843237};
    public static final int[] ICProgressBar = new int[]{16843881};
    public static final int[] ILForegroundConstraintLayout = new int[]{2130969080, 2130969081, 2130969082};
    public static final int[] ILForegroundLinearLayout = new int[]{2130969080, 2130969081, 2130969082};
}
