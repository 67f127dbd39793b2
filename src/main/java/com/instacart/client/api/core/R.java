package com.instacart.client.api.core;

public final class R {
    private R() {
    }
}
