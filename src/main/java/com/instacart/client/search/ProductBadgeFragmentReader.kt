/*
 * Builds a ProductBadge fragment from a ResponseReader, reading the type name, text, text color,
 * background color and actions by their indices in RESPONSE_FIELDS. All five are required.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.ViewColor
import com.instacart.client.graphql.item.fragment.ProductBadge

internal object ProductBadgeFragmentReader : (ResponseReader) -> ProductBadge {
  public override fun invoke(reader: ResponseReader): ProductBadge {
    val RESPONSE_FIELDS = ProductBadge.RESPONSE_FIELDS
    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
    val text = reader.readString(RESPONSE_FIELDS[1])!!
    // The colors arrive as strings and are mapped to ViewColor through safeValueOf. A missing
    // string throws through !! before any mapping is done.
    val textColor = reader.readString(RESPONSE_FIELDS[2])!!.let { value ->
      ViewColor.safeValueOf(value)
    }
    val backgroundColor = reader.readString(RESPONSE_FIELDS[3])!!.let { value ->
      ViewColor.safeValueOf(value)
    }
    // The actions are a custom scalar typed as ICGraphQLMapWrapper and read through a
    // CustomTypeField cast.
    val actions =
        reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
    return ProductBadge(__typename, text, textColor, backgroundColor, actions)
  }
}
