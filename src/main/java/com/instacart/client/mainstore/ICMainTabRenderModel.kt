/*
 * Holds everything the main tab screen renders in one immutable model: current page, tabs, badges,
 * tooltip, visibility flags and the selected tab, plus callbacks for tab changes and back presses
 * and an event stream. Status bar and dialog state come from the current page's render model when
 * it implements the matching interface, and otherwise from fallbacks. Hand-written equals,
 * hashCode and toString cover all twelve constructor properties, so the class behaves like a data
 * class.
 */
package com.instacart.client.mainstore

import com.instacart.client.mainstore.animation.ICMainTabScreenAction
import com.instacart.client.mainstore.pager.ICPageRenderModel
import com.instacart.client.ui.ICHasStatusBar
import com.instacart.formula.android.BackCallback
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.instacart.formula.events.ICEventStream

class ICMainTabRenderModel(
    val currentPage: ICPageRenderModel?,
    val tabs: List<ICHomeTabRenderModel>,
    val badgedTabs: Set<ICMainStoreTab.Type>,
    val tooltip: ICMainTabTooltip?,
    val showFloatingTabs: Boolean,
    val hideContent: Boolean,
    val hideBottomTabs: Boolean,
    val selectedTabPage: Int,
    val selectedTabType: ICMainStoreTab.Type,
    val onTabSelected: (ICTabChangeAction) -> Unit,
    val backCallback: BackCallback,
    val eventStream: ICEventStream<ICMainTabScreenAction>
) : BackCallback, ICHasStatusBar, ICHasDialog {
  /**
   * The page's answer wins when its model is ICHasStatusBar and returns non-null; otherwise the
   * fallback is light for every tab except STOREFRONT, so a selected STOREFRONT gives false, and
   * this method never returns null.
   */
  override fun isLightStatusBar(isDarkMode: Boolean): Boolean? {
    return (currentPage?.currentPage?.renderModel as? ICHasStatusBar)?.isLightStatusBar(isDarkMode)
        ?: (selectedTabType != ICMainStoreTab.Type.STOREFRONT)
  }

  /**
   * Evaluated once at construction; no page, a page model that isn't ICHasDialog, or a null dialog
   * all yield ICDialogRenderModel.None.
   */
  override val dialogRenderModel: ICDialogRenderModel<*> = ((currentPage?.currentPage
      ?.renderModel as? ICHasDialog)?.dialogRenderModel ?: ICDialogRenderModel.None)

  /**
   * Because the model is itself a BackCallback, the host can forward back presses to it and get
   * backCallback's handled result.
   */
  override fun onBackPressed(): Boolean {
    return backCallback.onBackPressed()
  }

  /**
   * The callbacks take part too, so a new lambda instance for onTabSelected makes two otherwise
   * identical models unequal; dialogRenderModel is left out because it derives from currentPage.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ICMainTabRenderModel) return false

    if (currentPage != other.currentPage) return false
    if (tabs != other.tabs) return false
    if (badgedTabs != other.badgedTabs) return false
    if (tooltip != other.tooltip) return false
    if (showFloatingTabs != other.showFloatingTabs) return false
    if (hideContent != other.hideContent) return false
    if (hideBottomTabs != other.hideBottomTabs) return false
    if (selectedTabPage != other.selectedTabPage) return false
    if (selectedTabType != other.selectedTabType) return false
    if (onTabSelected != other.onTabSelected) return false
    if (backCallback != other.backCallback) return false
    if (eventStream != other.eventStream) return false

    return true
  }

  /**
   * A null currentPage hashes to 0 through Kotlin's nullable hashCode; booleans count as 1 or 0,
   * and fields combine with multiplier 31 in the same order equals checks them.
   */
  override fun hashCode(): Int {
    var result = currentPage.hashCode()
    result = 31 * result + tabs.hashCode()
    result = 31 * result + badgedTabs.hashCode()
    result = 31 * result + (tooltip?.hashCode() ?: 0)
    result = 31 * result + (if (showFloatingTabs) 1 else 0)
    result = 31 * result + (if (hideContent) 1 else 0)
    result = 31 * result + (if (hideBottomTabs) 1 else 0)
    result = 31 * result + selectedTabPage
    result = 31 * result + selectedTabType.hashCode()
    result = 31 * result + onTabSelected.hashCode()
    result = 31 * result + backCallback.hashCode()
    result = 31 * result + eventStream.hashCode()
    return result
  }

  /**
   * Prints the twelve constructor properties only; the derived dialogRenderModel is not shown.
   */
  override fun toString(): String {
    return "ICMainTabRenderModel(" +
        "currentPage=$currentPage, " +
        "tabs=$tabs, " +
        "badgedTabs=$badgedTabs, " +
        "tooltip=$tooltip, " +
        "showFloatingTabs=$showFloatingTabs, " +
        "hideContent=$hideContent, " +
        "hideBottomTabs=$hideBottomTabs, " +
        "selectedTabPage=$selectedTabPage, " +
        "selectedTabType=$selectedTabType, " +
        "onTabSelected=$onTabSelected, " +
        "backCallback=$backCallback, " +
        "eventStream=$eventStream" +
        ")"
  }
}
