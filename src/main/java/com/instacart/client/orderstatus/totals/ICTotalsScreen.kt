package com.instacart.client.orderstatus.totals

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICAdapterDelegateBuilder
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.orderstatus.totals.lines.ICTotalsLineRenderModel
import com.instacart.client.orderstatus.totals.lines.ICTotalsTitleRenderModel
import com.instacart.client.orderstatus.totals.lines.TotalsLineViewFactory
import com.instacart.client.orderstatus.totals.lines.TotalsTitleViewFactory
import com.instacart.client.starmarket.R
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.android.FragmentLifecycleCallback
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

/**
 * The order's totals: a list of title and payment lines under a top bar with a back arrow.
 */
class ICTotalsScreen(
    override val rootView: ViewGroup
) : ICViewProvider, RenderView<ICTotalsRenderModel>, FragmentLifecycleCallback {

    private val adapter = ICSimpleDelegatingAdapter().apply {
        registerDelegate(ICAdapterDelegateBuilder<ICTotalsLineRenderModel>("totals line") { it is ICTotalsLineRenderModel }.build(TotalsLineViewFactory()))
        registerDelegate(ICAdapterDelegateBuilder<ICTotalsTitleRenderModel>("totals title") { it is ICTotalsTitleRenderModel }.build(TotalsTitleViewFactory()))
        registerDelegate(ICButtonRenderModel.Delegate())
    }
    private val renderLce: Renderer<UCT<List<Any>>>
    private var model: ICTotalsRenderModel? = null

    override val render: Renderer<ICTotalsRenderModel>

    init {
        val root = rootView as ICTopNavigationLayout
        val list = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.list)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.list))
        list.layoutManager = ICLinearLayoutManager(rootView.context)
        list.adapter = adapter
        renderLce = root.createLceRenderer(list).build { rows -> adapter.applyChanges(rows) }
        root.setNavigationOnClickListener { model?.onBack?.invoke() }
        render = Renderer { model ->
            this.model = model
            renderLce(model.rowsLce.asUCT())
        }
    }

    override fun onStart() {
        model?.onStart?.invoke()
    }
}
