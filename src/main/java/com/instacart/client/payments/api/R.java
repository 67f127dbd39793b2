package com.instacart.client.payments.api;

public final class R {
  private R() {
  }
}
