/*
 * Renders the main tab screen by turning an ICMainTabRenderModel into the bottom tab bar's style,
 * tabs, badges and selection, a tooltip, the current page, and a stream of screen actions. The
 * init block builds the renderers once, and each render call first applies the tab style through
 * configureTabStyle and then updates the tab view. After that it renders the tooltip and page and
 * pushes the event stream into screenActionListener, which hands it to transitionHelper. Toast
 * display is routed through a manager stored on the root view.
 */
package com.instacart.client.mainstore

import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.instacart.client.core.ICContexts
import com.instacart.client.core.rx.ICViewEventStreamListener
import com.instacart.client.core.views.util.updateMargins
import com.instacart.client.core.views.util.updateSize
import com.instacart.client.mainstore.animation.ICMainTabScreenAction
import com.instacart.client.mainstore.animation.ICTransitionAnimationHelper
import com.instacart.client.mainstore.databinding.IcMainTabScreenBinding
import com.instacart.client.mainstore.pager.ICTabPageRenderView
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.BottomNavigationView
import com.instacart.design.organisms.toasts.DelegatingToastManager
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

class ICMainTabScreen(val binding: IcMainTabScreenBinding) : RenderView<ICMainTabRenderModel> {

  val tabView = ICHomeTabBottomNavigationView(binding.bottomNavigation as BottomNavigationView)
  val homeViewTabContainer = binding.homeViewTabContainer as ICTabInsetFrameLayout
  val pageRenderView = ICTabPageRenderView(homeViewTabContainer)
  val tabsCardView = binding.tabsCardView as CardView
  val tabDivider = binding.divider
  val tooltipRenderView = ICMainTabTooltipRenderView(binding.root)
  val transitionHelper = ICTransitionAnimationHelper(binding)
  /**
   * Bound to the root view; each event stream accepted into its relay is passed on to
   * transitionHelper.executeScreenAction.
   */
  val screenActionListener: ICViewEventStreamListener<ICMainTabScreenAction>
  val configureTabStyle: Renderer<TabViewConfiguration>
  override val render: Renderer<ICMainTabRenderModel>

