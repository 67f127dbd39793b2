/*
 * Renders one product row of the reorder list. The delegate claims RenderModel items and binds the
 * image, name, units, price, quantity and click callbacks into a Holder. RenderModel carries both
 * the display data and the callbacks, so the holder only forwards clicks. The in-cart flag chooses
 * between the quantity badge and the quick-add button. The Holder also contains an inline quantity
 * picker drawn by a reused ICQuantityPickerViewController. The dismiss callback from the latest
 * bind is stored in a field, so that activity-wide touches outside the picker, or a loss of
 * accessibility focus, can close it.
 */
package com.instacart.client.reorder.delegate

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.loadAny
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.isAppInDarkMode
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.core.views.util.ICViewUtils
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.views.util.setOnAccessibilityFocusLost
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.items.quantity.ICQuantityPickerContainer
import com.instacart.client.items.quantity.ICQuantityPickerRenderModel
import com.instacart.client.items.quantity.ICQuantityPickerViewController
import com.instacart.client.models.ICIdentifiable
import com.instacart.library.network.images.roundCornersAsPercent
import com.instacart.client.starmarket.R
import com.instacart.snacks.utils.SnacksUtils

internal class ICReorderItemDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

  /**
   * Only RenderModel items are routed here, which is what makes the unchecked casts in onBind
   * hold.
   */
  override fun isForObject(item: Any): Boolean = item is RenderModel

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return Holder(parent.inflate(R.layout.ic__reorder_item))
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    (holder as Holder).bind(item as RenderModel)
  }

  class Holder(
    itemView: View
  ) : RecyclerView.ViewHolder(itemView) {
    val image: ImageView = itemView.findViewById(R.id.ic__image)
    val name = itemView.findViewById<TextView>(R.id.ic__name)
    val units = itemView.findViewById<TextView>(R.id.ic__units)
    val quantity = itemView.findViewById<TextView>(R.id.ic__quantity)
    val quickAdd = itemView.findViewById<ImageView>(R.id.ic__quick_add)
    val price = itemView.findViewById<TextView>(R.id.ic__price)
    val clickTarget = itemView.findViewById<View>(R.id.ic__click_target)
    val quantityPicker = itemView.findViewById<ICQuantityPickerContainer>(R.id.ic__quantity_picker)
    /**
     * This controller is created once for each holder and reused for every item bound to it.
     */
    val quantityPickerViewController = ICQuantityPickerViewController(quantityPicker, null)

    /**
     * This field is replaced on each bind and read by the listeners registered in init. As a
     * result, those listeners always invoke the callback of the item currently bound, not the one
     * present when the holder was created.
     */
    var dismissQuantityPicker: (() -> Unit)? = null

    init {
      // Dismiss the quantity picker when the user touches anywhere outside of it.
      itemView.bindToLifecycle {
        (ICAndroidDi.getDependency(context, ICActivityDelegate::class.java.name) as ICActivityDelegate).activityTouchEvents.subscribe {
          // Only a touch while the picker is shown and outside its bounds closes the picker.
          // Touches inside the picker are left for the picker to handle.
          if (quantityPicker.isVisible && !ICViewUtils.isTouchingView(quantityPicker, it)) {
            dismissQuantityPicker?.invoke()
          }
        }
      }
      quantityPicker.setOnAccessibilityFocusLost {
        dismissQuantityPicker?.invoke()
      }
      // The same grey drawable serves as the base layer and as the ripple's content background.
      // The !! throws if the resource cannot be resolved.
      val background = AppCompatResources.getDrawable(context, R.drawable.ic__rounded_rectangle_grey)!!
      val rippleBackground = ICRippleUtils.create(itemView, contentBackground = background)
      // The layers draw in array order, so the ripple appears on top of the grey rounded
      // background.
      quantity.background = LayerDrawable(arrayOf<Drawable>(background, rippleBackground))
      // The click target's ripple is tinted with the theme's brand color and has no content
      // background of its own.
      clickTarget.background = ICRippleUtils.create(
        SnacksUtils.getStyle(context).brandColor,
        contentBackground = null,
        contentMask = ICRippleUtils.OPAQUE_MASK
      )
    }

    fun bind(item: RenderModel) {
      image.loadAny(item.image) {
        // Hardware bitmaps are allowed only on API 28 (P) and above.
        allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        placeholder(R.drawable.ds_placeholder_square_rounded)
        // Rounded corners, with a fraction of 0.1, are added only when the app is in dark mode.
        if (image.context.isAppInDarkMode) {
          roundCornersAsPercent(0.1f)
        }
      }
      image.contentDescription = item.image.alt
      name.setTextAsync(item.name)
      units.setTextAsync(item.units)
      price.setTextAsync(item.price)
      quantity.setTextAsync(item.quantity)
      quantity.contentDescription = context.getString(R.string.ic__quantity_accessibility, item.quantity)
      quantity.setOnClickListener(item.onQuantityClick)
      quickAdd.setOnClickListener(item.onQuickAddClick)
      // Exactly one of these two views shows. When the item is in the cart, quantity is visible
      // and quickAdd is gone. When it is not, quantity stays invisible but keeps its space, and
      // quickAdd is visible.
      quantity.isInvisible = !item.isInCart
      quickAdd.isVisible = !item.isInCart
      // The dismiss callback is stored before the picker is rendered, so any outside touch that
      // follows uses this item's callback.
      dismissQuantityPicker = item.dismissQuantityPicker
      clickTarget.setOnClickListener(item.onItemClick)

      quantityPickerViewController.render(item.quantityPicker)
    }
  }

  /**
   * Because this is a data class, equality compares every field, including the lambda callbacks,
   * which compare by reference.
   */
  data class RenderModel(
    override val id: String,
    val image: ICImageModel,
    val name: String,
    val units: String,
    val price: CharSequence?,
    val quantity: String,
    val quantityPicker: ICQuantityPickerRenderModel?,
    val isInCart: Boolean,
    val dismissQuantityPicker: (() -> Unit)?,
    val onQuantityClick: (() -> Unit)?,
    val onQuickAddClick: (() -> Unit)?,
    val onItemClick: (() -> Unit)?
  ) : ICIdentifiable, ICUsesCustomPayload
}
