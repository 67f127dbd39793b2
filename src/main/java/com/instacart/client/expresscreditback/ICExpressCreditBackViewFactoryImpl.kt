/*
 * Creates the banner by inflating its text-switch layout and wrapping the binding in the render
 * view.
 */
package com.instacart.client.expresscreditback

import android.view.LayoutInflater
import android.view.ViewGroup
import com.instacart.client.storefront.impl.databinding.IcStorefrontTextSwitchBinding

class ICExpressCreditBackViewFactoryImpl : ICExpressCreditBackViewFactory {
  override fun create(parent: ViewGroup): ICExpressCreditBackRenderView {
    // Inflated with attachToRoot false, so the caller must add rootView to the parent itself.
    return ICExpressCreditBackRenderViewImpl(
        IcStorefrontTextSwitchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
    )
  }

}
