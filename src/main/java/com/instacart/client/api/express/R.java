package com.instacart.client.api.express;

public final class R {
    private R() {
    }
}
