package com.instacart.client.address.api;

public final class R {
  private R() {
  }
}
