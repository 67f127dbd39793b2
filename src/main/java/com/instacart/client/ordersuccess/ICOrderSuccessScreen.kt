/*
 * Renders an order success render model onto a view binding: the toolbar, a stepper area with two
 * alternative headers, a recycler list, snackbars, a loading and error overlay, and an education
 * modal. The constructor builds the list's grid component from a fixed set of row delegates, a
 * typed diff manager and the loading and error renderer. The init block configures the toolbar,
 * the list and toasts, and ties the grid component's start to the root view's lifecycle. Each
 * model then flows through render, which updates every area in turn and finishes with the combined
 * loading state and the modal.
 */
package com.instacart.client.ordersuccess

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.collection.ArrayMap
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.authv4.home.databinding.IcAuthValuesCarouselBinding
import com.instacart.client.barcodescanner.databinding.IcScannerBinding
import com.instacart.client.compose.delegates.ICComposeRowAdapterDelegateFactory
import com.instacart.client.compose.delegates.ICComposeSectionTitleAdapterDelegateFactory
import com.instacart.client.configuration.styles.setUp
import com.instacart.client.containers.ui.ICContainerGridViewComponent
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICLoadingIndicatorAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.views.util.setOnNavigationClickListener
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.ordersuccess.didyouforget.ICDidYouForgetHeaderDelegate
import com.instacart.client.ordersuccess.didyouforget.ICDidYouForgetItemDelegate
import com.instacart.client.ordersuccess.didyouforget.ICDidYouForgetItemSkeletonDelegate
import com.instacart.client.ordersuccess.education.modal.modal.ICEducationModalRouter
import com.instacart.client.ordersuccess.expresscountdown.ICExpressCountdownDelegate
import com.instacart.client.ordersuccess.pickupinstructions.ICOrderSuccessPickupInstructionsHeadingDelegate
import com.instacart.client.ordersuccess.replacementsV3.delegates.ICOrderSuccessReplacementsExplanationHeaderDelegate
import com.instacart.client.ordersuccess.replacementsV3.delegates.ICOrderSuccessReplacementsShowMoreDelegate
import com.instacart.client.ordersuccess.replacementsV3.delegates.ICReplacementPairDelegate
import com.instacart.client.ordersuccess.replacementsV3.delegates.ICReplacementRetailerSectionHeaderDelegate
import com.instacart.client.ordersuccess.universaltrials.ICExpressUniversalTrialsOrderSuccessDelegateFactory
import com.instacart.client.ordersuccess.universaltrials.ICExpressUniversalTrialsOrderSuccessRenderModel
import com.instacart.client.ordersuccess.universaltrials.ICExpressUniversalTrialsOrderSuccessViewBuilder
import com.instacart.client.pickup.delegate.section.ICPickupStatusSectionFlatDelegate
import com.instacart.client.pickup.delegate.section.ICPickupStatusSectionOrderItemsDelegate
import com.instacart.client.pickup.delegate.section.ICPickupStatusSectionStackedDelegate
import com.instacart.client.referral.ICReferralDelegatesFactory
import com.instacart.client.referral.delegates.ICReferralDelegatesFactoryImpl
import com.instacart.client.replacements.ui.ICReplacementsRowAdapterDelegateFactory
import com.instacart.client.ui.delegates.ICErrorViewAdapterDelegate
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.organisms.Toast
import com.instacart.design.row.RowView
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.android.FragmentLifecycleCallback
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.merge

/**
 * Acts both as the render target for order success models and as a fragment lifecycle callback;
 * every view it touches is reached through the single binding passed in.
 */
