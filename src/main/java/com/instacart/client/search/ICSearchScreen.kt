/*
 * Binds a search results screen: a collapsed top navigation bar with a search bar under it, and a
 * recycler list driven by an LCE renderer. Each call to render stores the model in
 * currentRenderModel, updates the header and search bar, then passes listEvent to renderLce and
 * the cart badge model to its renderer. View callbacks read currentRenderModel when they fire, not
 * when they are registered, so they always use the latest model's lambdas. The adapter, layout
 * manager and scroll-based paging are created lazily, on the first list event that carries an
 * itemCardConfig.
 */
package com.instacart.client.search

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.cart.createCartBadgeRenderer
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.func.ignoredParam
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.loadMore
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.hero.banner.ICImageOnlyHeroBannerAdapterDelegate
import com.instacart.client.promotedaisles.createDelegate
import com.instacart.client.search.databinding.IcSearchScreenBinding
import com.instacart.client.search.reformulation.ICReformulationTitleAdapterDelegate
import com.instacart.client.search.reformulation.ICReformulationsListRenderModel
import com.instacart.client.search.relatedsearches.ICRelatedSearchesRenderModel
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.icon.Icon
import com.instacart.design.organisms.ICEmptyStateAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.SearchBar
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.pelvora.lce.UCT
import kotlin.LazyThreadSafetyMode

