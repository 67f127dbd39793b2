package com.instacart.client.drawer

import io.reactivex.rxjava3.core.Observable

/**
 * The data the default drawer menu is built from, for the given listener.
 */
interface ICNavigationDrawerUseCase {
  fun drawerModelStream(listener: ICNavigationDrawerFormula.Listener): Observable<ICNavigationDrawerFormula.NavigationDrawerDataV3>
}
