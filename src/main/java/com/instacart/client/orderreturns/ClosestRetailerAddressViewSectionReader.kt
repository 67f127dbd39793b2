/*
 * Reads a ViewSection1 of the delivery query: the __typename string, then the AddressViewSection
 * fragment parsed by ViewSection1AddressViewSectionReader, wrapped in the query's Fragments
 * holder.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderreturns.fragment.AddressViewSection

internal object ClosestRetailerAddressViewSectionReader : Function1<ResponseReader, GetOrderDeliveryByIdQuery.ViewSection1> {
  override operator fun invoke(reader: ResponseReader): GetOrderDeliveryByIdQuery.ViewSection1 {
    // Both reads are forced with !!, so a response lacking either one throws.
    val __typename: String = reader.readString(GetOrderDeliveryByIdQuery.ViewSection1.RESPONSE_FIELDS[0])!!
    val addressViewSection: AddressViewSection = reader.readFragment<AddressViewSection>(GetOrderDeliveryByIdQuery.ViewSection1.Fragments.RESPONSE_FIELDS[0],
        ViewSection1AddressViewSectionReader)!!
    return GetOrderDeliveryByIdQuery.ViewSection1(__typename, GetOrderDeliveryByIdQuery.ViewSection1.Fragments(addressViewSection))
  }
}
