/*
 * Renders SNAP EBT settings as a top navigation layout over a recycler list. Each render model's
 * content, a UCT of items, passes through an LCE renderer built on the navigation layout and the
 * list; once content is ready the items are applied to a delegating adapter with a row delegate
 * registered. The init block sets the title and wires the list's layout manager and adapter.
 */
package com.instacart.client.account.ebt

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.starmarket.R
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.organisms.createLceRenderer
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.pelvora.lce.UCT

class ICAccountSnapEbtScreen(
    override val rootView: View,
    private val accessibilitySink: ICAccessibilitySink
) : ICViewProvider, RenderView<ICAccountSnapEbtRenderModel> {
    val topNavigationLayout: ICTopNavigationLayout = rootView.findViewById(R.id.ic__top_navigation_layout)
    val listRecyclerView: RecyclerView = rootView.findViewById(R.id.ic__account_snap_ebt_list)

    private val adapter = ICSimpleDelegatingAdapter().apply {
        registerDelegate(ICRowAdapterDelegate())
    }
    /**
     * Stays true until content first renders, then is cleared, so toolbar focus is requested once
     * per screen instance rather than on every update.
     */
    private var firstLoad = true

    override val render = Renderer<ICAccountSnapEbtRenderModel> { renderModel ->
        renderLce.invoke(renderModel.content)
    }

    // Content is forwarded to the list; the toolbar gets accessibility focus on the first load only.
    private val renderLce: Renderer<UCT<List<Any>>> = topNavigationLayout.createLceRenderer(listRecyclerView).build { items: List<Any> ->
        contentRenderer.invoke(items)

        if (firstLoad) {
            accessibilitySink.focus(topNavigationLayout.toolbar)
            firstLoad = false
        }
    }

    /**
     * renderLce's lambda uses this even though it is declared below; that works because the lambda
     * only runs on render, after every property has been initialised.
     */
    private val contentRenderer = Renderer<List<Any>> { items ->
        adapter.applyChanges(items)
    }

    init {
        val context = rootView.context

        topNavigationLayout.setTitle(R.string.ic__account_ebt_snap_title)

        listRecyclerView.run {
            layoutManager = ICLinearLayoutManager(context)
            this.adapter = this@ICAccountSnapEbtScreen.adapter
        }
    }
}
