/*
 * Joins the items from an iterator into an existing StringBuilder, with a separator between items,
 * and returns the same builder.
 */
package com.instacart.client.cart;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

public final class R$layout {
  // Appends the elements to the builder, separated by the separator; null elements are rejected.
  public static final StringBuilder appendJoined(StringBuilder stringBuilder, Iterator<? extends Object> iterator, String separator) {
    try {
      // An empty iterator leaves the builder unchanged and returns it, so no separator is written.
      if (iterator.hasNext()) {

        Object nextObject = iterator.next();
        // A null item throws NullPointerException, but any items already appended stay in the
        // builder.
        Objects.requireNonNull(nextObject);
        ((Appendable) stringBuilder).append(nextObject instanceof CharSequence ? (CharSequence) nextObject : nextObject.toString());

        // The separator goes before every item after the first, so ["a", "b", "c"] joined with ",
        // " appends "a, b, c".
        while (iterator.hasNext()) {
          ((Appendable) stringBuilder).append(separator);
          nextObject = iterator.next();
          Objects.requireNonNull(nextObject);
          ((Appendable) stringBuilder).append(nextObject instanceof CharSequence ? (CharSequence) nextObject : nextObject.toString());
        }
      }

      return stringBuilder;
    } catch (IOException ioException) {
      // Appendable.append declares IOException, but StringBuilder never throws it, so this branch
      // is not reached with a StringBuilder.
      throw new AssertionError(ioException);
    }
  }
}
