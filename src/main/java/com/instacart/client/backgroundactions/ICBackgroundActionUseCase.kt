/*
 * Contract that exposes one event stream per background action kind, each stream typed to that
 * action's subtype; it also extends WithLifecycle.
 */
package com.instacart.client.backgroundactions

import com.instacart.client.core.lifecycle.WithLifecycle
import io.reactivex.rxjava3.core.Observable

interface ICBackgroundActionUseCase : WithLifecycle {
  fun fetchNotificationsEvents(): Observable<ICBackgroundActionEvent<ICBackgroundAction.FetchNotifications>>

  fun showToastEvents(): Observable<ICBackgroundActionEvent<ICBackgroundAction.ShowToast>>
  fun updateDataDependenciesEvents(): Observable<ICBackgroundActionEvent<ICBackgroundAction.UpdateDataDependencies>>
}
