/*
 * Builds that delegate by passing the ReplacementCard composable to the injected compose delegate
 * factory, with a differ that tells the list which cards are the same item and whether their
 * contents changed.
 */
package com.instacart.client.replacements.ui

import androidx.compose.ui.unit.dp
import com.instacart.client.compose.delegates.ICComposeDelegateFactory
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer

val ReplacementPaddingBetweenCards = 8.dp

class ICReplacementsRowAdapterDelegateFactoryImpl(
    private val composeDelegateFactory: ICComposeDelegateFactory
) : ICReplacementsRowAdapterDelegateFactory {

  override fun delegate(): ICAdapterDelegate<*, ICReplacementCardSpec> {
    return composeDelegateFactory.fromComposable(
        modelType = ICReplacementCardSpec::class.java,
        differ = object : ICDiffer<ICReplacementCardSpec> {
          // Identity is the key alone, so a card whose other fields change counts as an update
          // rather than a removal plus an insertion.
          override fun areItemsTheSame(oldItem: ICReplacementCardSpec, newItem: ICReplacementCardSpec): Boolean =
              oldItem.key == newItem.key

          override fun areContentsTheSame(oldItem: ICReplacementCardSpec, newItem: ICReplacementCardSpec): Boolean =
              oldItem == newItem

          // The payload is the whole new spec, not a field-level diff.
          override fun getChangePayload(oldItem: ICReplacementCardSpec, newItem: ICReplacementCardSpec): Any =
              newItem
        }
    ) {
      ReplacementCard(spec = it)
    }
  }
}
