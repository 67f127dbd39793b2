package com.instacart.client.api.item.details;

public final class R {
    private R() {
    }
}
