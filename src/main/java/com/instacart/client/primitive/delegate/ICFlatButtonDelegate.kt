/*
 * Binds a RenderModel to an icon-only flat button in a RecyclerView row, with margins from the
 * model, an icon looked up by name and tinted, an accessibility description and a click handler.
 * isForObject routes RenderModel items here, and onCreate inflates the row into a ViewHolder
 * holding the container and the ImageView. onBind sets margins, tag, button data and icon on each
 * bind.
 */
package com.instacart.client.primitive.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.primitive.ICButton
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.ICColor
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.views.ICHasMargins
import com.instacart.client.core.views.ICHasTag
import com.instacart.client.starmarket.R
import com.instacart.design.icon.Icon
import com.instacart.design.internal.tint
import com.instacart.client.primitive.bind

class ICFlatButtonDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    val view = ICViewGroups.inflate<View>(parent, R.layout.ic__primitive_flat_button, false)
    return ViewHolder(view)
  }

  /**
   * The casts depend on isForObject having matched, and margins are applied to the whole row
   * before the button itself is bound.
   */
  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    with(holder as ViewHolder) {
      val renderModel = item as RenderModel
      renderModel.updateMargins(itemView)
      renderModel.tag?.let {
        buttonContainer.tag = it
      }
      val button = renderModel.button
      val layoutParams = buttonView.layoutParams as ViewGroup.MarginLayoutParams
      buttonView.bind(button, layoutParams)

      val icon = button.icon
      // A null or blank icon name clears the image, so a recycled row shows no stale icon.
      if (icon.isNullOrBlank()) {
        buttonView.setImageDrawable(null)
      } else {
        // Without a parsable override, the icon is tinted with ic__text_primary.
        val iconColor = ICColorUtils.parse(button.iconColorOverride)
          ?.let { ICColor(it.toInt()) }
          ?.colorInt
          ?: ContextCompat.getColor(ICRecyclerViews.getContext(this), R.color.ic__text_primary)

        var iconDrawable = Icon.fromName(icon)
          ?.toDrawable(ICRecyclerViews.getContext(this))
          ?.tint(iconColor)
        // A null here means either the name is not a known Icon or its drawable could not be
        // built. Only "arrowLargeLeft" has a fallback; other names end with no image.
        if (iconDrawable == null) {
          val context = ICRecyclerViews.getContext(this)
          iconDrawable = when (icon) {
            "arrowLargeLeft" -> {
              // The large left arrow falls back to the regular left arrow.
              Icon.ARROW_LEFT.toDrawable(context)?.tint(iconColor)
            }
            else -> null
          }
        }

        buttonView.setImageDrawable(iconDrawable)
      }
      // This is set on every bind, so a button without an accessibility description gets a null
      // description rather than the previous row's.
      buttonView.contentDescription = renderModel.button.iconAccessibilityDescription
      buttonView.setOnClickListener { renderModel.onClick(button) }
    }
  }

  /**
   * By default the row gets 16 dp horizontal and 0 dp vertical margins through updateMargins.
   */
  data class RenderModel(
    override val tag: String? = null,
    override val horizontalDp: Int = 16,
    override val verticalDp: Int = 0,
    val button: ICButton,
    val onClick: (ICButton) -> Unit
  ) : ICHasTag, ICHasMargins

  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val buttonContainer: View = itemView.findViewById(R.id.ic__primitive_flat_button_container)
    val buttonView: ImageView = itemView.findViewById(R.id.button)
  }
}
