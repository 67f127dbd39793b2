package com.instacart.client.api.retailer;

public final class R {
    private R() {}

}
