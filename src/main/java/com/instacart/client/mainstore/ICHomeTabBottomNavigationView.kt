/*
 * Keeps a bottom navigation bar in step with a list of home tab models and turns item taps into
 * tab-change or reselect callbacks. setTabs rebuilds the menu and the id-to-tab map that both the
 * selection listener and the badge renderer read. Until setTabs has run, the map is empty, so taps
 * fire no callbacks and badges have no items.
 */
package com.instacart.client.mainstore

import android.view.View

import androidx.collection.SparseArrayCompat
import androidx.collection.forEach
import androidx.core.view.MenuItemCompat

import com.google.android.material.navigation.NavigationBarView
import com.instacart.design.icon.createDrawable
import com.instacart.design.organisms.BottomNavigationView
import com.instacart.formula.Renderer

class ICHomeTabBottomNavigationView(
    internal val view: BottomNavigationView
) {
    // Suppresses selection callbacks while the menu is being rebuilt.
    internal var updatesEnabled = true
    /**
     * Keyed by generated menu item id; replaced whole on each rebuild, never edited in place.
     */
    internal var menuIdsToTabs = SparseArrayCompat<ICHomeTabRenderModel>()
    private var tabChangeListener: ((ICTabChangeAction) -> Unit)? = null
    var tabs: List<ICHomeTabRenderModel> = emptyList()
        private set

    var selectedPosition: Int = 0

    var onTabReselected: (() -> Unit)? = null

    init {
        view.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        view.setOnNavigationItemSelectedListener {
            // With tabs [A, B, C], tapping B's item gives 1; an id missing from the map, or a tab
            // not in the list, gives -1.
            val tabPosition = menuIdsToTabs[it.itemId]?.let { tabs.indexOf(it) }?.takeIf { it != -1}
            selectedPosition = tabPosition ?: -1

            if (updatesEnabled) {
                menuIdsToTabs[it.itemId]?.let { tab ->
                    if (it.itemId == view.selectedItemId) {
                        onTabReselected?.invoke()
                    } else {
                        tabChangeListener?.invoke(ICTabChangeAction(tab.attributes.type))
                    }
                }
            }
            true
        }
    }

    /**
     * Adds a badge to each mapped item whose tab type is in the set and removes it from every
     * other mapped item.
     */
    val badgeTypeRenderer: Renderer<Set<ICMainStoreTab.Type>> = Renderer({ types: Set<ICMainStoreTab.Type> ->
        menuIdsToTabs.forEach { id, tab ->
            if (types.contains(tab.attributes.type)) {
                view.getOrCreateBadge(id)
            } else {
                view.removeBadge(id)
            }
        }
    }, null)

    fun setTabs(tabs: List<ICHomeTabRenderModel>, onTabChangeListener: (ICTabChangeAction) -> Unit) {
        // An equal list returns early, so a new onTabChangeListener passed with it is not stored.
        if (this.tabs == tabs) {
            return
        }

        updatesEnabled = false

        val menu = view.menu
        menu.clear()
        val menuIdToTabs: SparseArrayCompat<ICHomeTabRenderModel> = SparseArrayCompat()
        tabs.forEach {
            // Ids are regenerated on every rebuild, so ids from an earlier menu never match the
            // new map.
            val item = menu.add(0, View.generateViewId(), 0, it.attributes.name)
            item.icon = it.attributes.icon.createDrawable(view.context, 24)
            MenuItemCompat.setContentDescription(item, it.contentDescription)
            menuIdToTabs.put(item.itemId, it)
        }

        this.tabs = tabs
        this.menuIdsToTabs = menuIdToTabs
        this.tabChangeListener = onTabChangeListener

        updatesEnabled = true
    }
}
