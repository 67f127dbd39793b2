/*
 * Copies a render model's term into the row's term text view; the thumbnail and click handler are
 * not bound here.
 */
package com.instacart.client.search.relatedsearches

import com.instacart.client.search.databinding.IcRelatedSearchesBinding
import kotlin.Unit

class ICRelatedSearchesBinder(private val binding: IcRelatedSearchesBinding) : (ICRelatedSearchesRenderModel) -> Unit {
  override fun invoke(renderModel: ICRelatedSearchesRenderModel) {
    binding.term.text = renderModel.term
  }
}
