/*
 * Draws the thumbs model into the bound views by switching among three view sets: the loading
 * indicator, the error group and the nested content root. Each loading, content or error state
 * first reports its phase through the accessibility messenger. It then starts a delayed transition
 * on the scroll view and sets all three visibilities, so every branch leaves exactly one set
 * showing. Content itself is drawn by a thumbs renderer built once over the content root. An error
 * shows a message and wires a retry action. Any other load type throws.
 */
package com.instacart.client.ordersatisfaction.thumbs.modal

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.transition.TransitionManager
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.express.databinding.IcExpressScreenBinding
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsRenderModel
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsRenderer
import com.instacart.client.promocode.databinding.IcPromocodeScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.design.molecules.Button
import com.instacart.design.organisms.loading.GenericLoading
import com.instacart.design.view.ViewUtils
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.pelvora.lce.Type

class ICOrderSatisfactionModalRenderer(
    val binding: IcPromocodeScreenBinding,
    sink: ICAccessibilitySink
) : RenderView<ICOrderSatisfactionThumbsRenderModel> {

    /**
     * Created once with the renderer and reused on every render, always over the same content root
     * view.
     */
    val thumbRenderer: ICOrderSatisfactionThumbsRenderer =
        ICOrderSatisfactionThumbsRenderer((binding.leftMargin as IcExpressScreenBinding).root)

    var axMessenger: ICLoadingAccessibilityMessenger = ICLoadingAccessibilityMessenger(
        sink,
        ICLceAccessibilityMessages.create((binding.content as NestedScrollView).context)
    )

    /**
     * Each branch calls beginDelayedTransition before changing visibilities, so the switch between
     * loading, content and error is animated rather than instant.
     */
    override val render: Renderer<ICOrderSatisfactionThumbsRenderModel> = Renderer({ renderModel ->
        when (val type = renderModel.lce.asLceType()) {
            is Type.Loading.UnitType -> {
                // Content is set to INVISIBLE rather than GONE, so it keeps its layout space while
                // the loader shows.
                axMessenger.notifyLoading()

                TransitionManager.beginDelayedTransition(binding.content as NestedScrollView, null)
                (binding.redeemButton as GenericLoading).visibility = View.VISIBLE
                (binding.rootView as Group).visibility = View.GONE

                (binding.leftMargin as IcExpressScreenBinding).root.visibility = View.INVISIBLE
            }
            is Type.Content -> {
                // The value is unwrapped from the content type before being passed to the thumbs
                // renderer.
                val content = type.value
                axMessenger.notifyLoaded()

                TransitionManager.beginDelayedTransition(binding.content as NestedScrollView, null)
                (binding.redeemButton as GenericLoading).visibility = View.GONE
                (binding.rootView as Group).visibility = View.GONE
                (binding.leftMargin as IcExpressScreenBinding).root.visibility = View.VISIBLE

                // This runs after the content root has been made visible, in the same pass as the
                // visibility change.
                thumbRenderer.render(content)
            }
            is Type.Error -> {
                val error = type.value
                val resources = (binding.content as NestedScrollView).resources
                // An empty or missing message falls back to the generic error string. For example,
                // if errorMessage returns "", takeIf yields null and the generic text is used.
                val errorMessage = error.errorMessage(resources)?.takeIf { it.isNotEmpty() }
                    ?: (binding.content as NestedScrollView).context.getString(R.string.il__text_generic_error)

                // The same text shown on screen is announced for accessibility.
                axMessenger.notify(axMessenger.messages.error(errorMessage))

                TransitionManager.beginDelayedTransition(binding.content as NestedScrollView, null)
                (binding.redeemButton as GenericLoading).visibility = View.GONE
                (binding.rootView as Group).visibility = View.VISIBLE
                (binding.leftMargin as IcExpressScreenBinding).root.visibility = View.INVISIBLE

                (binding.icPromocodeScreen as ICNonActionTextView).text = errorMessage
                // The click handler is set again on every error render, using the lambda carried
                // by the current error value.
                ViewUtils.setOnClick(binding.viewContent as Button, error.retryLambda)
            }
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }, null)
}
