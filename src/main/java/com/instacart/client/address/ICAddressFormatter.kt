/*
 * Contract that turns address parts into two display labels, label and label2.
 */
package com.instacart.client.address

interface ICAddressFormatter {
  fun format(streetAddress: String?, line: String, line2: String): Formatted
  data class Formatted(
      val label: String,
      val label2: String
  )
}
