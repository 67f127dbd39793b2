package com.instacart.client.orderstatus.items

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.android.FragmentLifecycleCallback
import com.pelvora.lce.asUCT

/**
 * The order items list: a top bar with the title and a back button over the item rows, with
 * loading and error states handled by the LCE renderer. Start and stop are reported to the
 * latest render model so the query formula can follow the screen's visibility.
 */
internal class ICOrderItemsScreen(
    override val rootView: View,
    adapterFactory: ICOrderItemsAdapterFactory
) : ICViewProvider, RenderView<ICOrderItemsRenderModel>, FragmentLifecycleCallback {
    private val topBar = rootView as ICTopNavigationLayout
    private val recyclerView: RecyclerView = rootView.findViewById(R.id.list)
    private val adapter = ICSimpleDelegatingAdapter().apply {
        registerDelegate(adapterFactory.rowDelegateFactory.delegate())
        registerDelegate(adapterFactory.dividerDelegateFactory.delegate())
        registerDelegate(adapterFactory.orderItemDelegateFactory.delegate())
        registerDelegate(adapterFactory.orderItemSectionDelegateFactory.delegate())
    }
    private val renderLce = topBar.createLceRenderer(recyclerView).build<List<Any>> { rows ->
        adapter.applyChanges(rows)
    }

    /** Null until the first render, so lifecycle events before then are not reported. */
    private var renderModel: ICOrderItemsRenderModel? = null

    init {
        recyclerView.layoutManager = LinearLayoutManager(rootView.context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        topBar.setNavigationIcon(ICNavigationIcon.BACK)
        topBar.setNavigationOnClickListener { renderModel?.onBack?.invoke() }
    }

    override val render = Renderer<ICOrderItemsRenderModel> { model ->
        val isFirstRender = renderModel == null
        renderModel = model
        topBar.setTitle(model.title)
        renderLce(model.dataUce.asUCT())
        // The screen is already started when the first model arrives.
        if (isFirstRender) model.onDisplayed(ICOrderItemsQueryFormula.LifecycleEvent.Start)
    }

    override fun onStart() {
        renderModel?.onDisplayed?.invoke(ICOrderItemsQueryFormula.LifecycleEvent.Start)
    }

    override fun onStop() {
        renderModel?.onDisplayed?.invoke(ICOrderItemsQueryFormula.LifecycleEvent.Stop)
    }
}
