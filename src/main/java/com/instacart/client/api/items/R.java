package com.instacart.client.api.items;

public final class R {
    private R() {
    }
}
