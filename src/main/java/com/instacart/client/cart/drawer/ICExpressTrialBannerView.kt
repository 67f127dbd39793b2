/*
 * Custom ConstraintLayout that inflates the express trial banner layout into itself, then binds
 * its four child views and fails construction if any of them is absent.
 */
package com.instacart.client.cart.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.client.authv4.home.databinding.IcAuthValuesCarouselBinding
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.starmarket.R

class ICExpressTrialBannerView(context: Context, attrSet: AttributeSet?) : ConstraintLayout(context, attrSet, 0) {
  internal val binding: IcAuthValuesCarouselBinding

  init {
    val inflater = LayoutInflater.from(context)
    inflater.inflate(R.layout.ic__core_view_expresstrialbanner, this)

    // Each child is found by ID. A missing child throws a NullPointerException naming the
    // resource, so a layout mismatch shows up when the view is built and not at first use. Two of
    // the IDs come from another package's R class.
    binding = IcAuthValuesCarouselBinding(
      this,
      ViewBindings.findChildViewById<ImageView>(this, R.id.background)
        ?: throw missingView(R.id.background),
      ViewBindings.findChildViewById<ImageView>(this, com.stripe.android.R.id.image)
        ?: throw missingView(com.stripe.android.R.id.image),
      ViewBindings.findChildViewById<ICTextView>(this, R.id.subtitle)
        ?: throw missingView(R.id.subtitle),
      ViewBindings.findChildViewById<ICTextView>(this, com.stripe.android.R.id.title)
        ?: throw missingView(com.stripe.android.R.id.title)
    )
  }

  /**
   * Builds the exception but does not throw it; the caller throws. getResourceName turns the
   * integer ID into its readable package:type/name form for the message.
   */
  private fun missingView(id: Int): NullPointerException {
    return NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
  }
}
