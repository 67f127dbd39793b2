/*
 * Appends a FormattedString and then one character to a caller-supplied StringBuilder, and returns
 * the builder's entire contents, including any earlier text, as a String.
 */
package com.instacart.client.authv4.data

import com.instacart.client.graphql.core.fragment.FormattedString

public object ForgotPasswordActionStringFormattedFragmentsHelper {
  @JvmStatic
  public fun appendWithSuffix(buffer: StringBuilder, prefix: FormattedString, suffix: Char):
      String = buffer
      .append(prefix)
      .append(suffix)
      .toString()
}
