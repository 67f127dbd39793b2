/*
 * Shows a skip link as a button. bind copies the model's text onto the button and sets a listener
 * that runs the model's onSelect callback.
 */
package com.instacart.client.express.modules

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICBindableView

class ICSkipActionView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), ICBindableView<Any> {

  private val skipButton: Button by bindView(R.id.ic__skip_action_button)

  override fun bind(renderModel: Any) {
    renderModel as ICSkipLinkRenderModel
    skipButton.text = renderModel.moduleData.text
    // Each bind replaces the previous listener, so a recycled view never runs an older model's
    // callback.
    skipButton.setOnClickListener(ICSkipActionViewOnClickListener(renderModel))
  }
}
