/*
 * Pairs a loading/error screen with the callback that toggles content visibility.
 */
package com.instacart.client.ui.lce

internal class ICLoadingErrorScreenWrapper(
  val loadingErrorScreen: ICLoadingErrorScreen,
  val showContent: (show: Boolean) -> Unit
)
