/*
 * Inflates the row binding once and returns a view instance. Its bind callback writes the model's
 * title and submits the model's cards to the nested card recycler.
 */
package com.instacart.client.minibrowse

import androidx.viewbinding.ViewBinding
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.api.modules.text.isNotEmpty
import com.instacart.client.core.toCharSequence
import com.instacart.client.minibrowse.databinding.IcMiniBrowseRowBinding

class MiniBrowseRowBuilder : (ICViewArguments) -> ICViewInstance<ICMiniBrowseRenderModel> {
  override fun invoke(arguments: ICViewArguments): ICViewInstance<ICMiniBrowseRenderModel> {
    val view: ViewBinding = IcMiniBrowseRowBinding.inflate(arguments.inflater, arguments.parent, false)

    return ICViewInstance(view.root, null, bind = { model: ICMiniBrowseRenderModel ->
      val binding = view as IcMiniBrowseRowBinding

      if (model.title.isNotEmpty()) {
        // The title is set when non-empty and cleared otherwise, so a reused row never shows
        // the text of a previous model.
        binding.title.text = model.title.toCharSequence(arguments.context)
      } else {
        binding.title.text = ""
      }

      binding.cards.listAdapter.submitList(model.cards)
    })
  }
}
