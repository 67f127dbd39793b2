/*
 * A Coil target that sets a loaded image as the start compound drawable of a TextView. It ignores
 * placeholders, and on failure it only logs a warning with the url, leaving the view as it was.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions.tier

import android.graphics.drawable.Drawable
import android.widget.TextView

import coil.target.Target

import com.instacart.client.core.views.text.updateCompoundDrawablesRel
import com.instacart.client.logging.ICLog

class PricingModifierBoltImageTarget(private val url: String, private val view: TextView) : Target {
  override fun onStart(placeholder: Drawable?) {
  }

  override fun onError(error: Drawable?) {
    ICLog.w("Could not retrieve image with url: $url in tiered service option")
  }

  override fun onSuccess(result: Drawable) {
    view.updateCompoundDrawablesRel(start = result)
  }
}
