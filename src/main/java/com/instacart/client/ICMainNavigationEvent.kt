/*
 * Closed set of navigation commands for the main screen; Close names one fragment by its
 * FragmentKey and says whether to close it immediately.
 */
package com.instacart.client

import com.instacart.formula.android.FragmentKey

sealed class ICMainNavigationEvent {
  object CloseAllSearchAndBrowse : ICMainNavigationEvent()
  object CloseAllItemDetailsV4 : ICMainNavigationEvent()
  object CloseAllPickReplacementItem : ICMainNavigationEvent()
  data class Close(val contract: FragmentKey, val immediate: Boolean) : ICMainNavigationEvent()
  object BackToOrderChanges : ICMainNavigationEvent()
}
