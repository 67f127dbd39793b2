/*
 * Turns layout hints into a Boolean, true only when the storefront visual refresh variant equals
 * exactly "true".
 */
package com.instacart.client.departments

import com.instacart.client.globalhometabs.GlobalHomeLayoutQuery
import io.reactivex.rxjava3.functions.Function

object ICDepartmentsStorefrontRefreshFunction : Function<GlobalHomeLayoutQuery.Hints, Any> {
  override fun apply(hints: GlobalHomeLayoutQuery.Hints): Any {
    return hints.storefrontTransitionVisualRefreshVariant == "true"
  }
}
