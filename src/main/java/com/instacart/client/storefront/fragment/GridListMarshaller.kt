/*
 * Writes a GridList into a ResponseWriter in the same field order that GridList.invoke reads,
 * indexing GridList.RESPONSE_FIELDS by position. The nested DataQuery and ViewSection are written
 * through small marshallers created on each call, and the DataQuery one hands its body to the
 * StorefrontDataQuery fragment's own marshaller.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class GridListMarshaller(
  private val list: GridList
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.apply {
      writeString(GridList.RESPONSE_FIELDS[0], list.__typename)
      writeString(GridList.RESPONSE_FIELDS[1], list.cta)
      writeObject(GridList.RESPONSE_FIELDS[2], dataQueryMarshaller(list.dataQuery))
      // Index 3 must be cast to CustomTypeField so that writeCustom can find the ID adapter, and a
      // null id is passed through unchanged.
      writeCustom(GridList.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, list.id)
      writeInt(GridList.RESPONSE_FIELDS[4], list.productLimit)
      writeString(GridList.RESPONSE_FIELDS[5], list.subTitle)
      writeString(GridList.RESPONSE_FIELDS[6], list.title)
      writeString(GridList.RESPONSE_FIELDS[7], list.disclaimer)
      writeObject(GridList.RESPONSE_FIELDS[8], viewSectionMarshaller(list.viewSection))
    }
  }

  /**
   * Returns a lambda marshaller that writeObject invokes when it writes the nested object. The
   * fragment writes its fields into that same writer.
   */
  private fun dataQueryMarshaller(dataQuery: GridList.DataQuery) = ResponseFieldMarshaller { writer ->
    with(dataQuery) {
      writer.writeString(GridList.DataQuery.RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(fragments.storefrontDataQuery.marshaller())
    }
  }

  private fun viewSectionMarshaller(viewSection: GridList.ViewSection) = ResponseFieldMarshaller { writer ->
    with(viewSection) {
      writer.writeString(GridList.ViewSection.RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(GridList.ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, trackingProperties)
    }
  }
}
