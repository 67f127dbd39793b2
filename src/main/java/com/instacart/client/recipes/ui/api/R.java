package com.instacart.client.recipes.ui.api;

public final class R {
    private R() {
    }
}
