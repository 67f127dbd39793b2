package com.instacart.client.api.v2;

public final class R {
    private R() {}

}
