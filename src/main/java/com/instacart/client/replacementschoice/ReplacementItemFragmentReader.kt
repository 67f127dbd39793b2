/*
 * Reads a ReplacementItem fragment by passing the reader to ReplacementItem.invoke, the same call
 * AltItemFragmentReader makes.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.replacementschoice.fragment.ReplacementItem

internal object ReplacementItemFragmentReader : Function1<ResponseReader, ReplacementItem> {
  override fun invoke(reader: ResponseReader): ReplacementItem = ReplacementItem.invoke(reader)
}
