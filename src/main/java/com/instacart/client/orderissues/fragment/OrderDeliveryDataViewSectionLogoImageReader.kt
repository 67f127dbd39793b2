/*
 * Stateless singleton passed to readObject for the logoImage field; it builds
 * OrderDeliveryDataLogoImage via its companion invoke.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderDeliveryDataViewSectionLogoImageReader : Function1<ResponseReader, OrderDeliveryDataLogoImage> {

  override fun invoke(reader: ResponseReader): OrderDeliveryDataLogoImage {
    return OrderDeliveryDataLogoImage.invoke(reader)
  }
}
