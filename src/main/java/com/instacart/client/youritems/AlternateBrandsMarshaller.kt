/*
 * Writes an AlternateBrands value through an Apollo ResponseWriter as four strings at
 * RESPONSE_FIELDS indexes 0 to 3. AlternateBrandsReader reads these indexes back in the same
 * order, so each index must map to the same property in both.
 */
package com.instacart.client.youritems

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class AlternateBrandsMarshaller(
  private val brands: YourItemsLayoutQuery.AlternateBrands,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(YourItemsLayoutQuery.AlternateBrands.RESPONSE_FIELDS[0], brands.__typename)
    writer.writeString(YourItemsLayoutQuery.AlternateBrands.RESPONSE_FIELDS[1], brands.carouselTitleString)
    writer.writeString(YourItemsLayoutQuery.AlternateBrands.RESPONSE_FIELDS[2], brands.disclaimerLabelString)
    writer.writeString(YourItemsLayoutQuery.AlternateBrands.RESPONSE_FIELDS[3], brands.positionVariant)
  }
}
