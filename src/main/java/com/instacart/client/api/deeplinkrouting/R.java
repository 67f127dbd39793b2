package com.instacart.client.api.deeplinkrouting;

public final class R {
    private R() {
    }
}
