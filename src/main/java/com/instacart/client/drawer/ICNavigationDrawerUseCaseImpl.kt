/*
 * Builds the drawer data stream from two sources: the logged-in app configuration and the v2 user
 * bundle events. Each v2 event is reduced to its settings callout. The combiner turns each pair of
 * latest values into drawer data for the given listener.
 */
package com.instacart.client.drawer

import arrow.core.toOption
import com.instacart.client.api.v2.ICUserBundleV2UseCase
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.drawer.v2.ICNavDrawerV2Data
import io.reactivex.rxjava3.core.Observable

/**
 * Combines the logged-in configuration with the v2 bundle's settings callout into the drawer data.
 */
class ICNavigationDrawerUseCaseImpl(
    val v2DataUseCase: ICUserBundleV2UseCase,
    val userBundleManager: ICUserBundleManager
) : ICNavigationDrawerUseCase {

  override fun drawerModelStream(listener: ICNavigationDrawerFormula.Listener): Observable<ICNavigationDrawerFormula.NavigationDrawerDataV3> {
    // combineLatest emits nothing until both sources have emitted once. After that it emits again
    // whenever either source changes, using the latest value of the other. The combiner is typed
    // with Any inputs because it casts them itself.
    return Observable.combineLatest(
        userBundleManager.loggedInAppConfigurationStream(),
        v2DataUseCase.dataEvents().map { ICNavDrawerV2Data(it.settingsCallout).toOption() },
        ICNavigationDrawerDataCombiner<Any, Any, ICNavigationDrawerFormula.NavigationDrawerDataV3>(this, listener)
    )
  }
}
