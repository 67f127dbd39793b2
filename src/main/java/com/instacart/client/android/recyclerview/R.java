package com.instacart.client.android.recyclerview;

public final class R {
    private R() {
    }

    public static final class styleable {
        /**
         * Attribute id arrays for the styleable; order matches the attribute index constants used to
         * read them.
         */
        public static final int[] ICRecyclerView = new int[]{2130969139};
        public static final int ICRecyclerView_isStatic = 0;

        private styleable() {
        }
    }
}
