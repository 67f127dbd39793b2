/*
 * Writes all eight Hints strings in RESPONSE_FIELDS order, pairing index n with the nth
 * constructor field. Every value is non-null by type, so no null branch is needed here.
 * GlobalNavMarshaller creates an instance only when hints is non-null.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class HintsMarshaller(

    private val hints: GlobalHomeLayoutQuery.Hints
) : ResponseFieldMarshaller {

  /**
   * The pairing of indices to properties is hard-coded, so reordering Hints.RESPONSE_FIELDS would
   * write each value under another field's name without any error.
   */
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GlobalHomeLayoutQuery.Hints.RESPONSE_FIELDS[0], hints.__typename)
    writer.writeString(GlobalHomeLayoutQuery.Hints.RESPONSE_FIELDS[1], hints.searchHintString)
    writer.writeString(GlobalHomeLayoutQuery.Hints.RESPONSE_FIELDS[2], hints.shopConsolidatedHeaderNavVariant)
    writer.writeString(GlobalHomeLayoutQuery.Hints.RESPONSE_FIELDS[3], hints.storeFloatingTabV1Variant)
    writer.writeString(GlobalHomeLayoutQuery.Hints.RESPONSE_FIELDS[4], hints.autofocusSearchbarVariant)
    writer.writeString(GlobalHomeLayoutQuery.Hints.RESPONSE_FIELDS[5], hints.inspirationContentFeedVariant)
    writer.writeString(GlobalHomeLayoutQuery.Hints.RESPONSE_FIELDS[6], hints.storefrontHeaderVisualRefreshVariant)
    writer.writeString(GlobalHomeLayoutQuery.Hints.RESPONSE_FIELDS[7], hints.storefrontTransitionVisualRefreshVariant)
  }
}
