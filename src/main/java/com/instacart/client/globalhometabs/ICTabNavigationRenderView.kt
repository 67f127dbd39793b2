/*
 * Renders the list of global home tabs into a bottom navigation view. The menu is cleared and
 * rebuilt only when the ordered list of tab names changes; otherwise existing items are updated in
 * place. Each tab is drawn by its own menu item renderer, keyed by tab name. A user's selection is
 * routed back to that tab's onSelected callback.
 */
package com.instacart.client.globalhometabs

import android.view.Menu
import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

class ICTabNavigationRenderView(
    private val view: BottomNavigationView
) : RenderView<List<ICTabRenderModel>> {

    private var menuItems: Map<String, ICTabMenuItemRenderView> = emptyMap()
    private var lastKeyUsed: List<String> = emptyList()
    /**
     * This flag is false for the whole render, so selection changes made by the render itself are
     * not reported back as user taps.
     */
    private var updatesEnabled = false

    init {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED)
        view.setOnNavigationItemSelectedListener { item: MenuItem ->
            if (updatesEnabled) {
                // The renderer is found by the item's title, because each item was added with its
                // tab name as the title.
                menuItems[item.title]?.lastModel?.onSelected?.invoke()
            }
            true
        }
    }

    override val render: Renderer<List<ICTabRenderModel>> = Renderer { renderModel ->
        updatesEnabled = false
        val tabKey = renderModel.map { it.name }
        // Names are compared in order, so any rename, reorder, addition or removal rebuilds every
        // item. For example, changing from [Home, Search] to [Search, Home] triggers a full
        // rebuild.
        if (tabKey != lastKeyUsed) {
            view.menu.clear()
            menuItems = renderModel.associate { tab ->
                val itemId = when (tab.type) {
                    ICGlobalHomeTab.Type.HOME -> R.id.ic__global_tab_home
                    ICGlobalHomeTab.Type.SEARCH -> R.id.ic__global_tab_search
                    ICGlobalHomeTab.Type.PICKUP -> R.id.ic__global_tab_pickup
                    ICGlobalHomeTab.Type.DEALS -> R.id.ic__global_tab_deals
                    ICGlobalHomeTab.Type.ORDERS -> R.id.ic__global_tab_orders
                }
                val menuItem = view.menu.add(
                    Menu.NONE,
                    itemId,
                    Menu.NONE,
                    tab.name
                )
                
                tab.name to ICTabMenuItemRenderView(
                    bottomNavigationView = view,
                    menuItem = menuItem
                )
            }
            lastKeyUsed = tabKey
        }

        renderModel.forEach { tabRenderModel ->
            val item = menuItems[tabRenderModel.name]
            item?.render(tabRenderModel)
            val itemId: Int? = item?.menuItem?.itemId
            // Syncs any external changes to the current tab.
            if (tabRenderModel.isSelected && itemId != null && view.selectedItemId != itemId) {
                view.selectedItemId = itemId
            }
        }
        updatesEnabled = true
    }
}
