package com.instacart.client.android.toolbar;

public final class R {
    private R() {
    }

    public static final class styleable {
        /**
         * The two attribute ids must stay in the order their index constants expect.
         */
        public static final int[] ICToolbar = new int[]{2130969389, 2130969706};

        private styleable() {
        }
    }
}
