package com.instacart.client.minibrowse

import androidx.viewbinding.ViewBinding
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.api.modules.text.isNotEmpty
import com.instacart.client.core.toCharSequence
import com.instacart.client.minibrowse.databinding.IcMiniBrowseRowBinding

/**
 * Builds one mini browse row: inflates the binding once and binds each model into it.
 */
class MiniBrowseRowBuilder : (ICViewArguments) -> ICViewInstance<ICMiniBrowseRenderModel> {
  override fun invoke(arguments: ICViewArguments): ICViewInstance<ICMiniBrowseRenderModel> {
    val view: ViewBinding = IcMiniBrowseRowBinding.inflate(arguments.inflater, arguments.parent, false)

    return ICViewInstance(view.root, null, bind = { model: ICMiniBrowseRenderModel ->
      val binding = view as IcMiniBrowseRowBinding

      if (model.title.isNotEmpty()) {
        // The title is only set when non-empty, so a reused row keeps the text of the last model
        // that had one.
        binding.title.text = model.title.toCharSequence(arguments.context)
      }

      binding.cards.listAdapter.submitList(model.cards)
    })
  }
}
