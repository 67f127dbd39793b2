package com.instacart.client.ui.typedbutton;

public final class R {
  private R() {
  }

  /**
   * Attribute index array for ICTypedButtonContainer; it holds one attribute id, so the only valid
   * index is 0.
   */
  public static final class styleable {
    public static final int[] ICTypedButtonContainer = {
        2130969040
    };

    private styleable() {
    }
  }
}
