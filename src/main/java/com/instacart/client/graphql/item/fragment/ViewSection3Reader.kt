package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

/**
 * Every field up to index 7 is required and throws on null; only the two view-section colors at
 * indexes 8 and 9 may be absent. valueLabel at index 7 is read as a custom type, so the cast
 * requires RESPONSE_FIELDS[7] to be a CustomTypeField, or it throws a ClassCastException.
 */
internal object ViewSection3Reader : (ResponseReader) -> ItemData.ViewSection3 {
  override fun invoke(reader: ResponseReader): ItemData.ViewSection3 {
    return ItemData.ViewSection3(
      __typename = reader.readString(ItemData.ViewSection3.RESPONSE_FIELDS[0])!!,
      image = reader.readObject(ItemData.ViewSection3.RESPONSE_FIELDS[1]) { reader ->
        ItemImageReader.invoke(reader)
      }!!,
      imageLabel = reader.readString(ItemData.ViewSection3.RESPONSE_FIELDS[2])!!,
      selectedBackgroundColor = reader.readString(ItemData.ViewSection3.RESPONSE_FIELDS[3])!!,
      selectedTextColor = reader.readString(ItemData.ViewSection3.RESPONSE_FIELDS[4])!!,
      textColor = reader.readString(ItemData.ViewSection3.RESPONSE_FIELDS[5])!!,
      value = reader.readString(ItemData.ViewSection3.RESPONSE_FIELDS[6])!!,
      valueLabel = reader.readCustomType<ICGraphQLMapWrapper>(ItemData.ViewSection3.RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)!!,
      viewSectionBackgroundColor = reader.readString(ItemData.ViewSection3.RESPONSE_FIELDS[8]),
      viewSectionBorderColor = reader.readString(ItemData.ViewSection3.RESPONSE_FIELDS[9])
    )
  }
}
