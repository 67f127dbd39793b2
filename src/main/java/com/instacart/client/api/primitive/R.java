package com.instacart.client.api.primitive;

public final class R {
    private R() { }
}
