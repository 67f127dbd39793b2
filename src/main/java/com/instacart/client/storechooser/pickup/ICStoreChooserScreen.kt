/*
 * Renders the store chooser screen: a header with title, location and service buttons, an overlay
 * router, and a grid list of text rows, retailer rows, map previews, button bars and dividers.
 * Each model given to render feeds the header renderer, then the overlay, then the grid component
 * when a grid model is present, and then focus protection based on whether the overlay is shown.
 * The newest model is kept in lastState so the close button can call its onBackPressed. The grid
 * component is started through bindToLifecycle on the root view, and scrolling toggles the
 * selected state of the status bar and toolbar.
 */
package com.instacart.client.storechooser.pickup

import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.core.recycler.diff.ICDiffer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICFocusProtection
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.modal.ICScreenOverlayRouter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.views.ICStatusBarOverlayView
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.retailerrow.ICRetailerRowDelegateFactory
import com.instacart.client.retailerrow.ICRetailerRowDiffer
import com.instacart.client.retailerrow.ICRetailerRowRenderModel
import com.instacart.client.servicechooserbuttons.ICServiceChooserButtonsViewComponent
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDividerAdapterDelegate
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory
import com.instacart.client.ui.delegates.ICSimpleTextAdapterDelegate
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.maps.ICMapDelegate

