/*
 * Builds an AlternateBrands from an Apollo ResponseReader by reading four strings at
 * RESPONSE_FIELDS indexes 0 to 3, in the order AlternateBrandsMarshaller writes them.
 */
package com.instacart.client.youritems

import com.apollographql.apollo.api.internal.ResponseReader

internal object AlternateBrandsReader : (ResponseReader) -> YourItemsLayoutQuery.AlternateBrands {

  override fun invoke(reader: ResponseReader): YourItemsLayoutQuery.AlternateBrands {
    // Each !! throws NullPointerException when its string is missing, so all four fields are
    // required.
    return YourItemsLayoutQuery.AlternateBrands(
        __typename = reader.readString(YourItemsLayoutQuery.AlternateBrands.RESPONSE_FIELDS[0])!!,
        carouselTitleString = reader.readString(YourItemsLayoutQuery.AlternateBrands.RESPONSE_FIELDS[1])!!,
        disclaimerLabelString = reader.readString(YourItemsLayoutQuery.AlternateBrands.RESPONSE_FIELDS[2])!!,
        positionVariant = reader.readString(YourItemsLayoutQuery.AlternateBrands.RESPONSE_FIELDS[3])!!
    )
  }
}
