/*
 * Binds the mini store selector render model to its layout, a collapsed top navigation bar and a
 * vertical RecyclerView. The list's adapter has one store row delegate, decorated by the trackable
 * delegate factory. Each render sets the title when one is present. It then hands the content
 * event to a renderer made by createLceRenderer from the top bar and the list, and that renderer's
 * content callback pushes the rows into the adapter.
 */
package com.instacart.client.ministoreselector

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.design.organisms.createLceRenderer
import com.instacart.design.organisms.ICStoreRowAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.client.starmarket.R
import com.pelvora.lce.UCT

class ICMiniStoreSelectorScreen(override val rootView: View, factory: ICMiniStoreSelectorAdapterFactory) : ICViewProvider, RenderView<ICMiniStoreSelectorRenderModel> {
    val topBar: ICTopNavigationLayout = rootView.findViewById(R.id.ic__ministoreselector_screen_root)
    private val list: RecyclerView = rootView.findViewById(R.id.ic__ministoreselector_screen_list)
    val adapter = ICSimpleDelegatingAdapter().apply {
        registerDelegate(factory.trackableDelegateFactory.decorate(ICStoreRowAdapterDelegate()))
    }
    val renderLce: Renderer<UCT<List<Any>>> = topBar
        .createLceRenderer(list)
        .build<List<Any>> { rows ->
            adapter.applyChanges(rows)
        }

    init {
        topBar.setCollapsed(true)
        topBar.setLiftOnScroll(true)
        list.layoutManager = LinearLayoutManager(rootView.context, LinearLayoutManager.VERTICAL, false)
        // This is the same adapter that the renderLce content callback updates.
        list.adapter = adapter
    }

    override val render: Renderer<ICMiniStoreSelectorRenderModel> = Renderer { renderModel ->
        renderModel.title?.let { topBar.setTitle(it) }
        renderLce(renderModel.contentEvent)
    }
}
