package com.instacart.client.api.cart.item;

public final class R {
  private R() {
  }
}
