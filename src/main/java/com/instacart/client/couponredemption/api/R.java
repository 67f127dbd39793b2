package com.instacart.client.couponredemption.api;

public final class R {
    private R() {
    }
}
