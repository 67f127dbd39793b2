/*
 * Builds the pickup-location chooser screen from an inflated binding: it finds its views in
 * rootView, creates the map component and sets up a horizontal, snapping card list. Each render
 * wires the change-location tap, hands the map model to the map component, and passes the data
 * event to an LCE renderer that switches between progress and content and fills the cards and the
 * near label. After each layout it swaps in a new scroll listener that reports the snapped card
 * index through the render model. Most fragment lifecycle callbacks pass mapView on to
 * mapDelegate.
 */
package com.instacart.pickup.location.chooser.ui

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.MapView
import com.instacart.client.configuration.styles.setUp
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.getSnapPosition
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.span.getICColor
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.core.views.util.getString
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.pickupmap.ICPickupMapComponent
import com.instacart.client.pickupmap.ICPickupMapComponentFactory
import com.instacart.client.recipes.ui.databinding.IcImageRecipeCardLockupBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.android.FragmentLifecycleCallback
import com.instacart.library.util.ILSpannedTextUtil
import com.instacart.library.views.ILGlobalLayoutListenerWrapper
import com.instacart.library.widgets.ILForegroundConstraintLayout
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.maps.ICMapDelegate
import com.instacart.pickup.location.chooser.ui.delegates.ICPickupRowAdapterDelegate
import com.pelvora.lce.UCT

