package com.instacart.client.api.action;

public final class R {
  private R() {
  }
}
