/*
 * Turns each ICBrowseContainerRenderModel into view updates on the container layout, passing the
 * model's parts to the title, the navigation button, the toolbar menu items, the cart badge, the
 * sort dialog, the filter overlay, focus protection and the grid component. The LCE renderer shows
 * or hides the recycler and announces loading and error states through an accessibility sink
 * labelled with the given tag. The search item, filter item and cart badge renderer are created on
 * the first render and kept in fields, so later renders only update them. The init block starts
 * the grid component through the layout's lifecycle and keeps the recycler's bottom spacing in
 * step with tab insets.
 */
package com.instacart.client.browse.containers

import com.instacart.client.core.views.util.bindToLifecycle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.browse.ICBrowseContainerScreenConfig
import com.instacart.client.browse.impl.databinding.IcContainerScreenIdsBinding
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.cart.createCartBadgeRenderer
import com.instacart.client.core.ICContexts
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICFocusProtection
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.modal.ICScreenOverlayRouter
import com.instacart.client.core.recycler.ICBottomSpaceItemDecoration
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.core.views.util.getActivity
import com.instacart.client.core.views.util.setVisibleWithAccessibility
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.modules.filters.screen.ICContainerFilterRenderModel
import com.instacart.client.modules.filters.screen.ICSearchFilterRouter
import com.instacart.client.modules.filters.screen.ICSearchFilterScreen
import com.instacart.client.sort.ICSortDialog
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICTabInsetManager
import com.instacart.client.ui.ICToolbarStyle
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.icon.Icon
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Adds wrapper modules such as top filters, filter screen and toolbar
 */
