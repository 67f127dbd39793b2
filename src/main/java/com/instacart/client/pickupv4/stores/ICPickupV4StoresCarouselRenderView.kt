/*
 * Shows pickup store cards in a ViewPager2 carousel and keeps the page in sync with a render
 * model. Each render stores the model, sends its locations to the adapter and moves the carousel
 * to the model's current position. The page-change callback reads that stored model to turn a
 * selected page into a location index, which it reports to the model's
 * onHighlightedRetailerChange. Clicking the back view slides the root down and then calls
 * onCarouselAnimationFinished(false).
 */
package com.instacart.client.pickupv4.stores

import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.views.util.getDrawableCompat
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

class ICPickupV4StoresCarouselRenderView(
    val root: ViewGroup,
    view: View,
    carousel: ViewPager2,
    val onCarouselAnimationFinished: (shouldSave: Boolean) -> Unit
) : RenderView<ICPickupV4CarouselRenderModel> {

    /**
     * Stays null until the first render, so page changes before then report nothing.
     */
    var model: ICPickupV4CarouselRenderModel? = null

    val adapter = ICSimpleDelegatingAdapter.build(
        ICAdapterDelegate.builder<ICPickupV4StoreRenderModel>().build(StoreRenderModelViewFactory())
    )

    /**
     * Moves the carousel to the page index passed by render.
     */
    val positionRenderer = Renderer<Int>({ carousel.setCurrentItem(it) }, null)

    init {
        val cardMargin = root.context.resources.getDimensionPixelSize(R.dimen.ds_space_12pt)
        carousel.also {
            // The carousel does not restore its own saved page, so the page shown comes from the
            // model's currentPosition.
            it.setSaveFromParentEnabled(false)
            it.setPageTransformer(MarginPageTransformer(cardMargin))
            it.adapter = adapter
            // Keeps one page on each side laid out, so the neighbouring cards are already built
            // when the user swipes.
            it.offscreenPageLimit = 1
        }

        // Only positions inside the current model's locations are forwarded.
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                model?.let {
                    // With three locations, only positions 0 to 2 pass. The reported value is the
                    // location's own index, which can differ from the page position.
                    if (position >= 0 && position <= it.locations.size - 1) {
                        val pickupInfoIndex = it.locations[position].index
                        // Posting defers the report to a later pass of the main thread instead of
                        // running it inside the page-change dispatch.
                        carousel.post { it.onHighlightedRetailerChange(pickupInfoIndex) }
                    }
                }
            }
        }

        carousel.registerOnPageChangeCallback(callback)

        view.background = ICRippleUtils.create(
            view,
            view.getDrawableCompat(R.drawable.ic__pickup_v4_carousel_back),
            view.getDrawableCompat(R.drawable.ic__pickup_v4_carousel_back)
        )

        view.setOnClickListener {
            // Slides the root down by its full height, so 400 px high gives translationY 400, and
            // reports false only after the animation ends.
            root
                .animate()
                .translationY(root.height.toFloat())
                .withEndAction { onCarouselAnimationFinished(false) }
        }
    }

    override val render = Renderer<ICPickupV4CarouselRenderModel>({
        // The model is stored before the adapter and position change, so any page-change callback
        // they trigger reads the new locations.
        model = it
        adapter.applyChanges(it.locations)
        positionRenderer.invoke(it.currentPosition)
    }, null)
}
