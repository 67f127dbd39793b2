package com.instacart.client.api.itemratings;

public final class R {
    private R() {
    }
}