class ICPickupScreen(
    val binding: IcImageRecipeCardLockupBinding,
    factory: ICPickupMapComponentFactory
) : ICViewProvider, RenderView<ICPickupScreenRenderModel>,
    FragmentLifecycleCallback {

    private val accessibilitySink = ICAccessibilitySink(
        controller = ICAndroidDi.getDependency(rootView.context, ICAccessibilityController::class),
        tag = "ICPickupScreen"
    )
    /**
     * Field initializers can read rootView even though it is declared further down, because it is
     * a getter over the constructor's binding rather than a stored field.
     */
    private val toolbar: Toolbar = rootView.findViewById(R.id.ic__core_toolbar)
    private val retailerCardRecyclerView: RecyclerView = rootView.findViewById(R.id.ic__pickup_address_recycler)
    private val progress: View = rootView.findViewById(R.id.ic__core_view_network_progress)
    private var mapView: MapView = rootView.findViewById(R.id.ic__pickup_location_map)
    private val addressEntryCard: View = rootView.findViewById(R.id.pickup_address_entry_container)
    private val pickupNearTextView: ICTextView = rootView.findViewById(R.id.ic_pickup_near_address)
    private val pickupNearContainer: ILForegroundConstraintLayout = rootView.findViewById(R.id.ic_pickup_near_container)
    private val nearPrefix = rootView.getString(R.string.ic__pickup_map_near_prefix)
    private val tertiarySpan = ICSpan(
        ICSpanStyle(
            rootView.context.getICColor(R.color.gray_46)
        )
    )
    private val adapter = ICSimpleDelegatingAdapter().apply {
        registerDelegate(ICPickupRowAdapterDelegate())
    }
    private val snapHelper = LinearSnapHelper()
    private val mapDelegate = ICAndroidDi.getDependency(rootView.context, ICMapDelegate::class.java)
    private val mapViewComponent: ICPickupMapComponent

    init {
        toolbar.setUp()
        // The MapView gets its onCreate before the map component is built around it; null is
        // passed because this constructor receives no saved-state Bundle.
        mapView.onCreate(null)
        mapViewComponent = factory.create(rootView, mapView, mapDelegate)

        retailerCardRecyclerView.layoutManager = ICLinearLayoutManager(
            rootView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        retailerCardRecyclerView.adapter = adapter
        // The snap helper makes a fling settle on one card, and the scroll listener in render
        // reads the snapped index back from this same helper.
        snapHelper.attachToRecyclerView(retailerCardRecyclerView)

        toolbar.title = rootView.context.getString(R.string.ic__choose_pickup_location)
    }

    /**
     * Runs after init, since Kotlin initializes properties and init blocks in declaration order;
     * showContent(true) hides progress and shows the map and address card, false does the reverse.
     */
    private val renderLce = ICLceRenderer.Builder(
        lceScreen = ICLoadingErrorScreen(rootView.toViewParent()),
        showContent = {
            progress.visibility = if (it) View.GONE else View.VISIBLE
            mapView.visibility = if (it) View.VISIBLE else View.GONE
            addressEntryCard.visibility = if (it) View.VISIBLE else View.GONE
        }
    ).apply {
        axMessenger = ICLoadingAccessibilityMessenger(
            axSink = accessibilitySink,
            messages = ICLceAccessibilityMessages.create(rootView.context)
        )
    }.build<ICPickupContentData> { data ->
        data.retailerLocationStates?.let {
            // Only a changed list resets the adapter, so repeated renders with equal items neither
            // rebuild the cards nor pull accessibility focus back to the toolbar; a null list
            // leaves the adapter as it was.
            if (adapter.items != it) {
                adapter.items = it
                adapter.notifyDataSetChanged()
                accessibilitySink.focus(toolbar)
            }
        }

        // Three spaces separate prefix and label, and the full text, the prefix and tertiarySpan
        // go to the span builder; e.g. prefix "Near" and label "Store" give "Near   Store".
        val addressLabel = "${nearPrefix}   ${data.locationLabel}"
        val spannedText = ILSpannedTextUtil.getSpannedTextBuilder(
            addressLabel,
            nearPrefix,
            tertiarySpan
        )
        pickupNearTextView.text = spannedText

        // The card list shows only for a non-null, non-empty list, so null and empty both hide it.
        retailerCardRecyclerView.visibility =
            if (data.retailerLocationStates.isNullOrEmpty().not()) View.VISIBLE else View.GONE
    }

    /**
     * Keeps the last scroll listener added so the next layout pass can remove it before adding one
     * that captures the newest renderModel; otherwise listeners from earlier renders would keep
     * calling old callbacks.
     */
    private var positionChangeListener: RecyclerView.OnScrollListener? = null

    override val render = Renderer<ICPickupScreenRenderModel> { renderModel ->
        pickupNearContainer.setOnClickListener { renderModel.onChangeLocationTapped() }

        // With a null map model the map component is not called, so it keeps its last rendered
        // state.
        renderModel.mapRenderModel?.let {
            mapViewComponent.render(it)
        }

        renderLce(renderModel.dataEvent)

        // The scroll is skipped while no card views are attached; a non-null commandedPosition
        // scrolls again on every render that carries it.
        if (retailerCardRecyclerView.childCount > 0 && renderModel.commandedPosition != null) {
            retailerCardRecyclerView.smoothScrollToPosition(renderModel.commandedPosition.position)
        }

        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            positionChangeListener?.let {
                retailerCardRecyclerView.removeOnScrollListener(it)
            }
            val onScrollListener = object : RecyclerView.OnScrollListener() {
                var snapPosition: Int = RecyclerView.NO_POSITION
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val currentPosition = getSnapPosition(snapHelper, recyclerView)
                    // Each new listener starts at NO_POSITION, so a first report of index 0 is
                    // taken as the starting card and swallowed, and repeats of the last reported
                    // index are dropped; e.g. snaps 0, 0, 2, 2, 1 report only 2, then 1.
                    if ((snapPosition == RecyclerView.NO_POSITION && currentPosition == 0) || snapPosition == currentPosition) {
                        return
                    }
                    renderModel.currentPositionCallback(currentPosition)
                    snapPosition = currentPosition
                }
            }
            retailerCardRecyclerView.addOnScrollListener(onScrollListener)
            positionChangeListener = onScrollListener
        }
        // A wrapped layout listener is registered on every render, so the scroll listener is
        // rebuilt at the next layout with that render's renderModel.
        retailerCardRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            ILGlobalLayoutListenerWrapper(retailerCardRecyclerView, true, listener)
        )
    }

    override val rootView: View get() = binding.root

    override fun onActivityCreated(savedInstanceState: Bundle?) {
    }

    /**
     * onDestroyView, onLowMemory, onPause, onResume, onStart and onStop each hand mapView to the
     * mapDelegate method of the same name, keeping the MapView in step with the fragment.
     */
    override fun onDestroyView() {
        mapDelegate.onDestroyView(mapView)
    }

    override fun onLowMemory() {
        mapDelegate.onLowMemory(mapView)
    }

    override fun onPause() {
        mapDelegate.onPause(mapView)
    }

    override fun onResume() {
        mapDelegate.onResume(mapView)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super<FragmentLifecycleCallback>.onSaveInstanceState(outState)
    }

    override fun onStart() {
        mapDelegate.onStart(mapView)
    }

    override fun onStop() {
        mapDelegate.onStop(mapView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<FragmentLifecycleCallback>.onViewCreated(view, savedInstanceState)
    }
}
