/*
 * Drives a bottom-sheet modal that shows a trial offer, with savings rows, two call-to-action
 * buttons and terms text. Render models enter through `render`, which either reports an error or
 * wires up close handling and passes the content event to an LCE renderer. The LCE renderer sets
 * the sheet's peek height while loading, then fills the text views, savings list and buttons once
 * data arrives. The modal closes on a tap on one view or when the sheet collapses or hides. Each
 * fragment start emits an event that plays a slide-up animation after a 100 ms delay.
 */
package com.instacart.client.express.universaltrials

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instacart.client.api.modules.text.isNotEmpty
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.modal.ICScreenOverlayAnimation
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.span.setOnActionClickListener
import com.instacart.client.core.toPlainText
import com.instacart.client.core.views.ICStatusBarOverlayView
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.core.views.util.getColor
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.views.util.toCoilNonItemImage
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.express.universaltrials.delegates.ICExpressUniversalTrialsModalSavingsRowRenderModel
import com.instacart.client.mainstore.databinding.IcMainTabScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.databinding.IcCoreViewErrorBinding
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.molecules.Button
import com.instacart.design.view.ViewUtils
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.android.FragmentLifecycleCallback
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ICExpressUniversalTrialsBottomSheetScreen(
    override val rootView: View,
    private val accessibilitySink: ICAccessibilitySink
) : ICViewProvider, RenderView<ICExpressUniversalTrialsRenderModel>, FragmentLifecycleCallback {

    /**
     * Applied as the peek height only after loading finishes; while loading, the peek height is
     * forced to zero.
     */
    private val bottomSheetPeekHeight: Int = rootView.context.resources.getDimensionPixelSize(R.dimen.ic__express_universal_trials_min_peek_height)
    /**
     * Used for the x and y radii of the two top corners of the sheet background built in init.
     */
    private val bottomSheetCornerRadius: Float = rootView.context.resources.getDimension(R.dimen.ds_radius_pill)

    // Views are looked up by id; a missing one fails fast with its resource name
    private val binding: IcCoreViewErrorBinding = run {
        // Builds, rather than throws, the exception, so each lookup below can throw it with the
        // resource name of the missing id.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
        val content = ViewBindings.findChildViewById<ConstraintLayout>(rootView, com.stripe.android.R.id.content)
            ?: throw missingView(com.stripe.android.R.id.content)
        val coordinator = ViewBindings.findChildViewById<CoordinatorLayout>(rootView, com.stripe.android.R.id.coordinator)
            ?: throw missingView(com.stripe.android.R.id.coordinator)
        // The root must itself be a ConstraintLayout; otherwise the cast throws before the status
        // bar lookup.
        val root = rootView as ConstraintLayout
        val statusBar = ViewBindings.findChildViewById<ICStatusBarOverlayView>(rootView, R.id.status_bar)
            ?: throw missingView(R.id.status_bar)
        // The same root view fills both the first and the fourth constructor slot.
        IcCoreViewErrorBinding(root, content, coordinator, root, statusBar)
    }
    /**
     * Second binding over the same root; any of the ten child lookups failing aborts construction
     * with that id's name.
     */
    private val modalBinding: IcMainTabScreenBinding = run {
        val root = rootView as ConstraintLayout
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
        val bottomSpace = ViewBindings.findChildViewById<Space>(root, R.id.bottom_space)
            ?: throw missingView(R.id.bottom_space)
        val ctaButton = ViewBindings.findChildViewById<Button>(root, R.id.cta_button)
            ?: throw missingView(R.id.cta_button)
        val descriptionText = ViewBindings.findChildViewById<ICTextView>(root, R.id.description_text)
            ?: throw missingView(R.id.description_text)
        val divider = ViewBindings.findChildViewById<View>(root, R.id.divider)
            ?: throw missingView(R.id.divider)
        val headerText = ViewBindings.findChildViewById<ICTextView>(root, R.id.header)
            ?: throw missingView(R.id.header)
        val image = ViewBindings.findChildViewById<ImageView>(root, com.stripe.android.R.id.image)
            ?: throw missingView(com.stripe.android.R.id.image)
        val savingsItemsRecycler = ViewBindings.findChildViewById<RecyclerView>(root, R.id.savings_items_recycler)
            ?: throw missingView(R.id.savings_items_recycler)
        val skipTrialButton = ViewBindings.findChildViewById<Button>(root, R.id.skip_trial_button)
            ?: throw missingView(R.id.skip_trial_button)
        val subheader = ViewBindings.findChildViewById<ICTextView>(root, R.id.subheader)
            ?: throw missingView(R.id.subheader)
        val termsAndConditions = ViewBindings.findChildViewById<ICTextView>(root, R.id.terms_and_conditions)
            ?: throw missingView(R.id.terms_and_conditions)
        IcMainTabScreenBinding(
            root, bottomSpace, ctaButton, descriptionText, divider, headerText, image,
            savingsItemsRecycler, skipTrialButton, subheader, termsAndConditions
        )
    }
    /**
     * A PublishRelay emits only to current subscribers, so start events arriving before the
     * lifecycle-bound subscription is active are dropped.
     */
    private val showEvent = PublishRelay.create<Unit>()
    /**
     * The overlay animation and the bottom-sheet behavior below both act on the same sheet layout.
     */
    private val displayAction = ICScreenOverlayAnimation(binding.icCoreErrorLayout as ConstraintLayout)
    /**
     * BottomSheetBehavior.from requires this view to be a direct child of a CoordinatorLayout with
     * a BottomSheetBehavior; otherwise construction fails.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(binding.icCoreErrorLayout as ConstraintLayout)
    /**
     * Assigned in init because it reads `renderLce`, `modalBinding` and `bottomSheetBehavior`,
     * which must be initialised first.
     */
    override val render: Renderer<ICExpressUniversalTrialsRenderModel>
    /**
     * The builder's lambda runs on each loading-state change, and `build` takes the block that
     * binds loaded content.
     */
    private val renderLce: Renderer<UCT<ICExpressUniversalTrialsInfoModalRenderModel>> = ICLceRenderer.Builder(
        ICLoadingErrorScreen(rootView.toViewParent())
    ) { loading ->
        if (loading) {
            // While loading, the sheet is fully expanded with no peek height, so the loading
            // screen gets the full height; afterwards the dimension-based peek height is restored.
            bottomSheetBehavior.peekHeight = 0
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetBehavior.peekHeight = bottomSheetPeekHeight
        }
        // Each run of this callback installs a fresh layout manager and adapter, and the content
        // block below casts and reads this adapter.
        with(modalBinding.icMaintabscontainerTooltip as RecyclerView) {
            layoutManager = ICLinearLayoutManager(context)
            adapter = ICSimpleDelegatingAdapter().apply {
                registerDelegate(ICExpressUniversalTrialsModalSavingsRowRenderModel.Delegate())
            }
        }
    }.apply {
        // Announces loading and error states through the accessibility sink, using messages built
        // from the view's context.
        axMessenger = ICLoadingAccessibilityMessenger(accessibilitySink, ICLceAccessibilityMessages.create(rootView.context))
    }.build { renderModel ->
        accessibilitySink.focus(binding.icCoreErrorLayout as ConstraintLayout)
        with(modalBinding) {
            // Link movement makes clickable spans in these four text views respond to taps.
            listOf(
                icMaintabscontainerTabsContainer as ICTextView,
                storefrontLoadingOverlay as ICTextView,
                bottomNavigation as ICTextView,
                tabsCardView as ICTextView
            ).forEach {
                it.movementMethod = LinkMovementMethod.getInstance()
            }
            // All modal text, the image, the savings items and both buttons come from this single
            // data object.
            val header = renderModel.data
            header.image.toCoilNonItemImage().apply(icMaintabscontainerTooltipImage)
            (icMaintabscontainerTabsContainer as ICTextView).setFormattedText(header.header)
            with(storefrontLoadingOverlay as ICTextView) {
                // An empty subheader hides the view, but its text is still set, so it holds the
                // empty value.
                isVisible = header.subHeader.isNotEmpty()
                setFormattedText(header.subHeader)
            }
            (bottomNavigation as ICTextView).setFormattedText(header.text)
            val savingsLineItems = header.savingsLineItems
            val adapter = (icMaintabscontainerTooltip as RecyclerView).adapter as ICSimpleDelegatingAdapter
            val savingsLineModels = savingsLineItems.map {
                ICExpressUniversalTrialsModalSavingsRowRenderModel(it)
            }
            // For example, zero savings items hide both the recycler and `homeViewTabContainer`,
            // and the empty list is still applied, so rows from an earlier render are cleared.
            val savingsAreAvailable: Boolean = savingsLineModels.isNotEmpty()
            (icMaintabscontainerTooltip as RecyclerView).isVisible = savingsAreAvailable
            (homeViewTabContainer as View).isVisible = savingsAreAvailable
            adapter.applyChanges(savingsLineModels)
            (mainTabRoot as Button).setButtonText(header.positiveCtaButton.toPlainText())
            (mainTabRoot as Button).setOnActionClickListener(header.positiveCtaButton.action, renderModel.onButtonClick)
            (icMaintabscontainerTooltipContainer as Button).isVisible = header.negativeCtaButton.isNotEmpty()
            // When the negative button text is empty, the button is only hidden; its previous text
            // and listener are left in place.
            if (header.negativeCtaButton.isNotEmpty()) {
                (icMaintabscontainerTooltipContainer as Button).setButtonText(header.negativeCtaButton.toPlainText())
                (icMaintabscontainerTooltipContainer as Button).setOnActionClickListener(
                    header.negativeCtaButton.action,
                    renderModel.onButtonClick
                )
            }
            (tabsCardView as ICTextView).isGone = !renderModel.termsAndConditionsData.termsAndConditions.isNotEmpty()
            (tabsCardView as ICTextView).setFormattedText(renderModel.termsAndConditionsData.termsAndConditions)
        }
    }

    init {
        // The colour is applied through a SRC_IN filter on a rounded-rectangle shape rather than
        // as a plain background colour.
        val backgroundColor = rootView.getColor(R.color.ic__surface_on_surface)
        (binding.icCoreErrorLayout as ConstraintLayout).background = ShapeDrawable(
            RoundRectShape(
                floatArrayOf(
                    bottomSheetCornerRadius, bottomSheetCornerRadius,
                    bottomSheetCornerRadius, bottomSheetCornerRadius,
                    0f, 0f,
                    0f, 0f
                ), null, null
            )
        ).apply {
            // SRC_IN keeps the shape's coverage and replaces its paint colour, so the top corners
            // are rounded by the radius and the bottom corners, with radius 0, stay square.
            colorFilter = PorterDuffColorFilter(
                backgroundColor, PorterDuff
                    .Mode.SRC_IN
            )
        }
        // Plays the slide-up animation shortly after each start event
        rootView.bindToLifecycle {
            // switchMap restarts the 100 ms timer when another start arrives in that window, so
            // only the last one plays the animation, on the main thread.
            showEvent.switchMap { Observable.timer(100L, TimeUnit.MILLISECONDS) }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable { displayAction.show(true, true) }
                .subscribe()
        }
        // On error, only the generic message is passed to `onError`; close handlers and the LCE
        // renderer are not updated, so the sheet keeps its earlier state.
        render = Renderer { renderModel ->
            if (renderModel.contentEvent.isError()) {
                renderModel.onError(rootView.context.resources.getString(R.string.il__text_generic_error))
            } else {
                (modalBinding.mainTabRoot as Button).setLoading(renderModel.contentEvent.isLoading())
                // Tapping this view closes the modal through the current model's callback.
                ViewUtils.setOnClick(binding.icCoreTextError as ConstraintLayout) {
                    renderModel.onModalClosed()
                }
                // Set on every non-error render, so the callback always closes through the latest
                // model's `onModalClosed`.
                bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) = when (newState) {
                        // Dragging the sheet down to its peek height counts as a close, just like
                        // hiding it.
                        BottomSheetBehavior.STATE_COLLAPSED -> renderModel.onModalClosed()
                        BottomSheetBehavior.STATE_HIDDEN -> renderModel.onModalClosed()
                        else -> Unit
                    }

                    // Slide progress is ignored; only final states matter.
                    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
                })
                // Runs last, so the close handlers are in place before the loading and content
                // bindings run.
                renderLce(renderModel.contentEvent)
            }
        }
    }

    /**
     * Each start, including a return from the background, queues the delayed slide-up animation
     * again.
     */
    override fun onStart() {
        showEvent.accept(Unit)
    }
}
