/*
 * Fills one autosuggest term row from its render model each time the row is bound. The row's text,
 * content description, start image, end icon and click listener are set or cleared on every call,
 * so a reused row keeps nothing from its last item.
 */
package com.instacart.client.autosuggest

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.instacart.client.autosuggest.impl.databinding.IcAutosuggestTermBinding
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.util.setOnClickListener

internal class AutosuggestTermBinder(
    private val binding: ViewBinding
) : (Any) -> Unit {
  override fun invoke(uiModel: Any) {
    // Both casts throw if given any other model or binding type, so this binder only works on rows
    // made by AutosuggestTermViewCreator.
    uiModel as ICAutosuggestTermRenderModel
    val binding = binding as IcAutosuggestTermBinding
    binding.term.setFormattedText(uiModel.term)
    binding.root.contentDescription = uiModel.contentDescription
    val startImage = uiModel.thumbnail
    // A null thumbnail clears the start image, so a reused row shows no earlier image.
    if (startImage != null) {
      startImage.apply(binding.startImage)
    } else {
      binding.startImage.setImageBitmap(null)
    }
    if (uiModel.iconRes != null) {
      binding.endIcon.setImageResource(uiModel.iconRes)
      binding.endIcon.isVisible = true
    } else {
      // With no icon, the end view is cleared and set to gone, so it takes up no space in the row.
      binding.endIcon.setImageBitmap(null)
      binding.endIcon.isGone = true
    }
    binding.root.setOnClickListener(uiModel.onClick)
  }
}
