/*
 * Binds the single-line lockup row. It only casts the binding and model, throwing on a mismatch,
 * and sets no view content.
 */
package com.instacart.client.recipes.recipedetails.delegates

import androidx.viewbinding.ViewBinding
import com.instacart.client.recipes.recipedetails.impl.databinding.IcSingleLinePageLockupTextBinding

internal class ICSingleLinePageTextLockupBinder(private val binding: ViewBinding) : (Any) -> Unit {

  override fun invoke(
    new: Any,
  ) {
    binding as IcSingleLinePageLockupTextBinding
    new as ICSingleLinePageTextLockupRenderModel
  }
}
