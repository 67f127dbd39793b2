/*
 * Binds an ICRetailerRowData to a reusable retailer row: bind fills the logo, name, description,
 * item-availability line, call-to-action arrow, up to two service badges and two status badges,
 * then sets the row's minimum height. bind calls the two badge helpers once per badge slot, and
 * each helper hides its view when its slot is empty. onFinishInflate must run before bind, since
 * it creates the logo controller that bind uses first.
 */
package com.instacart.client.retailerrow.pickup

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import android.content.res.ColorStateList
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.bindView
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.views.text.updateCompoundDrawables
import com.instacart.client.icon.ICIcon
import com.instacart.client.retailer.ICRetailerLogoController
import com.instacart.client.retailerrow.ICRetailerBadge
import com.instacart.client.retailerrow.ICRetailerRowData
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils
import com.instacart.snacks.utils.SnacksUtils
import com.instacart.design.internal.tint
import com.instacart.client.core.views.setRoundBackgroundBorder
import com.instacart.client.core.views.setRoundBackgroundColor

class ICRetailerRowView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {

  /**
   * Assigned only in onFinishInflate outside edit mode; calling bind before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var controller: ICRetailerLogoController

  private val warehouseLogoView by bindView<ImageView>(R.id.ic__retailer_image_retailerlogo)
  private val name by bindView<TextView>(R.id.ic__retailer_name)
  private val description by bindView<TextView>(R.id.ic__retailer_description)
  private val itemAvailabilityText by bindView<TextView>(R.id.ic__retailer_text_item_availability)
  private val badge1 by bindView<TextView>(R.id.storechooser_badge_1)
  private val badge2 by bindView<TextView>(R.id.storechooser_badge_2)
  private val statusBadge1 by bindView<TextView>(R.id.storechooser_status_badge_1)
  private val statusBadge2 by bindView<TextView>(R.id.storechooser_status_badge_2)
  private val ctaArrow by bindView<ImageView>(R.id.storechooser_green_arrow)
  /**
   * Read during construction, after FrameLayout has applied any minHeight from the attributes, so
   * it keeps the layout's own minimum for rows that don't ask for the taller height.
   */
  private val baseMinimumHeight = minimumHeight

  fun bind(data: ICRetailerRowData) {
    controller.showImage(data.logo)
    name.text = data.name
    description.text = data.description
    description.isVisible = data.description.isNotBlank()

    // When itemAvailability is null, the old label, color and icon stay on the view, but the
    // visibility check below hides it.
    data.itemAvailability?.let { itemAvailability ->
      itemAvailabilityText.text = itemAvailability.label
      // A color that ICColorUtils cannot parse falls back to the tertiary text color, which is
      // also used to tint the icon.
      val color = ICColorUtils.parse(itemAvailability.color) ?: ContextCompat.getColor(context, R.color.ic__text_tertiary)
      itemAvailabilityText.setTextColor(color)
      val iconSize = SnacksUtils.dpToPx(16, context)
      val icon = ICIcon.fromSnacks(itemAvailability.icon, false)?.toDrawable(context)
        ?.tint(color)
        ?.let { drawable ->
          val iconPadding = SnacksUtils.dpToPx(2, context)
          // The 2dp top inset shifts the icon down, and the bounds are set explicitly to 16dp wide
          // by 18dp tall; at 3x density that is 48 by 54 pixels.
          InsetDrawable(drawable, 0, iconPadding, 0, 0).apply {
            setBounds(0, 0, iconSize, iconPadding + iconSize)
          }
        }
      itemAvailabilityText.updateCompoundDrawables(icon)
      itemAvailabilityText.compoundDrawablePadding = SnacksUtils.dpToPx(4, context)
    }
    itemAvailabilityText.isVisible = !data.itemAvailability?.label.isNullOrBlank()

    // The arrow is shown only when the data has a ctaIcon, so a reused row without one hides it.
    ctaArrow.isVisible = data.ctaIcon != null
    data.ctaIcon?.let { cta ->
      ctaArrow.isVisible = true
      // If the icon name does not resolve, the arrow keeps whatever drawable it already had.
      ICIcon.fromSnacks(cta.name, false)?.toDrawable(context)?.let {
        ctaArrow.setImageDrawable(it)
      }
      val tintColor = ContextCompat.getColor(context, R.color.ic__success)
      // An unparsable cta color falls back to the success color as the tint.
      ctaArrow.imageTintList = ColorStateList.valueOf(ICColorUtils.parse(cta.color, tintColor))
    }

    // Only the first two entries of each badge list are shown; a list with fewer entries hides the
    // unused badge views.
    bindServiceTypeBadge(badge1, data.serviceBadges.getOrNull(0))
    bindServiceTypeBadge(badge2, data.serviceBadges.getOrNull(1))
    bindStatusBadge(statusBadge1, data.statusBadges.getOrNull(0))
    bindStatusBadge(statusBadge2, data.statusBadges.getOrNull(1))

    // Height is raised for increasedRowHeight and restored otherwise, so a reused row does not
    // keep 104dp.
    if (data.increasedRowHeight) {
      minimumHeight = ILDisplayUtils.dpToPx(104)
    } else {
      minimumHeight = baseMinimumHeight
    }
  }

  fun bindServiceTypeBadge(view: TextView, badge: ICRetailerBadge?) {
    view.isVisible = badge != null
    if (badge != null) {
      view.text = badge.label
      view.setTextColor(badge.color)
      val borderWidth = SnacksUtils.dpToPx(1, context).toFloat()
      // Service badges are outlined: the text and the 1dp border share the badge color.
      view.setRoundBackgroundBorder(badge.color, borderWidth, borderWidth / 2, SnacksUtils.dpToPx(4, context))
    }
  }

  fun bindStatusBadge(view: TextView, badge: ICRetailerBadge?) {
    view.isVisible = badge != null
    if (badge != null) {
      view.text = badge.label
      // Status badges are filled with the badge color instead of outlined.
      view.setRoundBackgroundColor(badge.color)
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Layout previews skip the ripple and the logo controller.
    if (isInEditMode) {
      return
    }

    foreground = when {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> ICRippleUtils.rounded(this)
      else -> ICRippleUtils.rounded(this)
    }

    controller = ICRetailerLogoController(warehouseLogoView, null)
  }
}
