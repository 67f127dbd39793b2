package com.instacart.client.api.order.status;

public final class R {
    private R() { }
}
