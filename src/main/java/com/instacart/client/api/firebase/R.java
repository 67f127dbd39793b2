package com.instacart.client.api.firebase;

public final class R {
    private R() {
    }
}
