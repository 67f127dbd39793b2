package com.instacart.client.api.order.status.messages;

public final class R {
    private R() { }
}