class ICBrowseContainerScreen(
    binding: IcContainerScreenIdsBinding,
    tag: String,
    screenConfig: ICBrowseContainerScreenConfig,
    gridComponentProvider: ICBrowseContainerGridViewFactory,
    lifecycleState: Parcelable?
) : RenderView<ICBrowseContainerRenderModel> {

  private val rootView = binding.root
  private val topNavigationLayout = binding.rootView
  private val context = topNavigationLayout.context
  val recyclerView = binding.recycler

  /**
   * When content is not shown the recycler is set to GONE, and when data arrives it becomes
   * focusable in touch mode with automatic accessibility importance.
   */
  private val renderLce = ICLceRenderer.Builder(
      lceScreen = ICLoadingErrorScreen(topNavigationLayout.toViewParent()),
      showContent = {
        recyclerView.visibility = if (it) View.VISIBLE else View.GONE
      })
      .also {
        val messages = ICLceAccessibilityMessages(
            {
              // Reads currentTitleRenderModel when the message is built, so it uses the last
              // rendered title, or an empty string before any title has been rendered.
              context.getString(R.string.ic__core_text_loading_param, currentTitleRenderModel?.title ?: "")
            },
            "",
            {
              // Uses the given error text when it is non-null, and otherwise the generic error
              // string.
              it ?: context.getString(R.string.il__text_generic_error)
            })
        it.axMessenger = ICLoadingAccessibilityMessenger(
            axSink = ICAccessibilitySink(
                controller = ICAndroidDi.getDependency(context, ICAccessibilityController::class),
                tag = tag
            ),
            messages = messages)
      }
      .build<ICContainerGridContent>(
          renderData = {
            recyclerView.isFocusableInTouchMode = true
            recyclerView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
          })

  /**
   * The filter overlay router, whose shown state is combined with filterRenderModel to decide
   * focus protection.
   */
  val filterScreen: ICScreenOverlayRouter<ICSearchFilterScreen, ICContainerFilterRenderModel> = ICSearchFilterRouter.create(topNavigationLayout)
  /**
   * Kept so that menu click listeners, which are registered only once, call the callbacks from the
   * latest render rather than from the first one.
   */
  private var currentToolbarRenderModel: ICBrowseContainerToolbarRenderModel? = null
  private var searchMenuItem: MenuItem? = null
  private var filterMenuItem: MenuItem? = null
  /**
   * Stays null unless the cart is enabled in the config, and while it is null any cartBadge model
   * is ignored.
   */
  private var cartBadgeRenderer: Renderer<in ICCartBadgeRenderModel>? = null

  private var currentTitleRenderModel: ICContainerTitleRenderModel? = null
  private val renderTitle = Renderer<ICContainerTitleRenderModel>(
      render = {
        currentTitleRenderModel = it
        topNavigationLayout.setTitle(it.title)
      }
  )

  private val renderToolbar = Renderer<ICNavigationButton?>(
      render = {
        topNavigationLayout.run {
          setNavigationButton(it)
          // Every navigation button render also sets the layout to collapsed.
          setCollapsed(true)
        }
      }
  )
  private val renderSortDialog = ICSortDialog.createRenderer(
      ICAndroidDi.getDependency(topNavigationLayout.context, ICAccessibilityManager::class),
      topNavigationLayout.getActivity()
  )

  private val gridViewComponent = gridComponentProvider.createComponent(
      recyclerView = recyclerView,
      impressionTracker = null,
      renderLce = renderLce
  )

  /**
   * Created on the first call from focusProtectionRenderer, with no locking, so it relies on
   * render calls staying on a single thread.
   */
  private val focusProtection by lazy(LazyThreadSafetyMode.NONE) {
    ICFocusProtection(
        "container",
        topNavigationLayout,
        topNavigationLayout.toolbar)
  }

  init {
    val bottomSpaceDecoration = ICBottomSpaceItemDecoration(recyclerView)
    // Each inset update passes its value to the decoration, which sets the recycler's bottom
    // spacing.
    ICTabInsetManager.registerListener(topNavigationLayout) { bottomSpaceDecoration.setBottomInset(it.value) }
    // This must stay below gridViewComponent's declaration, because property initializers and init
    // blocks run in the order they are written.
    bindToLifecycle(topNavigationLayout) {
      CompositeDisposable().apply {
        add(gridViewComponent.start())
      }
    }
  }

  private val focusProtectionRenderer = Renderer<Boolean>(
      render = {
        focusProtection.enable(it)
      }
  )

  override val render: Renderer<ICBrowseContainerRenderModel> = Renderer(
      render = { renderModel ->
        renderModel.run {
          // Fire the view-appeared event once, until the callback is cleared
          val onViewAppeared = renderModel.onViewAppeared
          // For example, on the first render with a callback the tag is set and the callback
          // fires, and later renders skip it. A render with a null callback clears the tag, so the
          // next non-null callback fires again.
          if (onViewAppeared == null) {
            rootView.setTag(R.id.ic__analytics_view_event_fired, null)
          } else if (rootView.getTag(R.id.ic__analytics_view_event_fired) == null) {
            rootView.setTag(R.id.ic__analytics_view_event_fired, true)
            onViewAppeared.invoke()
          }
          currentToolbarRenderModel = toolbarRenderModel

          renderTitle(titleRenderModel)
          renderToolbar(toolbarRenderModel.toolbarNavigation)

          // The null check makes sure the item is added only once across repeated renders, and the
          // item exists only when search is enabled in the config.
          if (searchMenuItem == null && screenConfig.isSearchEnabled) {
            searchMenuItem = topNavigationLayout.addMenuItem(R.string.ic__core_text_search)
                .setIcon(Icon.SEARCH.resId)
                .setOnMenuItemClickListener {
                  currentToolbarRenderModel?.onSearchToolbarIconSelected?.invoke()
                  true
                }
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
          }
          // The filter item is always added, and the topFilterIconRenderModel branch below decides
          // whether it is visible.
          if (filterMenuItem == null) {
            filterMenuItem = topNavigationLayout.addMenuItem(R.string.ic__core_button_filter)
                .setIcon(Icon.FILTER.resId)
                .setOnMenuItemClickListener {
                  currentToolbarRenderModel?.onFilterIconSelected?.invoke()
                  true
                }
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
          }
          if (cartBadgeRenderer == null && screenConfig.isCartEnabled) {
            cartBadgeRenderer = topNavigationLayout.createCartBadgeRenderer()
          }
          // The badge is drawn only when both the model and the renderer exist.
          cartBadge?.let { cartBadgeRenderer?.invoke(it) }
          renderSortDialog(sortDialog)
          filterScreen.renderNullable(filterRenderModel)
          // A non-null top filter model shows the filter item and, when it has an iconRes, tints
          // that icon with the default toolbar action color. A null model hides the item.
          topFilterIconRenderModel?.let { renderModel ->
            filterMenuItem?.setVisibleWithAccessibility(true)
            if (renderModel.iconRes != null) {
              val color = ICToolbarStyle.actionColor(rootView, ICToolbarStyle.DEFAULT)
              filterMenuItem?.icon = ICContexts.getDrawableCompatTintInt(context, renderModel.iconRes!!, color)
            }
          } ?: run {
            filterMenuItem?.setVisibleWithAccessibility(false)
          }
          // Protection stays enabled while a filter model is present or while the overlay is still
          // on screen.
          focusProtectionRenderer(
              filterRenderModel != null || filterScreen.isShown()
          )
          // A null container model leaves the grid showing whatever it last rendered.
          containerRenderModel?.let {
            gridViewComponent.render(it)
          }
        }
      }
  )
}
