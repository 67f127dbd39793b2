package com.instacart.client.api.cart;

public final class R {
  private R() {
  }
}
