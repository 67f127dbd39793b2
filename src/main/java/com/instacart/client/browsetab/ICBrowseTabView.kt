/*
 * Renders the browse tab screen. It is a top navigation layout with a button-style search bar at
 * the bottom, a cart badge, and a department list whose loading, error and content states are
 * switched by an LCE renderer. Each ICBrowseTabRenderModel goes through render, which fires the
 * view-appeared callback, configures the top bar, the search hint and the badge, then passes the
 * content to renderLce. The latest model is kept in currentRenderModel so the search bar's
 * selection listener can reach the current callback. onFinishInflate attaches the search bar and
 * passes tab inset updates to the list's bottom spacing.
 */
package com.instacart.client.browsetab

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.browse.tabs.ICBrowseTabRenderModel
import com.instacart.client.cart.createCartBadgeRenderer
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.recycler.ICBottomSpaceItemDecoration
import com.instacart.client.core.views.util.accessibilityControllerFor
import com.instacart.client.core.views.util.getString
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICTabInsetManager
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.icon.Icon
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.SearchBar
import com.instacart.formula.Renderer
import kotlin.LazyThreadSafetyMode

internal class ICBrowseTabView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet
) : ICTopNavigationLayout(
  context, attrs
) {
  private val list: RecyclerView by bindView(R.id.ic__browse_list_departments)

  /**
   * Set only at the end of render, so while render runs it still holds the previous model; it is
   * null until the first render.
   */
  var currentRenderModel: ICBrowseTabRenderModel? = null
    private set
  private val renderCartBadge by lazy(LazyThreadSafetyMode.NONE) { createCartBadgeRenderer() }

  private val browseGridView by lazy { ICBrowseGridViewComponent(list) }

  private val axSink by lazy {
    accessibilityControllerFor(context).toSink("browse tab")
  }

  private val searchBar by lazy {
    SearchBar(context).apply {
      setMode(SearchBar.Mode.BUTTON)
      setInputButtonIcon(Icon.SEARCH)
      setShownOnSurface(true)
      setOnSearchBarSelected {
        // Reads the model at click time, so the callback from the latest render is used; nothing
        // happens before the first render or when onShowSearchSelected is null.
        currentRenderModel?.onShowSearchSelected?.invoke()
      }
    }
  }

  val render = Renderer<ICBrowseTabRenderModel> { renderModel ->
    // Fire the view-appeared callback only once until it is cleared
    val onViewAppeared = renderModel.onViewAppeared
    // The tag on the list acts as a fired flag: a null callback clears it, so the next non-null
    // callback fires again. Example: renders carrying callbacks A, A, null, B invoke A once and B
    // once.
    if (onViewAppeared == null) {
      list.setTag(R.id.ic__analytics_view_event_fired, null)
    } else if (list.getTag(R.id.ic__analytics_view_event_fired) == null) {
      list.setTag(R.id.ic__analytics_view_event_fired, true)
      onViewAppeared()
    }
    renderModel.topBarConfigurator.applyTo(this@ICBrowseTabView)
    searchBar.setButtonText(renderModel.searchHint)
    renderCartBadge(renderModel.cartBadgeRenderModel)
    renderLce(renderModel.content)

    currentRenderModel = renderModel
  }

  /**
   * Built on the first render. Loading and loaded announcements both embed the browse navigation
   * string, and an empty error text falls back to the network error string.
   */
  private val renderLce by lazy {
    ICLceRenderer.Builder(
        ICLoadingErrorScreen(toViewParent()),
        { isVisible ->
          list.isVisible = isVisible
        }
    ).accessibilityHandler(ICLoadingAccessibilityMessenger(
        axSink = axSink,
        messages = ICLceAccessibilityMessages.create(
            context,
            loading = context.getString(R.string.ic__core_text_loading_param, getString(R.string.ic__browse_text_navigation)),
            loaded = context.getString(R.string.ic__core_text_loaded_param, getString(R.string.ic__browse_text_navigation)),
            error = { value -> value.ifEmpty { getString(R.string.il__error_network) } },
        )
    )).build<List<Any>> { contentModel ->
      browseGridView.adapter.applyChanges(contentModel)
      // Accessibility focus moves to the toolbar after every content update.
      axSink.focus(toolbar)
    }
  }

  override fun onDetachedFromWindow() {
    axSink.forget()

    super.onDetachedFromWindow()
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    setNavigationButton(null)

    addBottomView(searchBar)

    val bottomSpaceDecoration = ICBottomSpaceItemDecoration(list)
    // Each inset value from ICTabInsetManager becomes the bottom inset of the list's bottom-space
    // decoration.
    ICTabInsetManager.registerListener(
        this,
        ICTabInsetManager.Listener { inset ->
          bottomSpaceDecoration.setBottomInset(inset.value)
        }
    )
  }

  /**
   * Whether the list can still be scrolled up.
   */
  fun isScrolled(): Boolean = browseGridView.view.canScrollVertically(-1)

  /**
   * Smooth-scrolls to adapter position 0; once it arrives there, isScrolled returns false.
   */
  fun scrollToTop() {
    browseGridView.view.smoothScrollToPosition(0)
  }
}