class ICSearchScreen(
  binding: IcSearchScreenBinding,
  private val accessibilitySink: ICAccessibilitySink,
  adapterFactory: ICSearchAdapterFactory
) : RenderView<ICSearchRenderModel> {
  private val topNavigationLayout: ICTopNavigationLayout = binding.root
  private val recyclerView: RecyclerView = binding.list
  private val searchBar: SearchBar
  private val context: Context = topNavigationLayout.context

  override val render: Renderer<ICSearchRenderModel>
  /**
   * Created on first use, so the badge view is only attached when a render actually happens; NONE
   * skips locking around that first creation.
   */
  private val renderCartBadge: Renderer<ICCartBadgeRenderModel> by lazy(LazyThreadSafetyMode.NONE) {
    topNavigationLayout.createCartBadgeRenderer()
  }
  private val renderLce: Renderer<UCT<ICSearchRenderModel.ListEvent>>

  /**
   * Both stay null until a list event with a non-null itemCardConfig arrives, and each is assigned
   * at most once.
   */
  private var adapter: ICSimpleDelegatingAdapter? = null
  private var layoutManager: GridLayoutManager? = null

  private var filterSearchBarMenuItem: SearchBar.MenuItem? = null
  /**
   * Holds the latest model; it is null before the first render, so every callback uses safe calls
   * and does nothing until then.
   */
  private var currentRenderModel: ICSearchRenderModel? = null

  init {
    renderLce = topNavigationLayout.createLceRenderer(recyclerView).apply {
      axMessenger = ICLoadingAccessibilityMessenger(accessibilitySink, ICLceAccessibilityMessages.create(context))
    }.build { uct: ICSearchRenderModel.ListEvent ->
      accessibilitySink.focus(topNavigationLayout)

      // If itemCardConfig is null, no adapter is built and the check repeats on the next list
      // event; rows from events before that point are not applied, since the adapter is still
      // null.
      if (adapter == null) {
        uct.itemCardConfig?.let {
          adapter = ICSimpleDelegatingAdapter.build(
            ICSectionAdapterDelegate(),
            adapterFactory.trackableDelegateFactory.decorate(ICRelatedSearchesRenderModel.Delegate()),
            ICReformulationTitleAdapterDelegate.Delegate(),
            adapterFactory.itemCardBDelegateFactory.createDelegate(it),
            adapterFactory.itemCardBDelegateFactory.createLockupDelegate(it),
            adapterFactory.itemCardCDelegateFactory.createDelegate(),
            adapterFactory.itemCardXLDelegateFactory.createDelegate(),
            adapterFactory.itemCarouselDelegateFactory.createDelegate(it),
            adapterFactory.recipeCardDelegateFactory.createDelegate(),
            ICEmptyStateAdapterDelegate(),
            ICDividerRenderModel.Delegate(),
            ICSearchLoadingMoreRenderModel.Delegate(),
            adapterFactory.trackableDelegateFactory.decorate(ICReformulationsListRenderModel.Delegate()),
            ICSpecialRequestRenderModel.Delegate(),
            adapterFactory.trackableDelegateFactory.decorate(ICImageOnlyHeroBannerAdapterDelegate()),
            ICSearchLoadMoreButtonRenderModel.Delegate(),
            ICSpaceAdapterDelegate(),
            ICRowAdapterDelegate(),
            adapterFactory.promotedItemCardCarouselDelegateFactory.createDelegate(),
            adapterFactory.dividerDelegateFactory.createDelegate()
          ).apply {
            // createManager is called on the new adapter (the apply receiver), and the resulting
            // manager is stored before the recycler view receives it.
            layoutManager = createManager(context)
          }
          recyclerView.adapter = adapter
          recyclerView.layoutManager = layoutManager
          topNavigationLayout.bindToLifecycle {
            // Emits when scrolling comes within the threshold 2 of the end; the post moves the
            // page request out of the scroll callback and reads whichever model is current when it
            // runs.
            ICRecyclerViews.loadMoreOnScrollEvents(recyclerView, 2).subscribe {
              recyclerView.post { currentRenderModel?.onLoadNextPage?.invoke() }
            }
          }
        }
      }

      // The list is hidden whenever there are no rows, so the surrounding layout shows whatever
      // the LCE renderer displays instead.
      recyclerView.visibility = if (uct.rows.isEmpty()) View.GONE else View.VISIBLE

      if (!uct.rows.isEmpty()) {
        adapter?.applyChanges(uct.rows)
        // A short first page may not fill the screen, so no scroll event would ever fire; this
        // check, run after layout, requests the next page when the list already sits within 2 of
        // its end and no load is in progress.
        topNavigationLayout.post {
          val renderModel = currentRenderModel
          if (renderModel != null && !renderModel.isLoadingMore && layoutManager?.loadMore(2) == true) {
            currentRenderModel?.onLoadNextPage?.invoke()
          }
        }
      }
    }
    topNavigationLayout.setCollapsed(true)

    searchBar = SearchBar(context).apply {
      setShownOnSurface(true)
      setMode(SearchBar.Mode.BUTTON)

      // Tapping the bar passes false and tapping the close icon passes true, so one callback
      // serves both actions.
      setOnSearchBarSelected {
        currentRenderModel?.onSearchBarClicked?.invoke(false)
      }

      setButtonIcon(Icon.CLOSE)
      setButtonIconContentDescription(topNavigationLayout.context.getString(R.string.ic__core_text_clear))

      setOnButtonIconSelected {
        currentRenderModel?.onSearchBarClicked?.invoke(true)
      }
    }
    topNavigationLayout.addBottomView(searchBar)

    render = Renderer { renderModel ->
      currentRenderModel = renderModel

      // Fire the view-appeared event only once per view; reset when there is no callback.
      val onViewAppeared = renderModel.onViewAppeared
      // Clearing the tag re-arms the event, so the next model that has a callback fires it once
      // more.
      if (onViewAppeared == null) {
        topNavigationLayout.setTag(R.id.ic__analytics_view_event_fired, null)
      } else if (topNavigationLayout.getTag(R.id.ic__analytics_view_event_fired) == null) {
        topNavigationLayout.setTag(R.id.ic__analytics_view_event_fired, true)
        onViewAppeared()
      }

      topNavigationLayout.setCenterImage(renderModel.retailerImage)
      topNavigationLayout.setCenterImageOnClickListener(
        renderModel.retailerContentDescription,
        renderModel.onRetailerClicked?.ignoredParam()
      )
      searchBar.setButtonText(renderModel.title)

      // Runs after currentRenderModel is set, so the post and scroll callbacks triggered by this
      // list event see the same model.
      renderLce(renderModel.listEvent)

      renderCartBadge(renderModel.cartBadgeRenderModel)

      // A null icon leaves things as they are: a filter item that was already added is neither
      // removed nor changed.
      renderModel.onCreateFilterIcon.invoke(context)
        ?.let { icon ->
          val menuItem = filterSearchBarMenuItem
          // The menu item is added once and later renders only swap its icon, which avoids adding
          // duplicate filter buttons.
          if (menuItem == null) {
            filterSearchBarMenuItem = searchBar.addMenuItem(
              iconResource = icon,
              contentDescription = context.getString(R.string.ic__core_button_filter)
            ) { currentRenderModel?.onFilterIconSelected?.invoke() }
          } else {
            menuItem.setIcon(icon)
          }
        }
    }
  }
}