class ICOrderSuccessScreen(
    private val binding: IcScannerBinding,
    factory: ICExpressUniversalTrialsOrderSuccessDelegateFactory,
    private val replacementsV4DelegateFactory: ICReplacementsRowAdapterDelegateFactory,
    private val sectionTitleDelegateFactory: ICComposeSectionTitleAdapterDelegateFactory,
    private val rowDelegateFactory: ICComposeRowAdapterDelegateFactory,
    private val loadingDelegateFactory: ICLoadingDelegateFactory,
) : RenderView<ICOrderSuccessRenderModel>, FragmentLifecycleCallback {

    /**
     * The showContent lambda is the only place the list's visibility is driven by loading state:
     * the renderer passes a boolean and the recycler is shown or hidden to match. The loading and
     * error screen is created against the root view's parent.
     */
    private val renderLce = ICLceRenderer.Builder(
        lceScreen = ICLoadingErrorScreen(parent = binding.root.toViewParent()),
        showContent = { visible -> (binding.icScanBoxEnd as RecyclerView).isVisible = visible }
    ).build<Any>()

    /**
     * The education modal is hosted on the root view and is updated at the end of every render
     * with the model's nullable modal state.
     */
    private val modalScreen = ICEducationModalRouter.create(parent = binding.root as ViewGroup)

    /**
     * The referral factory is a fixed implementation rather than a constructor argument, and its
     * delegates are appended after the listed ones.
     */
    private val referralDelegatesFactory: ICReferralDelegatesFactory = ICReferralDelegatesFactoryImpl

    /**
     * The delegate list is fixed at construction, so a new row model needs a delegate added here
     * and, if it needs its own comparison, a differ registered in the diff manager below.
     */
    private val gridViewComponent: ICContainerGridViewComponent =
        ICContainerGridViewFactory().create(
            recyclerView = binding.icScanBoxEnd as RecyclerView,
            delegates = listOf(
                ICExpressCountdownDelegate(),
                ICAdapterDelegate.builder(ICExpressUniversalTrialsOrderSuccessRenderModel::class.java)
                    .build(ICExpressUniversalTrialsOrderSuccessViewBuilder(factory)),
                ICSpaceAdapterDelegate(),
                ICDividerAdapterDelegate(),
                loadingDelegateFactory.createDelegate(),
                ICLoadingIndicatorAdapterDelegate(),
                ICErrorViewAdapterDelegate(),
                ICReplacementPairDelegate(binding.root.context),
                ICReplacementRetailerSectionHeaderDelegate(),
                ICOrderSuccessReplacementsExplanationHeaderDelegate(),
                ICOrderSuccessReplacementsShowMoreDelegate(),
                ICPickupStatusSectionFlatDelegate(),
                ICPickupStatusSectionOrderItemsDelegate(),
                ICPickupStatusSectionStackedDelegate(),
                ICOrderSuccessPickupInstructionsHeadingDelegate(),
                ICDidYouForgetHeaderDelegate(),
                ICDidYouForgetItemDelegate(),
                ICDidYouForgetItemSkeletonDelegate(),
                replacementsV4DelegateFactory.delegate(),
                sectionTitleDelegateFactory.delegate(),
                rowDelegateFactory.delegate()
            ) + referralDelegatesFactory.create(),
            // Differs keyed by the render model type they compare
            diffManager = ICTypedDiffManager(
                ArrayMap<Class<*>, ICDiffer<*>>().apply {
                    // Identifiable models share one generic differ; the two entries after it
                    // register the differs that the did-you-forget header and skeleton delegates
                    // provide for their own render models.
                    put(ICIdentifiable::class.java, ICIdentifiableDiffer)
                    put(ICDidYouForgetHeaderDelegate.RenderModel::class.java, ICDidYouForgetHeaderDelegate.Differ)
                    put(ICDidYouForgetItemSkeletonDelegate.RenderModel::class.java, ICDidYouForgetItemSkeletonDelegate.Differ)
                }.toList(),
                null,
            ),
            lceRenderer = renderLce,
        )

    /**
     * The snackbar model is an extension lambda on View; it runs with the alert coordinator layout
     * as its receiver, so the model decides what to show and this screen supplies only the host
     * view.
     */
    private val snackbarRenderer = Renderer<View.() -> Unit> {
        it(
            binding.icScanAlert as CoordinatorLayout
        )
    }

    /**
     * Runs once at construction, before any render call.
     */
    init {
        (binding.icScanProgress as Toolbar).setUp(icon = ICNavigationIcon.CLOSE)
        (binding.icScanBoxEnd as RecyclerView).setHasFixedSize(true)
        // Registers the root and the alert coordinator layout as the container for toasts, the
        // same layout the snackbar renderer uses.
        Toast.configure(root = binding.root as ViewGroup, container = binding.icScanAlert as CoordinatorLayout)
        // The grid component's start is handed to bindToLifecycle on the root view instead of
        // being called here directly.
        binding.root.bindToLifecycle(gridViewComponent::start)
        // A second configuration that sets a configurator anchoring toasts to the bottom of the
        // stepper view.
        Toast.configure(
            root = binding.root as ViewGroup,
            configurator = {
                val rootView = (binding.icScanBoxStart as IcAuthValuesCarouselBinding).rootView as ICOrderSuccessStepperView
                setBottomAnchorView(rootView)
            }
        )
    }

    /**
     * Called for every new model, so each step sets state outright rather than relying on what the
     * previous model left behind.
     */
    override val render: Renderer<ICOrderSuccessRenderModel> = Renderer { model ->
        (binding.icScanProgress as Toolbar).apply {
            // The listener is set again on each render so the close action calls the current
            // model's callback.
            setOnNavigationClickListener(model.onUpSelected)
            isVisible = model.toolbarVisible
            title = model.title
        }

        // Exactly one header area is visible per model: null hides both, Default shows and binds
        // the stepper view, and Ids shows the frame and configures its row from the model.
        when (val stepperState = model.stepperState) {
            null -> {
                ((binding.icScanBoxStart as IcAuthValuesCarouselBinding).next as ICOrderSuccessStepperView).isVisible = false
                (binding.icScanFinder as FrameLayout).isVisible = false
            }
            is ICOrderSuccessStepperRenderModel.Default -> {
                (binding.icScanFinder as FrameLayout).isVisible = false
                ((binding.icScanBoxStart as IcAuthValuesCarouselBinding).next as ICOrderSuccessStepperView).isVisible = true
                ((binding.icScanBoxStart as IcAuthValuesCarouselBinding).next as ICOrderSuccessStepperView).bind(
                    model = stepperState,
                )
            }
            is ICOrderSuccessStepperRenderModel.Ids -> {
                ((binding.icScanBoxStart as IcAuthValuesCarouselBinding).next as ICOrderSuccessStepperView).isVisible = false
                (binding.icScanFinder as FrameLayout).isVisible = true
                (binding.icScanPreview as RowView).setConfiguration(stepperState.row)
            }
        }

        // With no container model, the grid component gets no render call for this model.
        model.containerRenderModel?.let {
            gridViewComponent.render(it)
        }
        // Only a non-null snackbar is run, so a model without one adds nothing to the alert
        // container.
        model.snackbar?.let { snackBar ->
            snackbarRenderer(snackBar)
        }

        // A missing container model counts as loading content; it is merged with the send request
        // state and passed to the loading and error renderer, which also drives list visibility
        // through showContent. The cast of the send request state is unchecked and its warning is
        // suppressed.
        @Suppress("UNCHECKED_CAST")
        renderLce(merge(model.containerRenderModel?.content ?: Type.Loading.UnitType, model.sendRequestState as UCT<Any>))
        // The modal is rendered last; renderNullable receives the model's modal state even when it
        // is null.
        modalScreen.renderNullable(model.educationModalState)
    }
}
