/*
 * Builds one ActiveCartRetailer from a response object by reading the three RESPONSE_FIELDS
 * entries in index order. ActiveCartRetailerListReader hands each list item to it.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.retailers.ActiveCartRetailersQuery.ActiveCartRetailer
import org.threeten.bp.Instant

internal object ActiveCartRetailerObjectReader : Function1<ResponseReader, ActiveCartRetailer> {
  /**
   * Each !! throws NullPointerException when a field is missing or null, matching the non-null
   * properties of the data class.
   */
  override operator fun invoke(reader: ResponseReader): ActiveCartRetailer = ActiveCartRetailer(
    __typename = reader.readString(ActiveCartRetailer.RESPONSE_FIELDS[0])!!,
    retailerId = reader.readCustomType<String>(ActiveCartRetailer.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
    updatedAt = reader.readCustomType<Instant>(ActiveCartRetailer.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
  )
}
