/*
 * Pushes item detail flow fragments through an ICItemDetailRouter. setView must run before any
 * show method, since router and view are lateinit and reading them earlier throws. showItem builds
 * an entry animation model and a cached bitmap from the tapped image, stores both in the shared
 * transition cache, then pushes a fragment built by the state factory. The other two methods build
 * state from a container path instead.
 */
package com.instacart.client.routes

import coil.Coil
import coil.util.CoilUtils
import com.instacart.client.itemdetail.ICItemDetailNavigationControllerView
import com.instacart.client.itemdetail.ICItemDetailRouter
import com.instacart.client.itemdetail.ICItemDetailTransitionCache
import com.instacart.client.itemdetail.container.ICItemDetailFlowFragment
import com.instacart.client.itemdetail.container.ICItemDetailStateFactory
import com.instacart.client.itemdetail.fullscreen.ICItemDetailEntryAnimationManager
import com.instacart.client.itemdetail.fullscreen.ICItemDetailFlags
import com.instacart.client.items.ICItemViewSelection
import com.instacart.client.ui.ICAnimationDelegate

class ICBrowseItemDetailRouter(
    val stateFactory: ICItemDetailStateFactory,
    val entryAnimationManager: ICItemDetailEntryAnimationManager,
    val animationDelegate: ICAnimationDelegate,
    private val itemTransitionCache: ICItemDetailTransitionCache
) {
    lateinit var router: ICItemDetailRouter
    lateinit var view: ICItemDetailNavigationControllerView

    fun setView(view: ICItemDetailNavigationControllerView, router: ICItemDetailRouter) {
        this.view = view
        this.router = router
    }

    fun showItem(
        event: ICItemViewSelection.ItemSelection,
        flags: ICItemDetailFlags,
        animate: Boolean
    ) {
        val sourceView = event.imageView
        val rootView = view
        // Null when the view has no activity, which also skips the bitmap lookup below.
        val animationModel = rootView.activity?.let { activity ->
            entryAnimationManager.createAnimationModel(
                activity = activity,
                itemId = event.itemIdV3,
                isAnimated = event.isItemAvailable,
                view = sourceView
            )
        }
        // Reuse the image already held in Coil's memory cache for the entry transition.
        val bitmap = if (animationModel != null && sourceView != null) {
            val context = sourceView.context
            val memoryCache = Coil.imageLoader(context).memoryCache
            // A view that Coil holds no request metadata for gives a null key, and so no bitmap.
            val key = CoilUtils.metadata(sourceView)?.memoryCacheKey
            if (key != null) {
                memoryCache.get(key)
            } else {
                null
            }
        } else {
            null
        }

        // Replaces any earlier entry before the push; bitmap may be null.
        itemTransitionCache.cached = ICItemDetailTransitionCache.Entry(
            itemIdV3 = event.itemIdV3,
            quantityType = event.quantityType,
            bitmap = bitmap
        )

        val fragment = ICItemDetailFlowFragment.newInstance(
            stackState = stateFactory.createState(
                selection = event,
                analytics = event.itemAnalytics,
                animationModel = animationModel,
                flags = flags,
                shouldAnimate = animate
            )
        )
        // The push is keyed by the V2 item id, while the cache entry uses the V3 id.
        router.pushItemDetailsFragment(event.itemIdV2.value, fragment)
    }

    fun showItemContainer(containerPath: String) {
        val state = stateFactory.createStateFromPath(containerPath)
        val itemId = state.state.itemId.value
        router.pushItemDetailsFragment(itemId, ICItemDetailFlowFragment.newInstance(state))
    }

    fun showItemWithOnlyId(itemId: String) {
        // For itemId "42" the state comes from path "items/42", and "42" itself is the push key.
        router.pushItemDetailsFragment(itemId, ICItemDetailFlowFragment.newInstance(stateFactory.createStateFromPath("items/$itemId")))
    }
}
