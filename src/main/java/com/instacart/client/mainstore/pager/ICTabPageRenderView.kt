/*
 * Shows one tab page at a time in a container, driven by ICPageRenderModel. Each render either
 * passes the new model to the current page, or removes that page and builds a replacement through
 * the page's viewFactory. currentItem carries the shown page from one render to the next.
 */
package com.instacart.client.mainstore.pager

import android.view.ViewGroup
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

class ICTabPageRenderView(
    val container: ViewGroup,
) : RenderView<ICPageRenderModel> {
    /**
     * Null before the first render; otherwise it holds the contract and instance now in the
     * container.
     */
    var currentItem: Item? = null

    override val render: Renderer<ICPageRenderModel> = Renderer.create {

        val item = currentItem
        when {
            // A new page is created unless the tab class and type are unchanged.
            item == null || item.key::class != it.currentPage.key::class || item.key.type != it.currentPage.key.type -> {
                currentItem?.let {
                    container.removeView(it.instance.view)
                }
                currentItem = null

                val instance = it.currentPage.viewFactory(container)
                // Index 0 puts the new view first among the container's children.
                container.addView(instance.view, 0)
                val newItem = Item(
                    key = it.currentPage.key,
                    instance = instance
                )
                @Suppress("UNCHECKED_CAST")
                (newItem.instance.render as Renderer<Any?>)(it.currentPage.renderModel)
                currentItem = newItem
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (item.instance.render as Renderer<Any?>)(it.currentPage.renderModel)
                currentItem = item
            }
        }

    }

    class Item(
        val key: ICTabContract,
        val instance: ICTabPageInstance<*>
    )
}
