package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.retailers.ActiveCartRetailersQuery.ActiveCartRetailer

// Reads one list item of activeCartRetailers as an ActiveCartRetailer object.
internal object ActiveCartRetailerListReader :
    Function1<ResponseReader.ListItemReader, ActiveCartRetailer> {
  /**
   * Hands each list element to the object reader; a null element passes up to Data, where it
   * throws.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader): ActiveCartRetailer =
      reader.readObject(ActiveCartRetailerObjectReader)
}
