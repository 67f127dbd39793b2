/*
 * Binds the rating confirmation layout to its render model. Each render stores the latest model in
 * state and passes its loading, content or error part to an LCE renderer, which draws content
 * through renderContent and switches the content group's visibility. The toolbar up button, the
 * done button and links in the body read their callbacks from the stored state when tapped, not
 * when wired. That way they use the newest model's functions, and taps before the first render do
 * nothing.
 */
package com.instacart.client.rate.confirmation

import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.button.MaterialButton
import com.instacart.client.api.action.ICAction
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.configuration.styles.setUp
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.span.SetTextAsync
import com.instacart.client.core.span.setFormattedTexts
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

class ICOrderRatingConfirmationScreen(
    override val rootView: ViewGroup
) : ICViewProvider, RenderView<ICOrderRatingConfirmationRenderModel> {
    /**
     * Null until the first render; every click path reaches it through safe calls, so an early tap
     * is ignored.
     */
    private var state: ICOrderRatingConfirmationRenderModel? = null

    private val done = rootView.findViewById<MaterialButton>(R.id.ic__rating_confirmation_done)
    private val background = rootView.findViewById<ImageView>(R.id.ic__rating_confirmation_background)
    private val check = rootView.findViewById<ImageView>(R.id.ic__rating_confirmation_checkmark)
    private val title = rootView.findViewById<TextView>(R.id.ic__rating_confirmation_title)
    private val body = rootView.findViewById<TextView>(R.id.ic__rating_confirmation_body)
    private val contentGroup = rootView.findViewById<Group>(R.id.ic__rating_confirmation_group)

    init {
        val toolbar = rootView.findViewById<Toolbar>(R.id.ic__rating_confirmation_toolbar)
        toolbar.setUp {
            state?.functions?.onUpTap?.invoke()
        }
        // Lets clickable spans in the formatted body respond to taps, which is how body links
        // reach onAction.
        body.movementMethod = LinkMovementMethod.getInstance()
        // The tint is set once at construction from the app style; later renders replace only the
        // drawable, and the tint stays on the view.
        check.imageTintList = ColorStateList.valueOf(
            ICAppStylingConfigProvider
                .getStyle(rootView.context)
                .primaryActionColor
        )
    }

    private val renderLce =
        ICLceRenderer.Builder(ICLoadingErrorScreen(rootView.toViewParent())) {
            // The flag passed by the LCE renderer decides whether the content group is shown
            // alongside its loading or error screen.
            contentGroup.isVisible = it
        }.build(::renderContent)

    private fun renderContent(model: ICOrderRatingConfirmationRenderModel.ICConfirmationRenderModel) {
        val ctx = rootView.context

        with(background) {
            val data = model.background
            val loader = context.imageLoader
            contentDescription = data?.alt
            // target(this) makes Coil load the background straight into this ImageView; the
            // request is enqueued again on every render.
            val request = ImageRequest.Builder(context).data(data).target(this).build()
            loader.enqueue(request)
        }
        
        done.text = model.doneLabelAction.label
        // The listener is replaced on each render; it takes the action from this model but the
        // callback from state at tap time.
        done.setOnClickListener {
            val action = model.doneLabelAction.action
            state?.functions?.onAction?.invoke(action)
        }

        with(check) {
            val icon = model.icon
            setImageDrawable(icon.toDrawable(ctx, 36))
        }

        title.setTextAsync(model.title)
        // Link taps in the body go through ::onAction to the same event callback the done button
        // uses.
        body.setFormattedTexts(model.description, semanticColors = true, applier = SetTextAsync, actionHandler = ::onAction)
    }

    override val render = Renderer<ICOrderRatingConfirmationRenderModel> {
        // The guard avoids building the string of the whole model when debug logging is off.
        if (ICLog.isDebugLoggingEnabled) {
            ICLog.d("rendering state : $it")
        }
        // Stored before rendering, so handlers wired in renderContent find this model's functions.
        state = it
        renderLce(it.renderLce)
    }

    private fun onAction(action: ICAction) {
        state?.functions?.onAction?.invoke(action)
    }
}
