/*
 * Triggers the search filter button's click handler from the current state, and does nothing if
 * the state, header, button or handler is null.
 */
package com.instacart.client.browse.containers

import com.instacart.formula.legacy.SharedStateStore

internal class ICBrowseContainerSearchFilterClickAction(
  private val stateStore: SharedStateStore<ICBrowseContainerState>
) : () -> Unit {
  override fun invoke() {
    stateStore.state()?.containerHeader?.searchFilterButton?.onClick?.invoke()
  }
}
