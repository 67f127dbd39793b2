/*
 * Builds an OutOfStockAlternates value from one response object by reading eleven string fields,
 * RESPONSE_FIELDS indices 0 to 10, and passing them positionally to the constructor.
 */
package com.instacart.client.youritems

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.youritems.YourItemsLayoutQuery.OutOfStockAlternates

internal object OutOfStockAlternatesReader : (ResponseReader) -> OutOfStockAlternates {
  /**
   * Fields 0 through 5 are forced with !!, so a null in any of them throws NullPointerException
   * and aborts the parse, while fields 6 to 10 pass null through. The argument order must match
   * the constructor's parameter order.
   */
  override fun invoke(responseReader: ResponseReader): OutOfStockAlternates =
    OutOfStockAlternates(
      responseReader.readString(OutOfStockAlternates.RESPONSE_FIELDS[0])!!,
      responseReader.readString(OutOfStockAlternates.RESPONSE_FIELDS[1])!!,
      responseReader.readString(OutOfStockAlternates.RESPONSE_FIELDS[2])!!,
      responseReader.readString(OutOfStockAlternates.RESPONSE_FIELDS[3])!!,
      responseReader.readString(OutOfStockAlternates.RESPONSE_FIELDS[4])!!,
      responseReader.readString(OutOfStockAlternates.RESPONSE_FIELDS[5])!!,
      // the remaining fields are optional
      responseReader.readString(OutOfStockAlternates.RESPONSE_FIELDS[6]),
      responseReader.readString(OutOfStockAlternates.RESPONSE_FIELDS[7]),
      responseReader.readString(OutOfStockAlternates.RESPONSE_FIELDS[8]),
      responseReader.readString(OutOfStockAlternates.RESPONSE_FIELDS[9]),
      responseReader.readString(OutOfStockAlternates.RESPONSE_FIELDS[10]))
}
