/*
 * Binds an express universal trials order success render model onto its inflated view, and uses
 * hasSubscribed to choose between two states of the same screen. When subscribed, it fires a
 * custom tracking event, hides the trial group and super header, and shows the success image,
 * headings and a continue button wired to the dismiss action. Otherwise it fires the view event,
 * shows the trial content, loads the super header icon through Coil into a shared compound
 * drawable target, gives the plan info rows to the price items recycler, and wires the
 * start-membership and dismiss buttons. The view builder sets up the adapter and the image target
 * before this binder is created.
 */
package com.instacart.client.ordersuccess.universaltrials

import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.span.setOnActionClickListener
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.core.views.util.toCoilNonItemImage
import com.instacart.client.images.ICTextViewCompoundDrawableTarget
import com.instacart.client.ordersuccess.databinding.IcOrderSuccessExpressUniversalTrialsBinding
import com.instacart.client.starmarket.R
import kotlin.jvm.internal.Ref

class ICExpressUniversalTrialsOrderSuccessModelBinder(
    private val binding: ViewBinding,
    private val factory: ICExpressUniversalTrialsOrderSuccessDelegateFactory,
    private val superHeaderImageTarget: Ref.ObjectRef<ICTextViewCompoundDrawableTarget>
) : (Any?) -> Unit {

    override fun invoke(model: Any?) {
        // Both casts throw if the model or binding is of another type; the view builder in this
        // package passes an IcOrderSuccessExpressUniversalTrialsBinding.
        val renderModel = model as ICExpressUniversalTrialsOrderSuccessRenderModel
        val typedBinding = binding as IcOrderSuccessExpressUniversalTrialsBinding

        //Differentiate between regular upsell screen and post trial access event
        val hasSubscribed = renderModel.hasSubscribed
        // The same views are reused across binds, so each branch sets the visibility of the trial
        // group and super header itself instead of relying on the layout defaults.
        if (hasSubscribed) {
            renderModel.onTrackCustomEvent.invoke("welcome_post_checkout_view")

            typedBinding.startTrialGroup.isVisible = false
            typedBinding.superHeader.isVisible = false

            renderModel.data.successBackgroundImage.toCoilNonItemImage().apply(typedBinding.headerImage)
            typedBinding.headerText.setFormattedText(renderModel.data.successHeading)
            typedBinding.subheaderText.setFormattedText(renderModel.data.successSubHeading)
            typedBinding.positiveCtaButton.apply {
                setButtonText(renderModel.data.successContinueText.toCharSequence(context))
                // The subscribed state's only button reuses the dismiss action, the same one the
                // negative button gets in the trial state.
                setOnActionClickListener(renderModel.data.dismissAction, renderModel.onAction)
                // Loading state is re-applied on each bind so the button follows the model's
                // isLoading flag.
                setLoading(renderModel.isLoading)
            }
        }
        else {
            //View event
            renderModel.onTrackViewEvent.invoke()
            // The view builder stored this target before creating the binder, so element is
            // already set; it draws onto the super header as a start compound drawable.
            val imageTarget: ICTextViewCompoundDrawableTarget = superHeaderImageTarget.element
            typedBinding.startTrialGroup.isVisible = true
            typedBinding.superHeader.isVisible = true

            renderModel.data.backgroundImage.toCoilNonItemImage().apply(typedBinding.headerImage)
            typedBinding.superHeader.setFormattedText(renderModel.data.superHeading)
            val iconUrl = renderModel.data.superHeadingIcon.url
            // A null or blank URL skips the request, so no icon load is started for this bind.
            if (!iconUrl.isNullOrBlank()) {
                // Load the super header icon as a compound drawable of the given size
                val renderer = imageTarget.renderer
                // The same dimension is used for width and height, so the requested icon is
                // square.
                val iconSize = renderer.context.resources
                    .getDimensionPixelSize(R.dimen.ic__express_order_success_universal_trials_super_header_image_size)
                val request = ImageRequest.Builder(renderer.context)
                    .data(iconUrl)
                    .target(imageTarget)
                    .size(iconSize, iconSize)
                    .build()
                // enqueue loads asynchronously, so the drawable reaches the text view through the
                // target after this method has returned.
                Coil.imageLoader(renderer.context).enqueue(request)
            }

            typedBinding.headerText.setFormattedText(renderModel.data.heading)
            typedBinding.subheaderText.setFormattedText(renderModel.data.incentiveText)

            val planItems = renderModel.data.planInfo
            val itemsAdapter = typedBinding.priceItemsRecycler.adapter as ICSimpleDelegatingAdapter
            // Each plan info entry is wrapped in its own row render model, which the delegate
            // registered by the view builder renders.
            val itemsRenderModels = planItems.map { ICExpressUniversalTrialsOrderSuccessPlanInfoRenderModel(it) }
            // An empty plan list hides both the recycler and the divider, and the adapter still
            // receives the empty list.
            typedBinding.priceItemsRecycler.isVisible = planItems.isNotEmpty()
            typedBinding.divider.isVisible = planItems.isNotEmpty()
            itemsAdapter.applyChanges(itemsRenderModels)

            typedBinding.positiveCtaButton.apply {
                setButtonText(renderModel.data.startMembershipButtonText.toCharSequence(context))
                // Start membership and dismiss both go through the same onAction callback and
                // differ only in the action passed.
                setOnActionClickListener(renderModel.data.startMembershipAction, renderModel.onAction)
                setLoading(renderModel.isLoading)
            }

            // Unlike the positive button, the negative button gets no loading state.
            typedBinding.negativeCtaButton.apply {
                setButtonText(renderModel.data.dismissButtonText.toCharSequence(context))
                setOnActionClickListener(renderModel.data.dismissAction, renderModel.onAction)
            }

            typedBinding.disclaimerText.setFormattedText(renderModel.data.disclaimer)
            // LinkMovementMethod lets clickable spans in the formatted disclaimer receive taps;
            // without it, links in the text would not respond.
            typedBinding.disclaimerText.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
