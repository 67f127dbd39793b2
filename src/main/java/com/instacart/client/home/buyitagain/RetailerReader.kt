/*
 * Builds a Retailer from four fields read in RESPONSE_FIELDS index order. It passes the nested
 * viewSection object to ViewSectionReader, which continues down to the logo image.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object RetailerReader : (ResponseReader) -> AvailableRetailerServicesQuery.Retailer {
  override fun invoke(reader: ResponseReader): AvailableRetailerServicesQuery.Retailer {
    return reader.run {
      val field_0 = readString(AvailableRetailerServicesQuery.Retailer.RESPONSE_FIELDS[0])!!
      // The id comes back from the custom scalar adapter as a String. Like every field here it is
      // required, so a null value throws.
      val field_1 = readCustomType<String>(AvailableRetailerServicesQuery.Retailer.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val field_2 = readString(AvailableRetailerServicesQuery.Retailer.RESPONSE_FIELDS[2])!!
      val field_3 = readObject<AvailableRetailerServicesQuery.ViewSection>(AvailableRetailerServicesQuery.Retailer.RESPONSE_FIELDS[3]) { reader ->
        ViewSectionReader(reader)
      }!!
      AvailableRetailerServicesQuery.Retailer(
        __typename = field_0,
        id = field_1,
        name = field_2,
        viewSection = field_3
      )
    }
  }
}
