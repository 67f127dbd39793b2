/*
 * Builds a list adapter delegate that shows an extra-large item card, wrapped by the trackable-row
 * factory so that the list handles ICTrackableRow models. The inner delegate is built first, with
 * a differ and with span count and accessibility counting left unset. It is then passed to
 * decorate, which produces the returned delegate. Each inflated view gets a transparent ripple
 * background and the fixed size given to createDelegate. Each bind passes the model to the card.
 */
package com.instacart.client.ui.itemcards

import androidx.core.view.updateLayoutParams
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.diff.toDiffer
import com.instacart.client.ui.databinding.IcItemCardBinding
import com.instacart.design.itemcard.ItemCard

class ICItemCardXLDelegateFactoryImpl(
    val trackableDelegateFactory: ICTrackableRowDelegateFactory
) : ICItemCardXLDelegateFactory {
  override fun createDelegate(
      index: Int?,
      layoutHeight: Int,
      layoutWidth: Int
  ): ICAdapterDelegate<*, ICTrackableRow<ItemCard.XL>> {
    val builder = ICAdapterDelegate.builder(ItemCard.XL::class.java, null)
    builder.differ = ItemCard.ItemCallback().toDiffer()
    builder.spanCount = null
    builder.shouldCountForAccessibility = null
    // The built delegate is typed on ItemCard.XL, and decorate lifts it to the trackable row type
    // that the return type requires.
    return trackableDelegateFactory.decorate(
        typeDelegate = builder.build { args ->
          val binding = IcItemCardBinding.inflate(args.inflater, args.parent, false)
          binding.rootView.background = ICRippleUtils.createTransparent(binding.rootView)
          // The size is set once, when the view is inflated, so every row from this delegate keeps
          // the height and width passed to createDelegate. The layout params come from the parent,
          // because inflate is given the parent with attachToRoot false.
          binding.rootView.updateLayoutParams {
            height = layoutHeight
            width = layoutWidth
          }

          ICViewInstance(
              binding.root,
              null,
              bind = { binding.rootView.setConfiguration(it) }
          )
        }
    )
  }
}
