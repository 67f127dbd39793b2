/*
 * Wraps an inflated ConstraintLayout card for a reorder incentive and fills it from a render
 * model. Construction looks up every required child view by id, bundles them into a binding, and
 * groups them into slide-in and fade-in lists for callers. The render renderer then writes
 * headings, terms, icon, themed tint, button label and click handler from the model's raw data.
 * The confetti renderer plays an animation, but only when the model has a non-blank path.
 */
package com.instacart.client.reorderincentive

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import coil.imageLoader
import com.instacart.client.images.load
import com.airbnb.lottie.LottieAnimationView
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.span.ICColor
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.minibrowse.databinding.IcMiniBrowseCardBinding
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.Button
import com.instacart.design.view.ViewUtils
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

class ICReorderIncentiveScreen(
    override val rootView: View
) : ICViewProvider, RenderView<ICReorderIncentiveRenderModel> {

    @JvmField
    val binding: IcMiniBrowseCardBinding
    @JvmField
    val slideInViews: List<View>
    @JvmField
    val fadeInViews: List<View>
    @JvmField
    val confettiAnimationRenderer: Renderer<String>

    /**
     * Each lookup throws if its id is absent, so a layout missing any of these views fails here at
     * construction rather than later during render.
     */
    init {
        val confettiAnimation = rootView.requireChildView<LottieAnimationView>(R.id.confetti_animation)
        val delimiter = rootView.requireChildView<View>(R.id.delimiter)
        val footerButton = rootView.requireChildView<Button>(R.id.footer_button)
        // The root itself must be a ConstraintLayout or this cast throws; it is passed to the
        // binding twice, as both constructor arguments that take the layout.
        val layout = rootView as ConstraintLayout
        val image = rootView.requireChildView<ImageView>(com.stripe.android.R.id.image)
        val imageBackground = rootView.requireChildView<View>(R.id.image_background)
        val subtitle = rootView.requireChildView<ICNonActionTextView>(R.id.subtitle)
        val terms = rootView.requireChildView<ICNonActionTextView>(R.id.terms)
        val title = rootView.requireChildView<ICNonActionTextView>(com.stripe.android.R.id.title)

        binding = IcMiniBrowseCardBinding(
            layout,
            confettiAnimation,
            delimiter,
            footerButton,
            layout,
            image,
            imageBackground,
            subtitle,
            terms,
            title
        )
        slideInViews = listOf(
            title,
            subtitle,
            delimiter,
            terms,
            footerButton
        )
        fadeInViews = listOf(
            image,
            imageBackground
        )
        // Each string given to this renderer is passed straight to setAnimationFromUrl on the
        // confetti view.
        confettiAnimationRenderer = Renderer<String>(confettiAnimation::setAnimationFromUrl, null)
    }

    /**
     * Every call overwrites all bound views from the given model, so the card reflects only the
     * latest model.
     */
    override val render: Renderer<ICReorderIncentiveRenderModel> = Renderer<ICReorderIncentiveRenderModel>(
        { model ->
            (binding.image4 as ICNonActionTextView).setText(model.rawData.discountHeading)
            (binding.title as ICNonActionTextView).setText(model.rawData.incentiveHeading)
            (binding.titleLoading as ICNonActionTextView).setText(model.rawData.incentiveCopyTerms)

            val image = binding.carrot as ImageView
            val imageModel = ICImageModel(model.rawData.iconImageUrl)
            val imageLoader = image.context.imageLoader
            image.contentDescription = imageModel.alt
            image.load(imageModel, imageLoader)

            // Tint the icon background with the color for the current theme
            val imageBackground = binding.image3 as View
            val data = model.rawData
            // The dark-mode hex is chosen when the app is in dark mode; if parsing yields null,
            // the tint is skipped and the background keeps its previous tint.
            val backgroundColor = ICColorUtils.parse(
                if (ICContexts.isAppInDarkMode(imageBackground.context)) data.iconBackgroundColorHexDarkMode else data.iconBackgroundColorHex
            )?.let(::ICColor)
            if (backgroundColor != null) {
                ViewCompat.setBackgroundTintList(imageBackground, ColorStateList.valueOf(backgroundColor.colorInt))
            }

            (binding.image1 as Button).setButtonText(model.rawData.ctaLabel)
            // The handler captures this render's model, so a tap invokes the onCtaTap of the model
            // it was set with.
            ViewUtils.setOnClick(binding.image1 as Button) { model.onCtaTap.invoke() }
            // Null or blank paths skip the renderer, leaving the confetti view with whatever
            // animation it was last given.
            model.rawData.animationPath.takeIf { !it.isNullOrBlank() }?.let { confettiAnimationRenderer.invoke(it) }
        },
        null
    )
}

/**
 * The cast to T is unchecked, so a view of the wrong type passes here and fails only where it is
 * used; a missing id throws with the resource name.
 */
private fun <T : View> View.requireChildView(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
