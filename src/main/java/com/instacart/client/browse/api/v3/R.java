package com.instacart.client.browse.api.v3;

public final class R {
    private R() {}
}
