package com.instacart.client.api.deliveryhandoff;

public final class R {
    private R() {
    }
}
