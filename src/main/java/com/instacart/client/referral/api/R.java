package com.instacart.client.referral.api;

public final class R {
    private R() {
    }
}
