package com.instacart.client.recipes.domain.api;

public final class R {
    private R() {
    }
}
