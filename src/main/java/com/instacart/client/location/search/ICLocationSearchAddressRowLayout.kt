/*
 * Renders an ICLocationSearchAddress as a tinted icon and up to two text lines. onFinishInflate
 * sets the icon background once. bind is then called for each item to fill the text, tint the icon
 * and build the content description.
 */
package com.instacart.client.location.search

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R
import com.instacart.design.internal.tint

class ICLocationSearchAddressRowLayout @JvmOverloads constructor(
  context: Context, 
  attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
  private val addressTypeImage: ImageView by bindView(R.id.ic__pickup_location_icon)
  private val line1: TextView by bindView(R.id.ic__core_text_street)
  private val line2: TextView by bindView(R.id.ic__core_text_secondary_address_line)

  fun bind(item: ICLocationSearchAddress) {
    when (item) {
      is ICLocationSearchAddress.CurrentLocation -> {
        // For this case line1 is a string resource id, so it must be resolved before display.
        line1.text = context.getString(item.line1)
      }
      is ICLocationSearchAddress.Address -> {
        line1.text = item.line1
      }
    }

    line2.text = item.line2
    addressTypeImage.setImageDrawable(
      item.icon.toDrawable(context).tint(
        ContextCompat.getColor(context, R.color.ic__text_on_accent)
      )
    )
    // Blank secondary text hides the view, so the row collapses to a single line.
    line2.isGone = item.line2.isBlank()

    contentDescription = "${line1.text as String}, ${line2.text as String}, "
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // In the layout editor preview, resource-backed setup is skipped.
    if (isInEditMode) return

    addressTypeImage.setBackgroundResource(R.drawable.ic__address_icon_background_pickup)
  }
}
