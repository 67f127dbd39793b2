/*
 * Builds Hints by reading the eight string fields by their RESPONSE_FIELDS position. Each read is
 * asserted with !!, so a single missing string throws a NullPointerException and no partial Hints
 * is built.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseReader

internal object HintsReader : Function1<ResponseReader, GlobalHomeLayoutQuery.Hints> {

  /**
   * Named arguments are evaluated top to bottom, so the reads happen in index order from 0 to 7,
   * which is the same order HintsMarshaller writes them in.
   */
  override fun invoke(reader: ResponseReader): GlobalHomeLayoutQuery.Hints {
    return GlobalHomeLayoutQuery.Hints(
        __typename = reader.readString(GlobalHomeLayoutQuery.Hints.RESPONSE_FIELDS[0])!!,
        searchHintString = reader.readString(GlobalHomeLayoutQuery.Hints.RESPONSE_FIELDS[1])!!,
        shopConsolidatedHeaderNavVariant = reader.readString(GlobalHomeLayoutQuery.Hints.RESPONSE_FIELDS[2])!!,
        storeFloatingTabV1Variant = reader.readString(GlobalHomeLayoutQuery.Hints.RESPONSE_FIELDS[3])!!,
        autofocusSearchbarVariant = reader.readString(GlobalHomeLayoutQuery.Hints.RESPONSE_FIELDS[4])!!,
        inspirationContentFeedVariant = reader.readString(GlobalHomeLayoutQuery.Hints.RESPONSE_FIELDS[5])!!,
        storefrontHeaderVisualRefreshVariant = reader.readString(GlobalHomeLayoutQuery.Hints.RESPONSE_FIELDS[6])!!,
        storefrontTransitionVisualRefreshVariant = reader.readString(GlobalHomeLayoutQuery.Hints.RESPONSE_FIELDS[7])!!
    )
  }
}