class ICStoreChooserScreen(
    override val rootView: View,
    private val accessibilitySink: ICAccessibilitySink,
    showCloseButton: Boolean,
) : ICViewProvider,
    RenderView<ICStoreChooserRenderModel> {

    private val statusBar: ICStatusBarOverlayView = rootView.findViewById(R.id.ic__status_bar)
    private val toolbar: Toolbar = rootView.findViewById(R.id.ic__toolbar)
    private val back: View = rootView.findViewById(R.id.ic__storechooser_header_close)
    private val title: ICTextView = rootView.findViewById(R.id.ic__storechooser_title)

    private val addressContainer: View = rootView.findViewById(R.id.ic_storechooser_address_container)
    private val locationIcon: ImageView = rootView.findViewById(R.id.ic__storechooser_location_icon)
    private val locationText: ICTextView = rootView.findViewById(R.id.ic__storechooser_location)
    private val buttons = ICServiceChooserButtonsViewComponent(rootView)

    private val contentRecycler: RecyclerView = rootView.findViewById(R.id.ic__list)
    /**
     * Stays null until the first render, so a close tap before then does nothing.
     */
    private var lastState: ICStoreChooserRenderModel? = null
    /**
     * Enabled by focusProtectionRenderer while the overlay is shown, covering the toolbar and the
     * list.
     */
    private val focusProtection = ICFocusProtection(
        "store-chooser",
        toolbar,
        contentRecycler
    )

    private val mapDelegate = ICAndroidDi.getDependency<ICMapDelegate>(rootView.context)
    private val retailerRowDelegateFactory = ICAndroidDi.getDependency<ICRetailerRowDelegateFactory>(rootView.context)
    private val loadingRowDelegateFactory = ICAndroidDi.getDependency<ICLoadingDelegateFactory>(rootView.context)
    /**
     * The cast requires rootView to be a ViewGroup; any other view makes construction throw
     * ClassCastException.
     */
    private var overlayScreen: ICScreenOverlayRouter<ICStoreChooserOverlayScreen, ICStoreChooserOverlayRenderModel> =
        ICStoreChooserOverlayRouter.create(rootView as ViewGroup, accessibilitySink)

    /**
     * Builds four text row delegates, each with its own number, layout and text view id, next to
     * the loading, retailer, map preview, button bar, divider and space delegates.
     * ICRetailerRowRenderModel items are diffed with ICRetailerRowDiffer and all other items with
     * ICDiffer.DEFAULT.
     */
    private val gridViewComponent = ICAndroidDi.getDependency<ICContainerGridViewFactory>(rootView.context).create(
        recyclerView = contentRecycler,
        delegates = listOf(
            ICSpaceAdapterDelegate(),
            loadingRowDelegateFactory.createDelegate(),
            ICSimpleTextAdapterDelegate(
                1,
                R.layout.ic__storechooser_row_section_header,
                R.id.ic__pickup_section_header
            ),
            ICSimpleTextAdapterDelegate(
                2,
                R.layout.ic__storechooser_row_disclaimer,
                R.id.ic__disclaimer_text
            ),
            ICSimpleTextAdapterDelegate(
                3,
                R.layout.ic__storechooser_row_retailer_info_header,
                R.id.ic__storechooser_retailer_info_title
            ),
            ICSimpleTextAdapterDelegate(
                4,
                R.layout.ic__storechooser_row_retailer_info_body,
                R.id.ic__storechooser_retailer_info_body
            ),
            retailerRowDelegateFactory.createAdapterDelegate(-1),
            ICPickupLocationsPreviewAdapterDelegate(mapDelegate),
            ICRetailerInfoButtonBarAdapterDelegate(),
            ICDividerAdapterDelegate()
        ),
        diffManager = ICTypedDiffManager(
            listOf(ICRetailerRowRenderModel::class.java to ICRetailerRowDiffer()),
            ICDiffer.DEFAULT
        ),
        lceRenderer = ICLceRenderer.Builder(
            ICLoadingErrorScreen(rootView.toViewParent()),
            { isListVisible ->
                contentRecycler.isVisible = isListVisible
                // The toolbar is hidden together with the list whenever the loading or error
                // screen takes over, and headerRenderer also sets toolbar visibility, so whichever
                // runs last decides it.
                toolbar.isVisible = isListVisible
            }
        ).build<ICContainerGridContent>()
    )

    init {
        back.setOnClickListener {
            lastState?.onBackPressed()
        }
        // Mark the status bar and toolbar as selected once the list is scrolled away from the top.
        contentRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Direction -1 asks whether content lies above the viewport, e.g. true after
                // scrolling down any distance and false once back at the very top.
                val canScrollUp = contentRecycler.canScrollVertically(-1)
                statusBar.isSelected = canScrollUp
                toolbar.isSelected = canScrollUp
            }
        })
        // Close button visibility is fixed at construction and never changed by render models.
        back.isVisible = showCloseButton
        bindToLifecycle(rootView) {
            gridViewComponent.start()
        }
    }

    /**
     * A null header model hides the toolbar and leaves title, location and buttons as last set.
     */
    private val headerRenderer = Renderer<ICStoreChooserToolbarRenderModel?>({ model ->
        toolbar.isVisible = model != null
        if (model != null) {
            title.text = model.title
            locationIcon.setImageDrawable(model.locationIcon?.toDrawable(rootView.context))
            locationText.text = model.location
            // Reassigned on each header render so the address tap always calls the current model's
            // onTitleClick.
            addressContainer.setOnClickListener(model.onTitleClick)
            val buttonsModel = model.buttons
            // With no buttons model the container is hidden and the left and right button
            // renderers are not called.
            buttons.container.isVisible = buttonsModel != null
            if (buttonsModel != null) {
                buttons.leftButtonRenderer(buttonsModel.leftButton)
                buttons.rightButtonRenderer(buttonsModel.rightButton)
            }
        }
    }, null)

    /**
     * When protection is turned off, accessibility focus is moved to the title.
     */
    private val focusProtectionRenderer = Renderer<Boolean>({ enable ->
        focusProtection.enable(enable)
        if (!enable) {
            accessibilitySink.focus(title)
        }
    }, null)

    override val render: Renderer<ICStoreChooserRenderModel> = Renderer({ model ->
        headerRenderer(model.toolbarRenderModel)
        // Runs before focusProtectionRenderer so isShown reflects this model's overlay, including
        // a null overlay model.
        overlayScreen.renderNullable(model.overlayRenderModel)
        // A null grid model skips the grid, which keeps showing its previous content.
        model.gridRenderModel?.let { gridRenderModel ->
            gridViewComponent.render(gridRenderModel)
        }
        focusProtectionRenderer(overlayScreen.isShown())
        // Stored only after all renderers ran, so the back handler always uses the latest fully
        // rendered model.
        lastState = model
    }, null)
}
