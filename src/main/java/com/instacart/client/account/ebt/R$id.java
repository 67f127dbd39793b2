/*
 * Passes a non-null element through unchanged; a null element throws, with its index in the
 * message.
 */
package com.instacart.client.account.ebt;

public final class R$id {
  public static Object checkElementNotNull(Object element, int index) {
    if (element == null) {
      throw new NullPointerException(("at index " + index));
    }
    return element;
  }
}
