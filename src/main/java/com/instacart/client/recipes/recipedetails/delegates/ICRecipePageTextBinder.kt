/*
 * Fills the page text layout from a text render model. It applies the model's style to the
 * description view, then the line height, then the text, so the text shows in the final style.
 */
package com.instacart.client.recipes.recipedetails.delegates

import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding
import com.instacart.client.recipes.recipedetails.impl.databinding.IcPageTextLayoutBinding

internal class ICRecipePageTextBinder(private val binding: ViewBinding) : (Any) -> Unit {

  override fun invoke(
    new: Any,
  ) {
    // Both casts throw ClassCastException if a different binding or model type reaches this
    // binder.
    binding as IcPageTextLayoutBinding
    new as ICRecipePageTextRenderModel

    binding.description.apply {
      val styleResId = new.styleResId
      TextViewCompat.setTextAppearance(this, styleResId)
      // Apply the style's line height separately, only when the style defines one.
      val lineHeight = context.obtainStyledAttributes(styleResId, intArrayOf(com.stripe.android.R.attr.lineHeight)).run {
        // The -1 default means the style defines no line height. The attribute array must be
        // recycled after it is read.
        val marginLineHeight = getDimensionPixelSize(0, -1)
        recycle()
        marginLineHeight
      }
      if (lineHeight > 0) {
        TextViewCompat.setLineHeight(this, lineHeight)
      }
    }

    binding.description.text = new.text.asText(binding.description)
  }
}
