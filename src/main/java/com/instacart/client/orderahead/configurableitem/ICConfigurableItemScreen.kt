/*
 * Builds the configurable-item screen and renders each render model into it: loading/error state,
 * a header title, a footer with a stepper and save button, and a list of rows drawn through a grid
 * renderer. After each list render, accessibility focus moves to a requested row once animations
 * settle. When the model names an error row, the list smooth-scrolls to that row and then focuses
 * it. Focus targets go through a relay that a lifecycle-bound subscription forwards to the
 * accessibility sink. The same subscriptions fade the header toolbar background in or out as the
 * header image scrolls under it.
 */
package com.instacart.client.orderahead.configurableitem

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.styles.actionColor
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.di.entryPoint
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.views.util.locationOnScreen
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.itemdetails.delegates.ICProductAttributeDelegateFactory
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.orderahead.configurableitem.views.ICConfigurableItemHeaderView
import com.instacart.client.orderahead.delegate.ICConfigurableItemHeaderRenderModel
import com.instacart.client.orderahead.delegate.ICConfigurableItemHeaderViewFactory
import com.instacart.client.orderahead.delegate.ICConfigurableItemPriceCaloriesRowIdsViewFactory
import com.instacart.client.orderahead.delegate.ICConfigurableItemPriceCaloriesRowViewFactory
import com.instacart.client.orderahead.delegate.ICConfigurableItemPriceCaloriesRowIdsRenderModel
import com.instacart.client.orderahead.delegate.ICConfigurableItemPriceCaloriesRowRenderModel
import com.instacart.client.orderahead.delegate.ICOptionTypeRowIdsRenderModel
import com.instacart.client.orderahead.delegate.ICOptionTypeRowRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICToolbar
import com.instacart.client.ui.ICToolbarStyle
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.molecules.PrimaryInsetButton
import com.instacart.design.molecules.StepperView
import com.instacart.design.row.Row
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import com.instacart.design.internal.tint
import com.jakewharton.rxbinding4.recyclerview.scrollEvents

/**
 * Takes a view tree that must already contain every id looked up below, since each lookup runs at
 * construction.
 */
