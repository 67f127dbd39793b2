/*
 * Reads a ReplacementItem fragment by passing the response reader straight to
 * ReplacementItem.invoke.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.replacementschoice.fragment.ReplacementItem

internal object AltItemFragmentReader : Function1<ResponseReader, ReplacementItem> {
  override fun invoke(reader: ResponseReader): ReplacementItem = ReplacementItem.invoke(reader)
}
