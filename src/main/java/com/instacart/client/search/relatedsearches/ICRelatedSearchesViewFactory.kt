/*
 * Builds one related-search row by inflating its layout against the given parent and wrapping the
 * root view.
 */
package com.instacart.client.search.relatedsearches

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.search.databinding.IcRelatedSearchesBinding

class ICRelatedSearchesViewFactory : (ICViewArguments) -> ICViewInstance<ICRelatedSearchesRenderModel> {
  override fun invoke(arguments: ICViewArguments): ICViewInstance<ICRelatedSearchesRenderModel> {
    // Inflates without attaching and fails on a missing image or term view.
    val binding = IcRelatedSearchesBinding.inflate(arguments.inflater, arguments.parent, false)
    val root = binding.root
    // Render models reach this view only through the binder, which shares this binding.
    return ICViewInstance(root, null, null, ICRelatedSearchesBinder(binding))
  }
}
