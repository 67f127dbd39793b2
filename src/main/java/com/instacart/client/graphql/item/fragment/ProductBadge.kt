/*
 * Holds a product badge's label text, two enum colors and JSON tracking properties, plus the field
 * table that ProductBadgeMarshaller indexes by position.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.ResponseField
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ViewColor

data class ProductBadge(
  val __typename: String,
  val labelString: String,
  val backgroundColor: ViewColor,
  val labelColor: ViewColor,
  val trackingProperties: ICGraphQLMapWrapper
) {
  companion object {
    /**
     * Entry order matters because the marshaller addresses entries 0 to 4 by index; every field is
     * non-null, and trackingProperties uses the JSON custom type.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("labelString", "labelString", null, false, null),
      ResponseField.forEnum("backgroundColor", "backgroundColor", null, false, null),
      ResponseField.forEnum("labelColor", "labelColor", null, false, null),
      ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null)
    )
  }
}
