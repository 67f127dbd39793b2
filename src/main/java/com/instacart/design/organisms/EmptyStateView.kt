/*
 * Empty-screen view that inflates its layout, starts with the image, description and action
 * hidden, and pads its top and bottom. setConfiguration passes an EmptyState through the single
 * setters. Those setters show or hide each view by whether its value is null or blank. The bottom
 * padding changes with whether an action is shown.
 */
package com.instacart.design.organisms

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Image
import com.instacart.design.atoms.TextColor
import com.instacart.design.databinding.DsInternalEmptyStateBinding
import com.instacart.design.view.ViewUtils

class EmptyStateView(context: Context) : ConstraintLayout(context) {

  lateinit var binding: DsInternalEmptyStateBinding

  init {
    LayoutInflater.from(context)
        .inflate(R.layout.ds_internal_empty_state, this)
    binding = DsInternalEmptyStateBinding.bind(this)

    ViewUtils.setTextColor(binding.titleView, TextColor.SECONDARY)
    ViewUtils.setTextColor(binding.descriptionView, TextColor.SECONDARY)
    ViewUtils.setTextColor(binding.actionView, TextColor.ACTION)

    // Hidden until a setter supplies content, so a view given only a title shows just the title.
    binding.imageView.isVisible = false
    binding.descriptionView.isVisible = false
    binding.actionView.isVisible = false

    val paddingTopPx = context.resources.getDimensionPixelSize(R.dimen.ds_space_36pt)
    val paddingBottomPx = context.resources.getDimensionPixelSize(R.dimen.ds_space_48pt)
    // Keeps the layout's horizontal padding and replaces top and bottom; the 48pt bottom matches
    // the no-action case in setActionText.
    setPadding(paddingLeft, paddingTopPx, paddingRight, paddingBottomPx)
  }

  /**
   * Sets image to image view. Hides image view when [image] is null.
   */
  fun setImage(image: Image?) {
    binding.imageView.isVisible = image != null
    image?.apply(binding.imageView)
  }

  fun setTitle(title: CharSequence?) {
    binding.titleView.text = title
  }

  /**
   * Hides description view when text is blank.
   */
  fun setDescription(description: CharSequence?) {
    // Text is assigned even when blank, so a whitespace-only string is set on the view but hidden.
    binding.descriptionView.text = description
    binding.descriptionView.isVisible = !description.isNullOrBlank()
  }

  /**
   * Hides action view when text is blank.
   */
  fun setActionText(action: CharSequence?) {
    val hasAction = !action.isNullOrBlank()
    binding.actionView.text = action
    binding.actionView.isVisible = hasAction
    // A visible action shrinks the bottom padding from 48pt to 40pt; passing null or blank text
    // restores 48pt.
    val paddingBottomPx = if (hasAction) {
      context.resources.getDimensionPixelSize(R.dimen.ds_space_40pt)
    } else {
      context.resources.getDimensionPixelSize(R.dimen.ds_space_48pt)
    }
    // paddingTop is read back, so the 36pt top from init is kept.
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottomPx)
  }

  fun setOnActionSelected(action: (() -> Unit)?) {
    ViewUtils.setOnClick(binding.actionView, action)
  }

  fun setConfiguration(model: EmptyState) {
    setImage(model.image)
    setTitle(model.title)
    setDescription(model.description)
    // With no action, null goes to both the text and the listener setters, which hides the action
    // view.
    setActionText(model.action?.text)
    setOnActionSelected(model.action?.onSelected)
  }
}
