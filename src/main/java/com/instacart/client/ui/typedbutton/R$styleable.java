package com.instacart.client.ui.typedbutton;

/**
 * Attribute index array for ICTypedButtonContainer; it holds one attribute id, so the only valid
 * index is 0.
 */
public final class R$styleable {
  public static final int[] ICTypedButtonContainer = {
      2130969040
  };
}
