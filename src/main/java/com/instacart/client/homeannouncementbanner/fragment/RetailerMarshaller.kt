/*
 * Writes an AnnouncementBannerAction.Retailer through an Apollo ResponseWriter as __typename,
 * retailerId and containerPath, taken from RESPONSE_FIELDS indexes 0 to 2.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RetailerMarshaller(
  private val retailer: AnnouncementBannerAction.Retailer
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AnnouncementBannerAction.Retailer.RESPONSE_FIELDS[0], retailer.__typename)
    // retailerId is written as a custom scalar, and the cast throws ClassCastException if index 1
    // is not a CustomTypeField.
    writer.writeCustom(AnnouncementBannerAction.Retailer.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, retailer.retailerId)
    writer.writeString(AnnouncementBannerAction.Retailer.RESPONSE_FIELDS[2], retailer.containerPath)
  }
}
