/*
 * Renders a store card as either grey placeholder shapes or real store content, using two sets of
 * views in one inflated layout. setCard is the entry point: a Loading card hides the content views
 * and shows placeholders drawn with textLoadingDrawable and shape drawables, while a Loaded card
 * hides the placeholders and binds name, logos and availability. lastCard is state shared across
 * calls: it decides whether a fade plays and whether content is bound again. setLayoutParams
 * overwrites margins with the defaults, so useDefaultMargins must be set to false before layout
 * params are assigned.
 */
package com.instacart.design.organisms

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.instacart.client.starmarket.R
import com.instacart.design.databinding.DsInternalStoreCardBinding
import com.instacart.design.internal.AnimatedCardView
import com.instacart.design.internal.FillViewShapeDrawable
import com.instacart.design.internal.tint
import com.instacart.design.molecules.Marker
import com.instacart.design.molecules.MarkerView

import kotlin.math.roundToInt

class StoreCardView(context: Context, attrs: AttributeSet?) : AnimatedCardView(context, attrs) {
    /**
     * Pixel sizes: the vertical value goes to the top and bottom margins, the horizontal value to
     * the left and right margins.
     */
    val defaultVerticalMargins = context.resources.getDimensionPixelSize(R.dimen.ds_space_4pt)
    val defaultHorizontalMargins = context.resources.getDimensionPixelSize(R.dimen.ds_keyline_1)
    /**
     * Used for all eight corner radii of every rounded placeholder rectangle.
     */
    val backgroundCornerRadius = resources.getDimension(R.dimen.ds_radius_image)
    /**
     * Compared by identity (!==), so an equal but distinct Loaded instance is still bound in full.
     */
    var lastCard: StoreCard? = null
    /**
     * Read on every setLayoutParams call; turning it off later does not undo margins already
     * written into a params object.
     */
    var useDefaultMargins: Boolean = true

    lateinit var binding: DsInternalStoreCardBinding

