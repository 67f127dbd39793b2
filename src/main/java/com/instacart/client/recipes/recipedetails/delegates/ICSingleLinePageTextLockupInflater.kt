/*
 * Creates one single-line lockup row. It inflates the lockup layout binding against the given
 * parent without attaching it, then pairs the root view with a binder for lockup render models.
 */
package com.instacart.client.recipes.recipedetails.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.recipes.recipedetails.impl.databinding.IcSingleLinePageLockupTextBinding

class ICSingleLinePageTextLockupInflater : (ICViewArguments) -> ICViewInstance<ICSingleLinePageTextLockupRenderModel> {
  override fun invoke(builder: ICViewArguments): ICViewInstance<ICSingleLinePageTextLockupRenderModel> {
    val inflater = builder.inflater
    val parent = builder.parent
    // Passing false keeps the view detached, so the recycler can add it to the parent itself.
    val binding = IcSingleLinePageLockupTextBinding.inflate(inflater, parent, false)
    return ICViewInstance<ICSingleLinePageTextLockupRenderModel>(
      view = binding.root,
      bind = ICSingleLinePageTextLockupBinder(binding),
    )
  }
}
