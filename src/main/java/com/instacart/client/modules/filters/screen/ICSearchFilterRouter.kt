package com.instacart.client.modules.filters.screen

import android.view.ViewGroup
import com.instacart.client.core.modal.ICScreenOverlayRouter
import com.instacart.client.starmarket.R

/**
 * Builds the overlay router that puts the search filter screen over the given container.
 */
internal object ICSearchFilterRouter {
    @JvmStatic
    fun create(container: ViewGroup): ICScreenOverlayRouter<ICSearchFilterScreen, ICContainerFilterRenderModel> {
        // Overlay inflated from the search filters layout; each inflated view group gets its own
        // new screen instance.
        return ICScreenOverlayRouter(
            container = container,
            screenViewLayout = R.layout.ic__search_filters_screen,
            screenBuilder = { viewGroup -> ICSearchFilterScreen(viewGroup) }
        )
    }
}
