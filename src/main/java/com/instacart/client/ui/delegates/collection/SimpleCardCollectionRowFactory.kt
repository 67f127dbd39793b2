/*
 * Inflates one simple card collection row per new view and returns a view instance whose bind
 * lambda fills the image, label and click action from each render model.
 */
package com.instacart.client.ui.delegates.collection

import androidx.viewbinding.ViewBinding
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.ui.delegates.ICSimpleCardCollectionRenderModel
import com.instacart.client.ui.delegates.impl.databinding.IcSimpleCardCollectionRowBinding

internal class SimpleCardCollectionRowFactory : (ICViewArguments) -> ICViewInstance<ICSimpleCardCollectionRenderModel> {

  override fun invoke(args: ICViewArguments): ICViewInstance<ICSimpleCardCollectionRenderModel> {
    // The binding is typed as the general ViewBinding, so the bind lambda casts it back to the
    // generated row binding before touching its views.
    val binding: ViewBinding = IcSimpleCardCollectionRowBinding.inflate(args.inflater, args.parent, false)

    // Every bind replaces the click listener, so a recycled row calls only the latest model's
    // onSelected. A null image leaves the image view as it was, and a null onSelected makes clicks
    // do nothing.
    return ICViewInstance(
        binding.root,
        null,
        bind = { data ->
          binding as IcSimpleCardCollectionRowBinding

          data.image?.apply(binding.image)

          binding.label.setText(data.title)
          binding.root.setOnClickListener { data.onSelected?.invoke() }
        }
    )
  }

}
