package com.instacart.client.api.containers;

public final class R {
  private R() {
  }
}
