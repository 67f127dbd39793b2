/*
 * Fills the service-type layout from a render model: it shows exactly one of the switch or the
 * single-option group, then shows, hides and styles the availability icon and label. Both the
 * binding and the value are cast unchecked, so passing any other binding or model type throws
 * ClassCastException.
 */
package com.instacart.client.storefront.header.servicetype

import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.impl.databinding.IcStorefrontServiceTypeWithAvailabilityBinding
import com.instacart.design.view.ViewUtils
import com.instacart.design.internal.tint

class ServiceTypeBinder(
    private val viewBinding: ViewBinding
) : (Any?) -> Unit {

  override fun invoke(value: Any?) {
    val binding = viewBinding as IcStorefrontServiceTypeWithAvailabilityBinding
    val renderData = value as ICServiceTypeWithAvailabilityRenderModel

    // The when covers both sealed subclasses, and each branch sets both visibilities, so a view
    // bound earlier with the other option doesn't keep it showing.
    when (val options = renderData.serviceOptions) {
      is ICServiceTypeWithAvailabilityRenderModel.ServiceOptions.Double -> {
        binding.serviceTypeSwitch.isVisible = true
        binding.serviceTypeSingleGroup.isVisible = false
        binding.serviceTypeSwitch.bind(options.switch)
      }
      is ICServiceTypeWithAvailabilityRenderModel.ServiceOptions.Single -> {
        binding.serviceTypeSwitch.isVisible = false
        binding.serviceTypeSingleGroup.isVisible = true
        binding.serviceTypeSingleIcon.setImageDrawable(options.icon.toDrawable(binding.root.context))
        binding.serviceTypeSingleText.text = options.text
      }
    }

    val availability = renderData.availability
    if (availability == null) {
      binding.availabilityIcon.isVisible = false
      binding.availabilityLabel.isVisible = false
    } else {
      binding.availabilityLabel.isVisible = true
      if (availability.icon != null) {
        // One resolved color tints the icon and the label text, so the two always match when an
        // icon is present.
        val color = availability.labelColor.value(binding.root)
        val icon = availability.icon.toDrawable(binding.root.context)
        binding.availabilityIcon.setImageDrawable(icon?.tint(color))
        binding.availabilityIcon.isVisible = true
        binding.availabilityLabel.setTextColor(color)
      } else {
        binding.availabilityIcon.isVisible = false
        // Apply the body text appearance, including its line height
        val label = binding.availabilityLabel
        // The line height is read separately from the same style and applied only when it resolves
        // to a positive pixel size, because -1 is the fallback for a missing attribute.
        TextViewCompat.setTextAppearance(label, R.style.ds_body_small_1)
        val attributes = label.context.obtainStyledAttributes(R.style.ds_body_small_1, intArrayOf(R.attr.lineHeight))
        val lineHeight = attributes.getDimensionPixelSize(0, -1)
        attributes.recycle()
        if (lineHeight > 0) {
          TextViewCompat.setLineHeight(label, lineHeight)
        }
      }
    }
    // These lines also run when availability is null, so the click handler and text are then set
    // to null.
    binding.availabilityLabel.setBackgroundResource(R.drawable.ds_selector_ripple)
    ViewUtils.setOnClick(binding.availabilityLabel, availability?.onSelected)
    binding.availabilityLabel.text = availability?.label
  }
}
