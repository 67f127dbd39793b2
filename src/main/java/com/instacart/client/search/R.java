package com.instacart.client.search;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int ic__analytics_view_event_fired = com.instacart.client.starmarket.R.id.ic__analytics_view_event_fired;

        private id() {
        }
    }

    /**
     * Holds no fields, so no layout ids are exposed through this class.
     */
    public static final class layout {
        private layout() {
        }
    }

    public static final class string {
        public static final int ic__core_button_filter = com.instacart.client.starmarket.R.string.ic__core_button_filter;
        public static final int ic__core_text_clear = com.instacart.client.starmarket.R.string.ic__core_text_clear;

        private string() {
        }
    }
}
