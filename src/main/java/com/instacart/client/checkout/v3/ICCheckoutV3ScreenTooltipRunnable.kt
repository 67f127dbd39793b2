package com.instacart.client.checkout.v3

/**
 * Shows the tooltip of every tab that has one, unless tab tooltips were already displayed.
 */
internal class ICCheckoutV3ScreenTooltipRunnable(
  private val screen: ICCheckoutV3Screen
) : Runnable {

  override fun run() {
    val tabLayout = screen.tabLayout
    // The flag is shared across instances, so tooltips show at most once while that flag stays
    // set.
    if (!ICServiceChooserTabsViewComponent.hasDisplayedTooltip) {
      tabLayout.renderModels?.withIndex()?.forEach { (index, renderModel) ->
        val tooltipText = renderModel.tooltipText
        if (tooltipText != null) {
          tabLayout.tabLayout.getTabAt(index)?.view?.let { tabView ->
            tabView.postDelayed(ICTabTooltipRunnable(tabView, tooltipText), 500L)
          }
          ICServiceChooserTabsViewComponent.hasDisplayedTooltip = true
        }
      }
    }
  }
}
