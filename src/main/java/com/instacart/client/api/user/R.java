package com.instacart.client.api.user;

public final class R {
    private R() {}

}
