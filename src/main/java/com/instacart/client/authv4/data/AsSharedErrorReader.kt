/*
 * Builds an AsSharedError from a response reader, reading fields in the order of
 * AsSharedError.RESPONSE_FIELDS.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader

object AsSharedErrorReader : (ResponseReader) -> AsSharedError {
  override fun invoke(reader: ResponseReader): AsSharedError {
    val RESPONSE_FIELDS = AsSharedError.RESPONSE_FIELDS
    // A missing type name or list throws a NullPointerException through the !! operator.
    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
    // every list item has to be present
    val errorTypes = reader.readList<String>(RESPONSE_FIELDS[1]) { listItemReader ->
      listItemReader.readString()
    }!!.map { it!! }
    return AsSharedError(__typename = __typename, errorTypes = errorTypes)
  }
}
