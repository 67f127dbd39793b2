/*
 * Builds two-line address labels and puts the street address first when there is one.
 */
package com.instacart.client.address

class ICAddressFormatterImpl : ICAddressFormatter {
  override fun format(streetAddress: String?, line: String, line2: String): ICAddressFormatter.Formatted {
    // A blank street counts as null; for example, street "12 Oak St" with lines "Springfield" and
    // "IL" gives label2 "Springfield, IL".
    return if (!streetAddress.isNullOrBlank()) {
      ICAddressFormatter.Formatted(
          label = streetAddress,
          label2 = "$line, $line2"
      )
    } else {
      ICAddressFormatter.Formatted(
          label = line,
          label2 = line2,
      )
    }
  }
}
