package com.instacart.client.loyalty.api.v3;

public final class R {
  private R() {
  }
}
