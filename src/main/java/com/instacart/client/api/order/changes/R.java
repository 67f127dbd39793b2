package com.instacart.client.api.order.changes;

public final class R {
    private R() { }
}
