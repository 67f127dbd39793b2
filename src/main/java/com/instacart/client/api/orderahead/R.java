package com.instacart.client.api.orderahead;

public final class R {
    private R() { }
}