class ICConfigurableItemScreen(
    override val rootView: ViewGroup,
    private val accessibilitySink: ICAccessibilitySink
) : ICViewProvider, RenderView<ICConfigurableItemRenderModel> {
    private val toolbar = rootView.findViewById<ICToolbar>(R.id.ic__configurable_item_toolbar)
    private val statusBar = rootView.findViewById<View>(R.id.ic__status_bar)
    private val recyclerView = rootView.findViewById<RecyclerView>(R.id.ic__orderahead_recyclerview)
    private val footerContainerOuter = rootView.findViewById<View>(R.id.ic__itemdetail_view_footercontainer_outer)
    private val stepper = rootView.findViewById<StepperView>(R.id.stepper_button)
    private val primaryInsetButton = rootView.findViewById<PrimaryInsetButton>(R.id.inset_primary_button)

    /**
     * Stays null until the first render, which is how the toolbar gets accessibility focus just
     * once.
     */
    private var renderModel: ICConfigurableItemRenderModel? = null
    /**
     * Row id that should get accessibility focus, copied from each model; `refocusA11yRow` only
     * clears it through the model's callback, so a failed attempt is retried on the next render.
     */
    private var a11yRowIdToFocus: String? = null
    private var onConsumedA11yFocus: (() -> Unit)? = null
    /**
     * Adapter position of the error row being scrolled to; while it is set, `refocusA11yRow`
     * leaves focus to the scroller's `onStop`.
     */
    private var a11yErrorRowIndexToFocusAfterScroll: Int? = null

    private val headerRenderer = ICConfigurableItemHeaderRenderer(rootView)

    /**
     * Views queued for accessibility focus; the subscription in `init` focuses them on the main
     * thread.
     */
    private val a11yFocusEvents = PublishRelay.create<View>()

    /**
     * When the state is ready the list and footer are shown; otherwise both are hidden behind the
     * loading/error screen.
     */
    private val renderLce = ICLceRenderer.Builder(ICLoadingErrorScreen(rootView.toViewParent())) { ready ->
        recyclerView.isVisible = ready
        footerContainerOuter.isVisible = ready
    }.apply {
        axMessenger = ICLoadingAccessibilityMessenger(
            accessibilitySink, ICLceAccessibilityMessages.create(rootView.context)
        )
    }.build<ICContainerGridContent>()

    /**
     * The delegate list is the fixed set here followed by the product-attribute delegates, all
     * resolved from the view's context entry points.
     */
    private val listRenderer = rootView.context
        .entryPoint<ICConfigurableItemContainerViewFactory>()
        .let { factory ->
            factory.gridViewFactory.create(
                recyclerView,
                delegates = listOf(
                    ICSpaceAdapterDelegate(),
                    ICAdapterDelegate.builder(ICConfigurableItemHeaderRenderModel::class.java)
                        .build(ICConfigurableItemHeaderViewFactory()),
                    factory.disclaimerDelegateFactory.delegate(),
                    ICRowAdapterDelegate(),
                    ICDividerRenderModel.Delegate(),
                    ICAdapterDelegate.builder(ICConfigurableItemPriceCaloriesRowRenderModel::class.java)
                        .build(ICConfigurableItemPriceCaloriesRowViewFactory()),
                    ICAdapterDelegate.builder(ICConfigurableItemPriceCaloriesRowIdsRenderModel::class.java)
                        .build(ICConfigurableItemPriceCaloriesRowIdsViewFactory()),
                    ICOptionTypeRowRenderModel.AdapterDelegate(),
                    ICOptionTypeRowIdsRenderModel.AdapterDelegate()
                ) + rootView.context.entryPoint<ICProductAttributeDelegateFactory>().createDelegates(),
                diffManager = ICTypedDiffManager.build {
                    // Items implementing `ICIdentifiable` are diffed with `ICIdentifiableDiffer`.
                    register(ICIdentifiable::class.java, ICIdentifiableDiffer)
                }
            )
        }

    /**
     * Runs after each list render.
     */
    private fun refocusA11yRow() {
                // Skipped while an error-row scroll is pending, so the two focus paths don't
                // compete.
                if (a11yErrorRowIndexToFocusAfterScroll == null) {
                    a11yRowIdToFocus?.let { focusRowId ->
                        ICRecyclerViews.executeAfterAllAnimationsAreFinished(recyclerView) { rv ->
                            val adapter = rv.adapter as ICSimpleDelegatingAdapter
                            // Finds the first `Row` whose id matches; a miss (-1) becomes null,
                            // and nothing happens.
                            val item = adapter.items
                                .indexOfFirst { (it as? Row)?.id == focusRowId }
                                .takeIf { it != -1 }
                            if (item != null) {
                                val viewHolder = rv.findViewHolderForAdapterPosition(item)
                                // A row that is not laid out has no view holder, so neither focus
                                // nor the consumed callback fires and the id stays pending.
                                if (viewHolder != null) {
                                    a11yFocusEvents.accept(viewHolder.itemView)
                                    onConsumedA11yFocus?.invoke()
                                }
                            }
                        }
                    }
                }
    }

    override val render: Renderer<ICConfigurableItemRenderModel> = Renderer { renderModel ->
        if (this.renderModel == null) {
            // Only on the first render, while `renderModel` is still null.
            accessibilitySink.focus(toolbar)
        }
        this.renderModel = renderModel
        a11yRowIdToFocus = renderModel.refocusA11yOnRowId
        onConsumedA11yFocus = renderModel.onConsumedA11yFocus
        renderLce(renderModel.contentLce)
        // The header title is set only once content has arrived.
        if (renderModel.contentLce.isContent()) {
            headerRenderer.render(renderModel.baseItem.name)
        }
        // If there is no footer model, the footer keeps whatever it last showed.
        renderModel.footerModel.orNull()?.let { footerModel ->
            stepper.isVisible = footerModel.showQuantityPicker
            stepper.setConfiguration(footerModel.stepper)
            primaryInsetButton.setInsetText(footerModel.totalText)
            primaryInsetButton.setButtonText(footerModel.saveButtonLabel)
            primaryInsetButton.isEnabled = footerModel.isSaveEnabled
            // A new listener is set on every render, so the click always uses the latest footer
            // model.
            primaryInsetButton.setOnClickListener { footerModel.onSaveSelected() }
        }
        renderModel.containerRenderModel?.let { containerRenderModel ->
            listRenderer.render(containerRenderModel)
            // Runs after the list render so that the adapter items it searches are the ones just
            // submitted.
            refocusA11yRow()
        }

        // The index comes from the content rows, which are assumed to match adapter positions; a
        // missing container, non-content state or unknown id yields null and no scroll.
        renderModel.firstErrorRowId?.let { firstErrorRowId ->
            val itemIndexToScrollTo = renderModel.containerRenderModel
                ?.content?.contentOrNull()?.rows
                ?.indexOfFirst { (it as? Row)?.id == firstErrorRowId }
                ?.takeIf { it != -1 }

            if (itemIndexToScrollTo != null) {
                val smoothScroller = object : LinearSmoothScroller(rootView.context) {
                    override fun getVerticalSnapPreference() = SNAP_TO_START

                    // Shifts the stop point by the toolbar bottom minus the status bar height; for
                    // example super -500, toolbar bottom 180, status bar 60 gives -380, so the row
                    // ends 120 px lower than a plain snap-to-start.
                    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                        return super.calculateDyToMakeVisible(view, snapPreference) +
                                toolbar.bottom -
                                (statusBar.height)
                    }

                    // When the scroll stops, the pending row is focused if a view holder exists;
                    // otherwise the index stays set.
                    override fun onStop() {
                        super.onStop()
                        a11yErrorRowIndexToFocusAfterScroll?.let { errorRowPostion ->
                            recyclerView.findViewHolderForAdapterPosition(errorRowPostion)?.let { vh ->
                                a11yFocusEvents.accept(vh.itemView)
                                a11yErrorRowIndexToFocusAfterScroll = null
                            }

                        }
                    }
                }
                smoothScroller.targetPosition = itemIndexToScrollTo
                // Set before the scroll starts so that `refocusA11yRow` is already suppressed
                // during it.
                a11yErrorRowIndexToFocusAfterScroll = itemIndexToScrollTo
                listRenderer.layoutManager.startSmoothScroll(smoothScroller)
            }

            // Called whether or not a scroll started, so the model can clear `firstErrorRowId`.
            renderModel.onScrolledToError()
        }
    }

    init {
        // Scroll handling, the list renderer and focus forwarding all live in one composite, which
        // is the block's result.
        rootView.bindToLifecycle {
            val disposables = CompositeDisposable()
            disposables += recyclerView.scrollEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The toolbar background shows once the header image has scrolled behind the toolbar
                    val headerView = if ((listRenderer.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0) {
                        listRenderer.recyclerView.children
                            .filterIsInstance<ICConfigurableItemHeaderView>()
                            .firstOrNull()
                    } else {
                        null
                    }
                    val showToolbarBackground = if (headerView != null) {
                        val imageTop = headerView.imageView.locationOnScreen().second
                        // The background shows once the image bottom reaches the toolbar bottom;
                        // for example image top -100 with height 300 gives 200, and a toolbar
                        // bottom of 210 shows it.
                        headerView.imageView.height + imageTop <= headerRenderer.toolbar.bottom
                    } else {
                        true
                    }
                    if (showToolbarBackground) {
                        // The visibility flag makes each change run once per crossing instead of
                        // on every scroll event.
                        if (!headerRenderer.toolbarBackgroundVisible) {
                            headerRenderer.toolbarBackgroundVisible = true
                            val headerToolbar = headerRenderer.toolbar
                            // The navigation icon is tinted to the default toolbar action color
                            // and the title is restored before the background animation plays
                            // forward.
                            headerToolbar.navigationIcon = headerToolbar.navigationIcon
                                ?.tint(headerRenderer.toolbar.actionColor(ICToolbarStyle.DEFAULT))
                            headerRenderer.toolbar.title = headerRenderer.toolbarTitle
                            headerRenderer.colorAnimation.start()
                        }
                    } else if (headerRenderer.toolbarBackgroundVisible) {
                        headerRenderer.toolbarBackgroundVisible = false
                        val headerToolbar = headerRenderer.toolbar
                        // The reverse change tints the icon to the on-accent text color, clears
                        // the title and plays the animation backward.
                        headerToolbar.navigationIcon = headerToolbar.navigationIcon?.tint(
                            ContextCompat.getColor(headerRenderer.rootView.context, R.color.ic__text_on_accent)
                        )
                        headerRenderer.toolbar.title = null
                        headerRenderer.colorAnimation.reverse()
                    }
                }
            // Starts the list renderer's own subscription inside the same lifecycle scope.
            disposables += listRenderer.start()
            // Focus requests from both the refocus path and the error scroller end up here.
            disposables += a11yFocusEvents
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { accessibilitySink.focus(it) }
            disposables
        }
    }
}
