/*
 * Bundles the inputs for loading one container. forceRefresh returns a copy whose cacheBuster is
 * the milliseconds since boot, so the copy no longer equals the original.
 */
package com.instacart.client.containers

import android.os.SystemClock

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICContainerKey

data class ICContainerParams<C>(
  val context: C,
  val containerKey: ICContainerKey,
  val parentTrackingParams: ICTrackingParams,
  val cacheBuster: Long?,
) {
  fun forceRefresh(): ICContainerParams<C> {
    return copy(cacheBuster = SystemClock.elapsedRealtime())
  }
}
