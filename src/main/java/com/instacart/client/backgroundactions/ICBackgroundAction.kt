/*
 * Defines the closed set of background actions: a notification fetch, a batch of data dependency
 * updates, or a toast to show.
 */
package com.instacart.client.backgroundactions

import com.instacart.client.api.action.ICShowToastNotification
import com.instacart.client.datadependencies.ICDataDependencyUpdate

sealed class ICBackgroundAction {
  object FetchNotifications : ICBackgroundAction()
  data class UpdateDataDependencies(val updates: List<ICDataDependencyUpdate>) : ICBackgroundAction()

  data class ShowToast(val data: ICShowToastNotification) : ICBackgroundAction()
}
