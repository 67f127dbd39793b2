package com.instacart.client.android.recyclerview;

public final class R$styleable {
    /**
     * Attribute id arrays for the styleable; order matches the attribute index constants used to
     * read them.
     */
    public static final int[] ICRecyclerView = new int[]{2130969139};
}
