/*
 * Binds each ICDeliveryHandoffRenderModel to the handoff views. Each render stores the model, sets
 * the title, fills the optional rating card and queues its image with Coil, and hands the content
 * LCE to a loading/error renderer. It then updates the error text, the submit button, the list
 * rows and the certified item review overlay. The stored model is shared with that renderer's
 * visibility callback, which keeps the list hidden while a rating card is present, so the
 * assignment must come before renderLce.
 */
package com.instacart.client.deliveryhandoff

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.modal.ICScreenOverlayRouter
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.deliveryhandoff.certifiedreview.ICCertifiedItemReviewRenderModel
import com.instacart.client.deliveryhandoff.certifiedreview.ICCertifiedItemReviewScreen
import com.instacart.client.deliveryhandoff.delegate.ICCertifiedDeliveryItemsDelegate
import com.instacart.client.deliveryhandoff.delegate.ICContactlessConsultationRowDelegate
import com.instacart.client.deliveryhandoff.delegate.ICContactlessRelationshipRowDelegate
import com.instacart.client.deliveryhandoff.delegate.ICDeliveryHandoffButtonRowDelegate
import com.instacart.client.deliveryhandoff.delegate.ICDeliveryHandoffInfoRowDelegate
import com.instacart.client.deliveryhandoff.delegate.ICDeliveryHandoffSignatureRowDelegate
import com.instacart.client.deliveryhandoff.delegate.ICDeliveryHandoffStepBottomDelegate
import com.instacart.client.deliveryhandoff.delegate.ICDeliveryHandoffStepHeaderRowDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.molecules.Button
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

internal class ICDeliveryHandoffScreen(
    override val rootView: View,
    private val accessibilitySink: ICAccessibilitySink,
    factory: ICDeliveryHandoffAdapterFactory
) : ICViewProvider, RenderView<ICDeliveryHandoffRenderModel> {

    /**
     * Each view is looked up once at construction, so every id must exist in the layout passed as
     * rootView.
     */
    private val toolbar = rootView.findViewById<Toolbar>(R.id.ic__toolbar)
    private val recyclerView = rootView.findViewById<RecyclerView>(R.id.ic__container_view_recycler)
    private val buttonContainer = rootView.findViewById<View>(R.id.cta_container)
    private val button = rootView.findViewById<Button>(R.id.ic__contactless_cta_button)
    private val errorTextView = rootView.findViewById<TextView>(R.id.submission_error)
    private val ratingContainer = rootView.findViewById<ViewGroup>(R.id.rate_container)
    private val ratingImage = rootView.findViewById<ImageView>(R.id.rating_image)
    private val ratingTitle = rootView.findViewById<TextView>(R.id.rating_title)
    private val ratingSubtitle = rootView.findViewById<TextView>(R.id.rating_subtitle)
    private val ratingPrimaryButton = rootView.findViewById<Button>(R.id.rating_button)

    /**
     * Holds the latest render model. It is null until the first render call and is read by the LCE
     * visibility callback below.
     */
    private var state: ICDeliveryHandoffRenderModel? = null

    /**
     * Created on first use, which is the first render because every render calls it; rootView must
     * be a ViewGroup or the cast fails.
     */
    private val certifiedItemReviewRouter: ICScreenOverlayRouter<ICCertifiedItemReviewScreen, ICCertifiedItemReviewRenderModel> by lazy {
        ICDeliveryHandoffOverlayRouter.createCertifiedItemReviewScreen(rootView as ViewGroup)
    }

    /**
     * Shows loading and error states over the root. The callback hides the list whenever a rating
     * model is stored, for example when the flag is true and a rating card is present.
     */
    private val renderLce = ICLceRenderer.Builder(
        ICLoadingErrorScreen(rootView.toViewParent())
    ) { active ->
        // the list is hidden while the rating card is shown
        recyclerView.isVisible = active && state?.ratingRenderModel == null
    }.apply {
        axMessenger = ICLoadingAccessibilityMessenger(
            accessibilitySink,
            ICLceAccessibilityMessages.create(rootView.context)
        )
    }.build<Any> { accessibilitySink.focus(toolbar) }

    /**
     * These are the row types the list can show; general delegates from the factory are registered
     * on top of them.
     */
    private val adapter = ICSimpleDelegatingAdapter.build(
        ICTextDelegate(),
        ICContactlessRelationshipRowDelegate(),
        ICDeliveryHandoffInfoRowDelegate(),
        ICDeliveryHandoffStepHeaderRowDelegate(),
        ICDeliveryHandoffButtonRowDelegate(),
        ICContactlessConsultationRowDelegate(),
        ICDeliveryHandoffStepHeaderRowDelegate(),
        ICDeliveryHandoffSignatureRowDelegate(),
        ICDeliveryHandoffStepBottomDelegate(),
        ICCertifiedDeliveryItemsDelegate()
    ).apply {
        registerDelegates(factory.generalAdapterDelegateFactory.createDelegates())
    }

    init {
        recyclerView.layoutManager = ICLinearLayoutManager(rootView.context)
        recyclerView.setAdapter(adapter)
    }

    override val render = Renderer<ICDeliveryHandoffRenderModel> { state ->
        this.state = state

        toolbar.title = state.title

        val ratingModel = state.ratingRenderModel
        ratingContainer.isVisible = ratingModel != null

        // Rating views are only written when a card exists; otherwise they keep their old values
        // but stay hidden with the container.
        if (ratingModel != null) {
            val image = ratingModel.image
            val imageLoader = ratingImage.context.imageLoader
            // The content description is the image's alt text, or null when there is no image; the
            // whole image model is passed to Coil as request data.
            ratingImage.contentDescription = image?.alt
            val request = ImageRequest.Builder(ratingImage.context)
                .data(image)
                .target(ratingImage)
                .build()
            imageLoader.enqueue(request)
            ratingTitle.text = ratingModel.title
            ratingSubtitle.text = ratingModel.subtitle
            ratingPrimaryButton.setButtonText(ratingModel.buttonText)
            ratingPrimaryButton.setOnClickListener(ratingModel.onPrimaryClick)
        }

        // This must follow the state assignment above so the visibility callback sees this
        // render's rating model.
        renderLce(state.contentLce)

        // A null error hides the view and clears its text to an empty string.
        errorTextView.isVisible = state.errorText != null
        errorTextView.text = state.errorText ?: ""

        // The button container is shown only when content has loaded and the model asks for it; a
        // loading content LCE hides it even if buttonVisible is true.
        buttonContainer.isVisible = state.contentLce.isContent() && state.buttonVisible
        button.setButtonText(state.buttonText)
        // The button shows its loading state while the submission LCE is loading, separately from
        // the content LCE.
        button.setLoading(state.submissionLce.isLoading())
        button.setOnClickListener(state.onSubmit)

        adapter.applyChanges(state.rows, false)

        // This is called on every render; when there is no review model, null is passed through as
        // is.
        certifiedItemReviewRouter.renderNullable(state.certifiedItemReviewRenderModel)
    }
}
