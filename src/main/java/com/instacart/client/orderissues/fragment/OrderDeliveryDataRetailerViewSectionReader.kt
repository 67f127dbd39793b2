/*
 * Stateless singleton passed to readObject for the retailer's viewSection field; it delegates to
 * OrderDeliveryDataViewSection's companion invoke.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderDeliveryDataRetailerViewSectionReader : Function1<ResponseReader, OrderDeliveryDataViewSection> {

  override fun invoke(reader: ResponseReader): OrderDeliveryDataViewSection {
    return OrderDeliveryDataViewSection.invoke(reader)
  }
}
