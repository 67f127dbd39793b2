/*
 * Binds a store-chooser overlay view to its render model and animates it on and off screen. Each
 * render fills the title, body, button text and logo. It picks the title's top padding by whether
 * a logo is present and wires the model's dismiss and confirm callbacks to the views. show runs
 * two animations together, one on the content and a fade-in on the background, and combines them
 * into one Completable.
 */
package com.instacart.client.storechooser.pickup

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import com.google.android.material.button.MaterialButton
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.modal.ICOverlayScreen
import com.instacart.client.core.modal.ICScreenOverlayAnimation
import com.instacart.client.retailer.ICRetailerLogoController
import com.instacart.client.starmarket.R
import com.instacart.formula.Renderer
import io.reactivex.rxjava3.core.Completable

class ICStoreChooserOverlayScreen(
    override val rootView: View,
    private val accessibilitySink: ICAccessibilitySink
) : ICOverlayScreen<ICStoreChooserOverlayRenderModel> {
    private val overlayContent: View = rootView.findViewById(R.id.ic__storechooser_overlay_content)
    private val overlayTitle: TextView = rootView.findViewById(R.id.storechooser_overlay_title)
    private val overlayBody: TextView = rootView.findViewById(R.id.storechooser_overlay_body)
    private val overlayConfirmButton: MaterialButton = rootView.findViewById(R.id.storechooser_overlay_confirm_button)
    private val overlayLogoView: ImageView = rootView.findViewById(R.id.storechooser_overlay_logo)
    private val logoController = ICRetailerLogoController(overlayLogoView, null)
    /**
     * The content animation is built with no explicit animation type, unlike the background one
     * below.
     */
    private val displayAction1 = ICScreenOverlayAnimation(
        overlayContent
    )
    private val displayAction2 = ICScreenOverlayAnimation(
        rootView.findViewById(R.id.ic__storechooser_overlay_background),
        ICScreenOverlayAnimation.AnimationType.FADE_IN
    )

    override val render = Renderer<ICStoreChooserOverlayRenderModel> { renderModel ->
        accessibilitySink.focus(overlayTitle)
        overlayTitle.text = renderModel.title
        val overlayTitlePadding = rootView.context.resources.getDimensionPixelSize(R.dimen.overlay_title_side_padding)
        val overlayTitleTopPadding =
            if (renderModel.logo == ICImageModel.EMPTY) {
                rootView.context.resources.getDimensionPixelSize(R.dimen.overlay_title_top_padding)
            } else {
                rootView.context.resources.getDimensionPixelSize(R.dimen.overlay_title_top_padding_with_logo)
            }
        overlayTitle.setPadding(overlayTitlePadding, overlayTitleTopPadding, overlayTitlePadding, 0)
        overlayBody.text = renderModel.body?.toCharSequence(rootView.context)
        overlayConfirmButton.text = renderModel.confirmationButtonText
        // The first touch on the content dismisses the overlay and removes the listener.
        overlayContent.setOnTouchListener { _, _ ->
            renderModel.onDismiss()
            overlayContent.setOnTouchListener(null)
            // Returning true consumes the touch, so it is not passed on to other handlers.
            true
        }
        overlayConfirmButton.setOnClickListener {
            renderModel.onClick()
        }
        // A null or empty url hides the logo view, yet showImage is still called with that model.
        overlayLogoView.isGone = renderModel.logo.url.isNullOrEmpty()
        logoController.showImage(renderModel.logo)
    }

    /**
     * Only the root view's visibility counts here, not whether an animation is still running.
     */
    override fun isShown() = rootView.visibility == View.VISIBLE

    override fun show(animated: Boolean, showing: Boolean): Completable {
        // mergeArray completes once both animations complete, and stops early with an error if
        // either one fails.
        return Completable.mergeArray(
            displayAction1.show(animated, showing),
            displayAction2.show(animated, showing)
        )
    }
}
