/*
 * Builds the list delegate that renders an external button row from an
 * ICExternalButtonRenderModel. Each created view inflates its own binding, and every bind pushes
 * the model's colors, text, loading and enabled state, click action and icon onto the button.
 */
package com.instacart.client.ui.delegates

import android.graphics.drawable.InsetDrawable
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.starmarket.R
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.ui.delegates.impl.databinding.IcExternalButtonRowBinding
import com.instacart.design.internal.tint
import com.instacart.design.view.ViewUtils

class ICExternalButtonDelegateFactoryImpl : ICExternalButtonDelegateFactory {
  override fun createDelegate(): ICAdapterDelegate<*, ICExternalButtonRenderModel> {
    val builder = ICAdapterDelegate.builder(ICExternalButtonRenderModel::class.java, null)
    // Rows are compared through ICIdentifiableDiffer, which works with the model's id field.
    builder.differ = ICIdentifiableDiffer
    builder.spanCount = null
    builder.shouldCountForAccessibility = null
    return builder.build { args ->
      val binding = IcExternalButtonRowBinding.inflate(args.inflater, args.parent, false)
      ICViewInstance(binding.root, null) { model: ICExternalButtonRenderModel ->
        with(binding.root) {
          // The background color is resolved against the button view itself, so it uses that
          // view's context.
          setButtonBackground(model.backgroundColor.value(this))
          setTextColor(model.textColor)
          setButtonText(model.text)
          setLoading(model.isLoading)
          setEnabled(model.isEnabled)
          ViewUtils.setOnClick(this, model.onTap)

          val iconColor = model.iconColor.value(binding.root)
          val iconDrawable = model.icon.toDrawable(args.context)

          // Right inset keeps a gap between the icon and the button text.
          val iconInsCore = args.context.resources.getDimensionPixelSize(R.dimen.ds_space_1)
          // Only the right edge gets padding; left, top and bottom stay at zero.
          val inset = InsetDrawable(iconDrawable, 0, 0, iconInsCore, 0)
          // The tint is applied to the inset wrapper, so the color reaches the icon with its
          // padding.
          setIcon(inset.tint(iconColor))
        }
      }
    }
  }
}
