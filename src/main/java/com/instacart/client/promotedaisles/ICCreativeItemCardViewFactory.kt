/*
 * Inflates the creative card layout under the adapter's parent without attaching it and wraps it
 * in a view binding. It returns a view instance whose bind step is a CreativeItemCardBinder
 * holding that binding.
 */
package com.instacart.client.promotedaisles

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.promotedaisles.databinding.IcCreativeItemCardBinding

internal class ICCreativeItemCardViewFactory : (ICViewArguments) -> ICViewInstance<ICCreativeItemCard> {
  override fun invoke(args: ICViewArguments): ICViewInstance<ICCreativeItemCard> {
    val root = args.inflater.inflate(R.layout.ic__creative_item_card, args.parent, false)
    val viewBinding = IcCreativeItemCardBinding.bind(root)
    return ICViewInstance(
      viewBinding.root,
      null,
      bind = CreativeItemCardBinder(viewBinding),
    )
  }
}
