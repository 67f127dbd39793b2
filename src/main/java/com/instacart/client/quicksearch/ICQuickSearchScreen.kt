/*
 * Android view for the quick search screen: a collapsed top navigation layout holding a
 * button-mode search bar, above a grid list of module rows. Rows reach the list's adapter through
 * an LCE renderer built on the navigation layout, so that renderer handles the non-content states
 * while content rows are applied to the adapter. Each render stores the latest model, and the
 * search bar's tap listener reads that model to open search.
 */
package com.instacart.client.quicksearch

import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.containers.ui.ICContainerGridViewComponent
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.di.entryPoint
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.views.grid.ICGridFillerViewCreator
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.quicksearch.delegate.ICDeliveryMessageAdapterDelegate
import com.instacart.client.quicksearch.delegate.ICQuickSearchFooterAdapterDelegate
import com.instacart.client.quicksearch.delegate.ICQuickSearchHeaderAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICStaticViewAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.SearchBar
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILDisplayUtils
import com.pelvora.lce.UCT

class ICQuickSearchScreen(
  override val rootView: ViewGroup
) : ICViewProvider, RenderView<ICQuickSearchRenderModel> {
  private val topNavigationLayout: ICTopNavigationLayout = rootView.findViewById(R.id.ic__quick_search_root)
  private val searchBar: SearchBar
  private val listRenderer: ICContainerGridViewComponent
  private val renderLce: Renderer<UCT<List<Any>>>
  /**
   * Set on each render; null until the first render, so taps on the search bar before then do
   * nothing.
   */
  private var renderModel: ICQuickSearchRenderModel? = null

  override val render: Renderer<ICQuickSearchRenderModel>

  init {
    val list: RecyclerView = rootView.findViewById(R.id.ic__quick_search_list)
    topNavigationLayout.setCollapsed(true)

    val context = topNavigationLayout.context
    searchBar = SearchBar(context)
    searchBar.setShownOnSurface(true)
    searchBar.setMode(SearchBar.Mode.BUTTON)
    searchBar.setOnSearchBarSelected {
      // The model is read when the tap happens, so the callback from the most recent render is
      // used.
      renderModel?.onOpenSearch?.invoke()
    }
    topNavigationLayout.addBottomView(searchBar, null, null)

    val factory = rootView.context.entryPoint<ICQuickSearchGridViewFactory>()
    val gridViewFactory = factory.gridViewFactory
    // The skeleton and item delegates both pass half the screen width as their type, e.g. 540 on a
    // 1080-wide screen, with two columns.
    val delegates = listOf(
      factory.itemDelegateFactory.skeletonItemDelegate(type = (ILDisplayUtils.getScreenWidth() / 2f).toInt(), columnCount = 2),
      factory.itemDelegateFactory.createItemDelegate(type = (ILDisplayUtils.getScreenWidth() / 2f).toInt(), columnCount = 2),
      ICStaticViewAdapterDelegate(102, 2, ICGridFillerViewCreator()),
      ICQuickSearchHeaderAdapterDelegate(),
      ICQuickSearchFooterAdapterDelegate(),
      ICDeliveryMessageAdapterDelegate()
    )

    // Registers ICIdentifiableDiffer for the ICIdentifiable class and hands it to the typed diff
    // manager used by the list's adapter.
    val differs = ArrayMap<Class<*>, ICIdentifiableDiffer>()
    differs[ICIdentifiable::class.java] = ICIdentifiableDiffer
    listRenderer = gridViewFactory.create(list, delegates, diffManager = ICTypedDiffManager(differs.toList(), null))
    // Content rows go straight to the adapter through applyChanges; the other states are left to
    // the renderer built on the navigation layout.
    renderLce = topNavigationLayout.createLceRenderer(list).build { rows ->
      listRenderer.getAdapter().applyChanges(rows)
    }

    // Stores the model before rendering so later search bar taps use its callback.
    render = Renderer { model ->
      renderModel = model
      // The search bar shows only while rows are content and is hidden in any other state.
      searchBar.visibility = if (model.rowsEvent.isContent()) View.VISIBLE else View.GONE
      renderLce(model.rowsEvent)

      // The title and the search bar's button text are refreshed on every render, whatever the
      // rows' state.
      topNavigationLayout.setTitle(model.title)
      searchBar.setButtonText(model.searchPlaceHolder)
    }
  }
}
