package com.instacart.client.api.auth;

public final class R {
  private R() {
  }
}
