package com.instacart.client.api.returns;

public final class R {
    private R() { }

}
