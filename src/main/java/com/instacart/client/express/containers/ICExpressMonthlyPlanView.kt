/*
 * Binds a monthly-plan churn module to a bordered card. `bind` pushes the header and message text
 * objects, the background image list and the call-to-action label into the bound views. It also
 * wires the button so that a click forwards the module's action to the render model's select
 * callback. The border drawable is set once after inflation, while `bind` may run again with new
 * data and overwrites each view.
 */
package com.instacart.client.express.containers

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.api.express.modules.ICExpressChurnMonthlyPlanModuleData
import com.instacart.client.api.express.modules.ICTextObjectV3Type
import com.instacart.client.api.images.ICGraphicsImageList
import com.instacart.client.core.ICContexts
import com.instacart.client.core.bindView
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.express.modules.ICExpressSelectableRenderModel
import com.instacart.client.express.modules.showTextObject
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICBindableView
import com.instacart.client.ui.drawable.ICBorderShape

class ICExpressMonthlyPlanView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
  ICBindableView<ICExpressSelectableRenderModel<ICExpressChurnMonthlyPlanModuleData>> {
  private val backgroundView by bindView<ImageView>(R.id.ic__express_background)
  private val header by bindView<TextView>(R.id.ic__express_header_text)
  private val message by bindView<TextView>(R.id.ic__express_message_text)
  private val button by bindView<Button>(R.id.ic__express_primary_action)
  /**
   * One bold-font span is passed as both style arguments of every `showTextObject` call in this
   * view.
   */
  val boldSpan = ICSpan(ICSpanStyle(
      typeface = ICContexts.getFontCompat(context, R.font.ds_bold)
  ))

  override fun onFinishInflate() {
    super.onFinishInflate()
    background = ShapeDrawable(
      ICBorderShape(
        listOf(ICBorderShape.Border.BOTTOM),
        ContextCompat.getColor(context, R.color.ic__express_countour_account),
        ContextCompat.getColor(context, R.color.ic__backdrop),
        0f
      )
    )
  }

  private fun setBackground(imageSet: ICGraphicsImageList?) {
    // The image is only shown in light mode
    if (ICContexts.isAppInLightMode(context)) {
      val imageLoader = backgroundView.context.imageLoader
      // A null set or an empty list leaves the description null.
      backgroundView.contentDescription = imageSet?.firstOrNull()?.image?.alt
      val request = ImageRequest.Builder(backgroundView.context)
        .data(imageSet)
        .target(backgroundView)
        .build()
      // The request targets `backgroundView`, so the image arrives after `bind` has returned.
      imageLoader.enqueue(request)
    }
  }

  private fun setHeader(text: ICTextObjectV3Type?) {
    header.showTextObject(text, boldSpan, boldSpan)
  }

  private fun setMessage(text: ICTextObjectV3Type?) {
    message.showTextObject(text, boldSpan, boldSpan)
  }

  override fun bind(renderModel: ICExpressSelectableRenderModel<ICExpressChurnMonthlyPlanModuleData>) {
    val data = renderModel.data
    setHeader(data.header)
    setBackground(data.graphicsMobileList)
    ICTextViews.showText(button, data.content?.cta)
    // The listener reads `data.content` at click time from the captured data. With no content or
    // no action, a click does nothing.
    button.setOnClickListener {
      data.content?.action?.let(renderModel.onSelect)
    }
    setMessage(renderModel.data.content?.message)
  }
}
