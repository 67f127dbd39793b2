package com.instacart.client.storechooser.pickup

import android.view.ViewGroup
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.modal.ICScreenOverlayRouter
import com.instacart.client.starmarket.R

/**
 * Builds the router that puts the store chooser's overlay (title, body, logo and confirm button)
 * over the chooser's root view.
 */
internal object ICStoreChooserOverlayRouter {
    fun create(
        container: ViewGroup,
        accessibilitySink: ICAccessibilitySink
    ): ICScreenOverlayRouter<ICStoreChooserOverlayScreen, ICStoreChooserOverlayRenderModel> {
        return ICScreenOverlayRouter(
            container = container,
            screenViewLayout = R.layout.ic__storechooser_overlay_screen,
            screenBuilder = ICStoreChooserOverlayScreenFactory(accessibilitySink)
        )
    }
}
