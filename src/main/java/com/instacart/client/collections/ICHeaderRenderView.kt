/*
 * Renders the collection screen's top navigation from an ICHeaderRenderModel. Each render sets the
 * title, loads the model's rows into a recycler attached below the toolbar, updates the cart
 * badge, and shows search either as a toolbar menu item or as a search bar. The init block builds
 * the menu item, the badge renderer and the recycler before it assigns render. Each render call
 * stores the latest model, so the click listeners, which are created only once, invoke that
 * model's search callback.
 */
package com.instacart.client.collections

import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.cart.createCartBadgeRenderer
import com.instacart.client.collections.databinding.IcCollectionsScreenBinding
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.design.atoms.Dimension
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.SearchBar
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICGridLayoutManager

class ICHeaderRenderView(
    override val rootView: View
) : ICViewProvider, RenderView<ICHeaderRenderModel> {
    final override val render: Renderer<ICHeaderRenderModel>
    private val layout = IcCollectionsScreenBinding.bind(rootView).topNavigationLayout
    private val delegatingAdapter = ICSimpleDelegatingAdapter.build(
        ICSectionAdapterDelegate(),
        ICFilterRowRenderModel.Delegate()
    )

    private val recycler = RecyclerView(rootView.context).apply {
        adapter = delegatingAdapter
        layoutManager = ICGridLayoutManager(context, delegatingAdapter)
    }
    /**
     * This is the last model passed to render. The listeners read it at click time rather than
     * capturing a model at setup. It is null until the first render, so a click before then does
     * nothing.
     */
    private var currentToolbarRenderModel: ICHeaderRenderModel? = null

    private var renderCartBadge: Renderer<ICCartBadgeRenderModel>
    private var searchMenuItem: MenuItem? = null
    private var searchBar: SearchBar? = null

    init {
        layout.setCollapsed(true)

        searchMenuItem = layout.addMenuItem(R.string.ic__core_text_search)
            .setIcon(com.instacart.design.icon.Icon.SEARCH.resId)
            .setOnMenuItemClickListener {
                currentToolbarRenderModel?.onSearchToolbarIconSelected?.invoke()
                true
            }
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // The menu item stays hidden until a render asks for search without a search bar model.
        searchMenuItem?.isVisible = false

        renderCartBadge = layout.createCartBadgeRenderer()

        layout.addBottomView(recycler, Dimension.Dp(0), Dimension.Dp(0))

        render = Renderer {
            currentToolbarRenderModel = it

            layout.setTitle(it.title)

            delegatingAdapter.applyChanges(it.rows)
            // An empty rows list, which ICHeaderSection always supplies, sets the recycler to GONE
            // so it takes no space below the toolbar.
            recycler.setVisibility(if (it.rows.isNotEmpty()) View.VISIBLE else View.GONE)
            renderCartBadge(it.cartBadge)

            // The search bar is built on the first render that asks for one. After that, searchBar
            // is non-null, so a later render with a search bar model matches no branch and the
            // bar's hint is never updated. While such a model is present, the menu item keeps
            // whatever visibility it already had.
            when {
                it.searchVisible && it.searchBarRenderModel != null && searchBar == null -> {
                    searchBar = SearchBar(rootView.context).apply {
                        setShownOnSurface(true)
                        setMode(SearchBar.Mode.BUTTON)
                        setButtonText(it.searchBarRenderModel!!.hint)
                        setOnSearchBarSelected {
                            currentToolbarRenderModel?.onSearchToolbarIconSelected?.invoke()
                        }
                    }.also { layout.addBottomView(it, null, null) }
                }

                it.searchVisible && it.searchBarRenderModel == null -> {
                    searchMenuItem?.isVisible = true
                }

                !it.searchVisible -> {
                    searchMenuItem?.isVisible = false
                }
            }
        }
    }
}
