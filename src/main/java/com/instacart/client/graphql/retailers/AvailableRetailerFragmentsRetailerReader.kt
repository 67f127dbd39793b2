/*
 * Reads the Retailer fragment by passing the reader straight to Retailer.invoke, which does all
 * the field parsing.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.retailers.fragment.Retailer

internal object AvailableRetailerFragmentsRetailerReader : Function1<ResponseReader, Retailer> {
  override  fun invoke(reader: ResponseReader): Retailer {
    return Retailer.invoke(reader)
  }
}
