/*
 * One click listener type serves two kinds of model. Each constructor stores its model with a tag.
 * onClick reads the tag, casts the model back, and runs either the skip link's onSelect or the
 * info tray row's secondary CTA callback.
 */
package com.instacart.client.express.modules

import android.view.View
import com.instacart.client.infotray.delegate.ICInfoTrayCtaRowDelegate

class ICSkipActionViewOnClickListener : View.OnClickListener {
  private val classId: Int
  private val captured: Any

  constructor(model: ICSkipLinkRenderModel) : super() {
    this.classId = 0
    this.captured = model
  }

  constructor(model: ICInfoTrayCtaRowDelegate.RenderModel) : super() {
    this.classId = 1
    this.captured = model
  }

  override fun onClick(view: View) {
    when(classId) {
      0 -> {
        val model = captured as ICSkipLinkRenderModel
        model.onSelect.invoke()
      }
      else -> {
        val model = captured as ICInfoTrayCtaRowDelegate.RenderModel
        model.onSecondaryCtaClick.invoke()
      }
    }
  }
}
