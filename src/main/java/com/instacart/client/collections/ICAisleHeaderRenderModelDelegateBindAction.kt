/*
 * Fills an inflated aisle header row from a model: the title goes to the leading text and the
 * action label to the action text.
 */
package com.instacart.client.collections

import android.view.View
import androidx.viewbinding.ViewBinding
import com.instacart.client.collections.databinding.IcCollectionsAisleHeaderRowBinding
import com.instacart.library.util.isNotNullOrEmpty

class ICAisleHeaderRenderModelDelegateBindAction(private val binding: ViewBinding) : (Any) -> Unit {
  override fun invoke(model: Any) {
    // Both casts throw ClassCastException if any other binding or model type is passed in.
    val rowBinding = binding as IcCollectionsAisleHeaderRowBinding
    val leadingText = rowBinding.leadingText
    val headerModel = model as ICAisleHeaderRenderModel
    leadingText.text = headerModel.title
    rowBinding.actionText.text = headerModel.actionLabel
    val actionText = rowBinding.actionText
    // A null or empty label hides the action text with GONE, so it takes no space.
    actionText.visibility = if (headerModel.actionLabel.isNotNullOrEmpty()) View.VISIBLE else View.GONE
  }

}
