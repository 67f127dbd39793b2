package com.instacart.client.couponredemption.api.impl;

public final class R {
    private R() {
    }
}
