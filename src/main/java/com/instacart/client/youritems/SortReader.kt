/*
 * Builds a Sort value by reading ten string fields, RESPONSE_FIELDS indices 0 to 9, and passing
 * them positionally to the constructor.
 */
package com.instacart.client.youritems

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.youritems.YourItemsLayoutQuery.Sort

internal object SortReader : (ResponseReader) -> Sort {
  /**
   * Every field is forced with !!, so a null in any of the ten throws NullPointerException instead
   * of yielding a Sort.
   */
  override fun invoke(responseReader: ResponseReader): Sort =
    Sort(
      responseReader.readString(Sort.RESPONSE_FIELDS[0])!!,
      responseReader.readString(Sort.RESPONSE_FIELDS[1])!!,
      responseReader.readString(Sort.RESPONSE_FIELDS[2])!!,
      responseReader.readString(Sort.RESPONSE_FIELDS[3])!!,
      responseReader.readString(Sort.RESPONSE_FIELDS[4])!!,
      responseReader.readString(Sort.RESPONSE_FIELDS[5])!!,
      responseReader.readString(Sort.RESPONSE_FIELDS[6])!!,
      responseReader.readString(Sort.RESPONSE_FIELDS[7])!!,
      responseReader.readString(Sort.RESPONSE_FIELDS[8])!!,
      responseReader.readString(Sort.RESPONSE_FIELDS[9])!!)
}