  init {
    screenActionListener = ICViewEventStreamListener<ICMainTabScreenAction>(binding.root) { eventStream ->
      transitionHelper.executeScreenAction(eventStream)
    }

    // On reselecting the active tab, the current page's onReselected callback runs; any null along
    // the chain makes this a no-op.
    tabView.onTabReselected = {
      pageRenderView.currentItem?.instance?.onReselected?.invoke()
    }

    // Toasts are shown in the current page's root view
    binding.root.setTag(
        R.id.ds_toast_state_tag,
        DelegatingToastManager { pageRenderView.container.getChildAt(0) as? ViewGroup ?: pageRenderView.container }
    )

    // Destructuring goes by TabViewConfiguration's field order, so reordering its two Boolean
    // fields would silently swap their meanings here.
    configureTabStyle = Renderer { (showFloatingTabs, hideTabs, tabCount) ->
      tabDivider.visibility = if (showFloatingTabs) View.GONE else View.VISIBLE
      val context = binding.root.context
      val tabsHeight = context.resources.getDimensionPixelSize(R.dimen.ic__home_height_tabs)

      // When hidden, the divider set above is forced to GONE, tabs and badges are cleared, and the
      // container reports a zero, invisible bottom inset.
      if (hideTabs) {
        tabsCardView.visibility = View.GONE
        tabDivider.visibility = View.GONE

        tabView.setTabs(emptyList()) {}
        tabView.badgeTypeRenderer.invoke(emptySet())

        homeViewTabContainer.apply {
          updateMargins(leftMargin = 0, topMargin = 0, rightMargin = 0, bottomMargin = 0)
          notifyBottomInsetsChanged(0, isVisible = false)
        }
      } else {
        if (showFloatingTabs) {
          tabsCardView.apply {
            elevation = context.resources.getDimension(R.dimen.ds_elevation_card)
            radius = ICContexts.dpToPx(32)
          }

          val keylineSize = context.resources.getDimensionPixelSize(R.dimen.ds_keyline_1)
          val floatingTabsMarginBottom = context.resources.getDimensionPixelSize(R.dimen.ds_space_16pt)

          tabsCardView.apply {
            updateMargins(
                leftMargin = keylineSize,
                topMargin = 0,
                rightMargin = keylineSize,
                bottomMargin = floatingTabsMarginBottom
            )
          }

          // Floating tabs leave the container margin-free and instead report the tabs height plus
          // the bottom gap as inset padding.
          homeViewTabContainer.updateMargins(leftMargin = 0, topMargin = 0, rightMargin = 0, bottomMargin = 0)

          val horizontalPadding = ICContexts.dpToPx(16).toInt()
          val tabWidth = ICContexts.dpToPx(64)
          val columnDistance = ICContexts.dpToPx(12)
          // With four tabs this is 3 gaps of 12dp, plus 4 tabs of 64dp, plus 16dp padding on each
          // side, which gives 324dp in pixels.
          val tabsCardViewWidth = (tabCount - 1) * columnDistance + (tabCount * tabWidth + horizontalPadding * 2)

          tabsCardView.updateSize(width = tabsCardViewWidth.toInt(), height = tabsCardView.layoutParams.height)

          tabView.view.apply {
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
          }
          homeViewTabContainer.notifyBottomInsetsChanged(bottomPadding = tabsHeight + floatingTabsMarginBottom, isVisible = true)
        } else {
          tabsCardView.apply {
            elevation = context.resources.getDimension(R.dimen.ds_elevation_card)
            radius = 0f
          }

          tabsCardView.updateMargins(leftMargin = 0, topMargin = 0, rightMargin = 0, bottomMargin = 0)
          // Docked tabs reserve their height as the container's bottom margin, so the reported
          // inset is zero.
          homeViewTabContainer.updateMargins(leftMargin = 0, topMargin = 0, rightMargin = 0, bottomMargin = tabsHeight)
          tabsCardView.updateSize(height = tabsCardView.layoutParams.height, width = ViewGroup.LayoutParams.MATCH_PARENT)

          tabView.view.apply {
            setPadding(0, paddingTop, 0, paddingBottom)
          }

          homeViewTabContainer.notifyBottomInsetsChanged(bottomPadding = 0, isVisible = true)
        }
      }
    }

    render = Renderer { renderModel ->
      configureTabStyle.invoke(
          TabViewConfiguration(
              showFloatingTabs = renderModel.showFloatingTabs,
              tabCount = renderModel.tabs.size,
              hideTabs = renderModel.hideBottomTabs
          )
      )

      // Update tabView
      tabView.setTabs(renderModel.tabs, renderModel.onTabSelected)
      tabView.badgeTypeRenderer.invoke(renderModel.badgedTabs)
      val selectedTabPage = renderModel.selectedTabPage
      tabView.updatesEnabled = false
      // selectedTabPage must be a valid index into the tabs just set. The matching menu id is
      // found by looking up the tab's index among the values and reading the key at that index.
      if (tabView.selectedPosition != selectedTabPage) {
        val menuIdsToTabs = tabView.menuIdsToTabs
        tabView.view.selectedItemId = menuIdsToTabs.keyAt(menuIdsToTabs.indexOfValue(tabView.tabs[selectedTabPage]))
        tabView.selectedPosition = selectedTabPage
      }
      tabView.updatesEnabled = true

      // Render tab content
      tooltipRenderView.render.invoke(
          ICMainTabTooltipRenderView.State(
              tabs = renderModel.tabs,
              tooltipState = renderModel.tooltip
          )
      )
      // A null currentPage leaves whatever page was rendered last in place.
      renderModel.currentPage?.let { pageRenderView.render.invoke(it) }
      val eventStream = renderModel.eventStream
      screenActionListener.observableRelay.accept(eventStream)
    }
  }

  data class TabViewConfiguration(val showFloatingTabs: Boolean, val hideTabs: Boolean, val tabCount: Int)
}
