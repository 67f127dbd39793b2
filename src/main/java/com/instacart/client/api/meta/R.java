package com.instacart.client.api.meta;

public final class R {
    private R() { }
}
