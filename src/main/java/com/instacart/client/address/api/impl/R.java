package com.instacart.client.address.api.impl;

public final class R {
    private R() {}
}
