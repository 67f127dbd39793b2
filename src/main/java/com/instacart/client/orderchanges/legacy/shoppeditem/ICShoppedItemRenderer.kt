/*
 * Binds an ICShoppedItemRenderModel to a shopped-item row view. The constructor looks up every
 * child view once, and the render function then writes the model's values into those views. A null
 * model hides the whole row. A non-null model makes the row visible and sets its click action,
 * quantity, image, icon, texts and second price.
 */
package com.instacart.client.orderchanges.legacy.shoppeditem

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.isAppInDarkMode
import com.instacart.client.core.views.text.setTextAsyncIfNotBlank
import com.instacart.client.core.views.text.setTextIfNotBlank
import com.instacart.client.core.views.util.loadIcon
import com.instacart.client.starmarket.R
import com.instacart.design.view.setOnClick
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.network.images.roundCornersAsPercent

class ICShoppedItemRenderer(override val rootView: View) : RenderView<ICShoppedItemRenderModel?>, ICViewProvider {

  val quantity: TextView = rootView.findViewById(R.id.ic_order_changes_item_quantity)
  val image: ImageView = rootView.findViewById(R.id.ic__order_changes_item_image)
  val imageIcon: ImageView = rootView.findViewById(R.id.ic__order_changes_item_image_icon)
  val status: TextView = rootView.findViewById(R.id.ic__order_changes_item_status)
  val name: TextView = rootView.findViewById(R.id.ic__order_changes_item_name)
  val size: TextView = rootView.findViewById(R.id.ic__order_changes_item_qty)
  val price: TextView = rootView.findViewById(R.id.ic_order_changes_item_price)
  val priceSecond: TextView = rootView.findViewById(R.id.ic_order_changes_item_price_second)

  /**
   * Visibility is set in both branches because a recycled row that an earlier null model hid must
   * be shown again.
   */
  override val render: Renderer<ICShoppedItemRenderModel?> = Renderer { renderModel ->
    if (renderModel == null) {
      rootView.visibility = View.GONE
    } else {
      rootView.visibility = View.VISIBLE

      rootView.setOnClick(renderModel.onClick)
      quantity.text = renderModel.quantity
      image.load(renderModel.imageUrl) {
        allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        placeholder(R.drawable.ds_placeholder_square_rounded)
        // Corners are only rounded when the app is in dark mode
        if (image.context.isAppInDarkMode) {
          roundCornersAsPercent(0.1f)
        }
      }
      image.contentDescription = null

      imageIcon.loadIcon(renderModel.icon)

      // Only the name is set asynchronously; the other texts are set through the non-async helper.
      status.setTextIfNotBlank(renderModel.status)
      name.setTextAsyncIfNotBlank(renderModel.name)
      size.setTextIfNotBlank(renderModel.size)
      price.setTextIfNotBlank(renderModel.price)
      // priceSecond may be null, and then null text is passed to setTextIfNotBlank. Otherwise
      // asText resolves the color against rootView's context, so the spanned second price is
      // rebuilt on every render.
      priceSecond.setTextIfNotBlank(renderModel.priceSecond?.asText(rootView))
    }
  }
}
