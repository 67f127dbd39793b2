/*
 * Binds the retailer-info layout: a row list, a progress view and an error text. Construction
 * looks up the three views, builds the adapter with its row delegates and a diff manager, and then
 * attaches the adapter and layout manager. Each render call switches which of the three views is
 * visible and diffs the model's rows into the adapter, which keeps the displayed rows from one
 * render to the next.
 */
package com.instacart.client.retailerinfo

import android.view.View
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.di.entryPoint
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTabLayoutAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.retailerinfo.delegate.ICDeliveryOptionAdapterDelegate
import com.instacart.client.retailerinfo.delegate.ICGreenDeliveryOptionAdapterDelegate
import com.instacart.client.retailerinfo.delegate.ICIconInfoAdapterDelegate
import com.instacart.client.retailerinfo.delegate.ICRetailerInfoAboutAdapterDelegate
import com.instacart.client.retailerinfo.delegate.ICRetailerInfoAvailabilityGroupAdapterDelegate
import com.instacart.client.retailerinfo.delegate.ICRetailerInfoBannerAdapterDelegate
import com.instacart.client.retailerinfo.delegate.ICRetailerInfoDeliveryHoursAdapterDelegate
import com.instacart.client.retailerinfo.delegate.ICRetailerInfoErrorAdapterDelegate
import com.instacart.client.retailerinfo.delegate.ICRetailerInfoFlatButtonAdapterDelegate
import com.instacart.client.retailerinfo.delegate.ICRetailerInfoPricingAdapterDelegate
import com.instacart.client.retailerinfo.delegate.ICRetailerInfoPricingRowAdapterDelegate
import com.instacart.client.retailerinfo.delegate.ICRetailerInfoRowAdapterDelegate
import com.instacart.client.retailerinfo.delegate.ICRetailerInfoSubtitleAdapterDelegate
import com.instacart.client.retailerinfo.delegate.ICRetailerInfoTitleAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

/**
 * Acts both as the view provider for rootView and as the render target for the retailer-info
 * render model.
 */
internal class ICRetailerInfoScreen(
    override val rootView: View
) : ICViewProvider, RenderView<ICRetailerInfoRenderModel> {
    /**
     * Each lookup expects its id in rootView's layout; a missing id makes construction fail.
     */
    private val list: RecyclerView = rootView.findViewById(R.id.ic__retailer_info_list)
    private val loading: View = rootView.findViewById(R.id.ic__retailer_info_progress)
    private val error: TextView = rootView.findViewById(R.id.ic__retailer_info_error)
    /**
     * Obtained through the dependency-injection entry point on the view's context; it only builds
     * one of the delegates registered in the adapter below.
     */
    private val loadingDelegateFactory = rootView.context.entryPoint<ICLoadingDelegateFactory>()

    /**
     * Maps row classes to differs; ICIdentifiable is the only class registered, and
     * ICIdentifiableDiffer handles it.
     */
    private val diffManager = ICTypedDiffManager(
        ArrayMap<Class<*>, ICDiffer<*>>().apply { put(ICIdentifiable::class.java, ICIdentifiableDiffer) }.toList(),
        null
    )
    /**
     * Every row passed to render needs a matching delegate in this list; the render models built
     * by the row factory (spaces, dividers, tabs, availability groups, titles, rows, delivery
     * options, flat buttons, subtitles) all have one here.
     */
    private val listAdapter: ICSimpleDelegatingAdapter = ICSimpleDelegatingAdapter.build(
        ICSpaceAdapterDelegate(),
        ICDividerAdapterDelegate(),
        ICRetailerInfoBannerAdapterDelegate(),
        ICTabLayoutAdapterDelegate(),
        ICRetailerInfoAvailabilityGroupAdapterDelegate(),
        ICRetailerInfoAboutAdapterDelegate(),
        ICRetailerInfoPricingAdapterDelegate(),
        ICRetailerInfoPricingRowAdapterDelegate(),
        ICRetailerInfoTitleAdapterDelegate(),
        ICRetailerInfoRowAdapterDelegate(),
        ICRetailerInfoDeliveryHoursAdapterDelegate(),
        ICIconInfoAdapterDelegate(),
        ICDeliveryOptionAdapterDelegate(),
        ICGreenDeliveryOptionAdapterDelegate(),
        loadingDelegateFactory.createDelegate(),
        ICRetailerInfoFlatButtonAdapterDelegate(),
        ICRetailerInfoSubtitleAdapterDelegate(),
        ICRetailerInfoErrorAdapterDelegate()
    )

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below listAdapter, or it would attach an adapter that has not been created yet.
     */
    init {
        list.adapter = listAdapter
        list.layoutManager = ICLinearLayoutManager(rootView.context)
    }

    /**
     * The list shows only when the state is neither loading nor error; if both flags are set, the
     * progress view and the error text show together.
     */
    override val render: Renderer<ICRetailerInfoRenderModel> = Renderer({ state: ICRetailerInfoRenderModel ->
        list.isVisible = !state.isLoading && !state.isError
        loading.isVisible = state.isLoading
        error.isVisible = state.isError
        // The rows are diffed even while the list is hidden, so the list is up to date as soon as
        // it becomes visible again.
        diffManager.applyChanges(listAdapter, state.rows)
    }, null)
}
