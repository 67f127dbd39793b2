package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

/**
 * Every field up to index 7 is required and throws on null; only the two strings at indexes 8 and
 * 9 may be absent. trackingProperties at index 7 is read as a custom type, so the cast requires
 * RESPONSE_FIELDS[7] to be a CustomTypeField, or it throws a ClassCastException.
 */
internal object ViewSection3Reader : (ResponseReader) -> ItemData.ViewSection3 {
  override fun invoke(reader: ResponseReader): ItemData.ViewSection3 {
    return ItemData.ViewSection3(
      __typename = reader.readString(ItemData.ViewSection3.RESPONSE_FIELDS[0])!!,
      itemImage = reader.readObject(ItemData.ViewSection3.RESPONSE_FIELDS[1]) { reader ->
        ViewSection3ItemImageReader.invoke(reader)
      }!!,
      quantityAttributesVariant = reader.readString(ItemData.ViewSection3.RESPONSE_FIELDS[2])!!,
      itemCardRatingVariant = reader.readString(ItemData.ViewSection3.RESPONSE_FIELDS[3])!!,
      lowStockVariant = reader.readString(ItemData.ViewSection3.RESPONSE_FIELDS[4])!!,
      fullBleedImageVariant = reader.readString(ItemData.ViewSection3.RESPONSE_FIELDS[5])!!,
      itemCardHideQuickAddPriceVariant = reader.readString(ItemData.ViewSection3.RESPONSE_FIELDS[6])!!,
      trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(ItemData.ViewSection3.RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)!!,
      servingSizeString = reader.readString(ItemData.ViewSection3.RESPONSE_FIELDS[8]),
      requestAddString = reader.readString(ItemData.ViewSection3.RESPONSE_FIELDS[9])
    )
  }
}
