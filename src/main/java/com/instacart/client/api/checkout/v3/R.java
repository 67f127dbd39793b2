package com.instacart.client.api.checkout.v3;

public final class R {
  private R() {
  }
}