    init {
        // Attaches the layout to this view first, so that bind(this) below can find its children.
        inflate(context, R.layout.ds_internal_store_card, this)
        radius = resources.getDimension(R.dimen.ds_radius_card)
        elevation = resources.getDimension(R.dimen.ds_elevation_card)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.ds_card_background))

        binding = DsInternalStoreCardBinding.bind(this).also {
            // Setting a listener makes the content view clickable, so taps on it are consumed
            // there even though the listener does nothing.
            it.dsStoreCardContent.setOnClickListener {}
        }
    }

    override fun setLayoutParams(layoutParams: ViewGroup.LayoutParams?) {
        // Changes the caller's params object in place before super stores it.
        setDefaultMargins(layoutParams)
        super.setLayoutParams(layoutParams)
    }

    private fun setDefaultMargins(layoutParams: ViewGroup.LayoutParams?) {
        // Params without margins, or any params while the flag is off, pass through unchanged.
        if (useDefaultMargins && layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = defaultVerticalMargins
            layoutParams.bottomMargin = defaultVerticalMargins
            layoutParams.leftMargin = defaultHorizontalMargins
            layoutParams.rightMargin = defaultHorizontalMargins
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a fade started in setCard from running on a view that is no longer attached.
        TransitionManager.endTransitions(binding.dsStoreCardContent)
    }

    fun setCard(card: StoreCard) {
        when (card) {
            is StoreCard.Loading -> {
                binding.run {
                    logoBackgroundView.updateVisibility(false)
                    logoView.updateVisibility(false)
                    labelView.updateVisibility(false)
                    nameView.updateVisibility(false)
                    serviceAvailabilityView.updateVisibility(false)
                    extraView.updateVisibility(false)
                    badgesView.updateVisibility(false)
                    showLoadingViews(true)

                    val backgroundColor = ContextCompat.getColor(context, R.color.ds_system_grayscale_20)
                    loadingLogoBackgroundView.setImageDrawable(
                        FillViewShapeDrawable(RoundRectShape(FloatArray(8) { backgroundCornerRadius }, null, null))
                            .also { tint(it, backgroundColor) }
                    )

                    loadingLogoView.setImageDrawable(FillViewShapeDrawable(OvalShape()).also {
                        // SRC_IN keeps the oval's coverage and replaces its colour with the grey.
                        it.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.ds_system_grayscale_20), PorterDuff.Mode.SRC_IN)
                    })
                    loadingNameView.background = textLoadingDrawable(backgroundColor)
                    loadingServiceAvailabilityView.background = textLoadingDrawable(backgroundColor)
                    loadingExtraView.background = textLoadingDrawable(backgroundColor)
                }
                // Recording the Loading card lets the next Loaded card know it should fade in.
                lastCard = card
            }
            is StoreCard.Loaded -> {
                // The fade plays only for the first card (index 0) after a Loading state; for
                // example, a Loaded card with index 2 that follows Loading switches at once.
                if (lastCard is StoreCard.Loading && card.index == 0) {
                    binding.run {
                        // Captures the current state so that the visibility changes made later in
                        // this call animate as a fade on each direct child of the content view.
                        TransitionManager.beginDelayedTransition(
                            dsStoreCardContent,
                            TransitionSet().also { set ->
                                set.addTransition(
                                    Fade().also { fade -> dsStoreCardContent.forEach { view -> fade.addTarget(view) } }
                                )
                            }
                        )
                    }
                }
                // Runs on every Loaded call, including a repeat of the same card, so the
                // placeholders never stay visible.
                showLoadingViews(false)
                binding.run {
                    // Views are bound only when the card is not the one bound last. Binding the
                    // same card again leaves the text, images and badges as they already are.
                    if (lastCard !== card) {
                        logoBackgroundView.updateVisibility(true)
                        // The same URL is passed as both arguments, whereas the logo below gets
                        // separate logoURL and logoURLDark values.
                        logoBackgroundView.loadImage(card.logoBackgroundURL, card.logoBackgroundURL)
                    }
                    if (lastCard !== card) {
                        logoView.updateVisibility(true)
                        logoView.loadImage(card.logoURL, card.logoURLDark)
                    }
                    if (lastCard !== card) {
                        labelView.updateVisibility(false)
                    }
                    if (lastCard !== card) {
                        nameView.updateVisibility(true)
                        nameView.text = card.name
                    }
                    if (lastCard !== card) {
                        serviceAvailabilityView.text = card.serviceAvailability
                        serviceAvailabilityView.updateVisibility(true)
                    }
                    if (lastCard !== card) {
                        extraView.text = null
                        extraView.updateVisibility(false)
                    }
                    if (lastCard !== card) {
                        // Removes the badge views added on the earlier bind, found through the ids
                        // the group still references, then clears the group's ids.
                        badgesView.referencedIds.forEach {
                            dsStoreCardContent.removeView(findViewById<View>(it))
                        }
                        badgesView.referencedIds = intArrayOf()

                        emptyList<Marker>().map { marker ->
                            val view = MarkerView(context)
                            view.id = View.generateViewId()
                            view.layoutParams = ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                            dsStoreCardContent.addView(view)
                            // plus returns a new array, so the group is given a fresh id list each
                            // time a badge is added.
                            badgesView.referencedIds = badgesView.referencedIds.plus(view.id)
                            view.setConfiguration(marker)
                        }
                    }
                    // Stored after binding, so a later call with this same instance skips
                    // rebinding.
                    lastCard = card
                }
            }

        }
    }

    /**
     * The rectangle is wrapped in a LayerDrawable so that an inset can make the grey bar thinner
     * than the view. Each call builds a new drawable, so no two views share one.
     */
    fun textLoadingDrawable(color: Int): Drawable {
        return LayerDrawable(
            arrayOf(
                tint(FillViewShapeDrawable(RoundRectShape(FloatArray(8) { backgroundCornerRadius }, null, null)), color)
            )
        ).also {
            // 4dp in pixels. For example, at density 2.0 this gives 8px at the top and 8px at the
            // bottom, so the bar is 16px shorter than its view.
            val padding = (4 * context.resources.displayMetrics.density).roundToInt()
            it.setLayerInset(0, 0, padding, 0, padding)
        }
    }

    /**
     * Toggles only the five placeholder views; setCard switches the content views itself.
     */
    fun showLoadingViews(show: Boolean) {
        binding.run {
            loadingLogoBackgroundView.updateVisibility(show)
            loadingLogoView.updateVisibility(show)
            loadingNameView.updateVisibility(show)
            loadingServiceAvailabilityView.updateVisibility(show)
            loadingExtraView.updateVisibility(show)
        }
    }

    fun View.updateVisibility(isVisible: Boolean) {
        // Writes visibility only when it actually changes. Hidden views use GONE, so they take up
        // no space in the layout.
        if (isVisible != (visibility == View.VISIBLE)) {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }
}
