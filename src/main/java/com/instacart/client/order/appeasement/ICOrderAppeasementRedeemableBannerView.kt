/*
 * Displays a redeemable appeasement card: the constructor inflates the card layout and collects
 * its six child views into a CardBinding, and bind() copies a render model's text, image and click
 * handler into them. Loading switches fade between the accept label and a spinner and keep the
 * animators so they can be cancelled. Every bind hands the model's onViewed callback to
 * onViewedRenderer, whose action calls it.
 */
package com.instacart.client.order.appeasement

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import coil.load
import com.instacart.client.core.views.util.fadeIn
import com.instacart.client.core.views.util.fadeOut
import com.instacart.client.core.views.util.ensureMinStrikeArea
import com.instacart.client.starmarket.R
import com.instacart.design.view.setOnClick
import com.instacart.formula.Renderer

class ICOrderAppeasementRedeemableBannerView : ConstraintLayout {
    val onViewedRenderer = Renderer<() -> Unit>({ it() }, null)

    val binding: CardBinding
    /**
     * Fade animators started by the latest loading switch, cancelled and emptied by
     * removeTransientState.
     */
    val animators = mutableListOf<ViewPropertyAnimator>()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Because attachToRoot is false, inflate returns the card's own root view, which addView
        // then puts inside this layout.
        val view = LayoutInflater.from(context).inflate(R.layout.ic__order_appeasement_redeemable_card, this, false).also {
            addView(it)
        }
        binding = run {
            // Look up each child view in turn; the first one missing is reported by its id
            var missingId = R.id.accept
            val accept = ViewBindings.findChildViewById<TextView>(view, R.id.accept)
            if (accept != null) {
                missingId = R.id.accept_frame
                val acceptFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.accept_frame)
                if (acceptFrame != null) {
                    missingId = R.id.description
                    val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
                    if (description != null) {
                        missingId = R.id.image
                        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                        if (image != null) {
                            missingId = R.id.loading
                            val loading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loading)
                            if (loading != null) {
                                missingId = R.id.title
                                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                                if (title != null) {
                                    val cardBinding = CardBinding(accept, acceptFrame, description, image, loading, title)
                                    acceptFrame.ensureMinStrikeArea()
                                    return@run cardBinding
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, and missingId then names that view; for
            // example, it is R.id.image if accept, accept_frame and description were found.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    /**
     * Copies every field on each call, so rebinding a reused view overwrites the previous model.
     */
    fun bind(model: ICOrderAppeasementRedeemableRenderModel) {
        binding.apply {
            title.text = model.title
            description.text = model.description
            accept.text = model.acceptButtonString
            acceptFrame.setOnClick(model.onClick)
            image.run {
                // A null alt text leaves the content description null.
                contentDescription = model.image.altText
                load(model.image.url)
            }
        }

        when {
            // On entering loading, any running fade is cancelled, then the accept label fades to
            // INVISIBLE, keeping its layout space, while the spinner fades in.
            model.isLoading && binding.loading.visibility != View.VISIBLE -> {
                removeTransientState()
                animators += binding.accept.fadeOut(View.INVISIBLE)
                animators += binding.loading.fadeIn()
            }
            // Leaving loading reverses the fades; when loading state and spinner visibility
            // already agree, neither branch runs and nothing animates.
            !model.isLoading && binding.loading.visibility == View.VISIBLE -> {
                removeTransientState()
                animators += binding.accept.fadeIn()
                animators += binding.loading.fadeOut()
            }
        }

        // Passed on every bind, including binds that only toggle loading.
        onViewedRenderer.invoke(model.onViewed)
    }

    /**
     * Cancels and forgets every fade started by bind, so a new switch never overlaps a running
     * one.
     */
    fun removeTransientState() {
        animators.forEach { it.cancel() }
        animators.clear()
    }

    /**
     * The card's views, looked up once when the card is inflated.
     */
    class CardBinding(
        val accept: TextView,
        val acceptFrame: FrameLayout,
        val description: TextView,
        val image: ImageView,
        val loading: ProgressBar,
        val title: TextView,
    )
}
