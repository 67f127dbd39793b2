/*
 * Declares two Boolean streams that report whether home is in the foreground and whether it is
 * open.
 */
package com.instacart.client.home

import io.reactivex.rxjava3.core.Observable

interface ICHomeVisibilityEvents {
  fun isHomeInForeground(): Observable<Boolean>

  fun isHomeOpen(): Observable<Boolean>
}
