/*
 * Supplies, as a no-argument function, a user bundle refetch request bound to the repository's
 * serverV3, wrapping the API's userBundle call, made with an empty parameter map, in the old
 * instrumentation.
 */
package com.instacart.client.core.user

import com.instacart.client.core.rx.ICRxOldInstrumentationUtil
import com.instacart.client.core.user.network.ICFetchV3UserBundleRequest
import com.instacart.client.core.user.network.ICUserBundleV3Api

internal class ICFetchUserBundleRequestFactory(
  private val impl: ICUserBundleRepositoryImpl
) : () -> ICFetchV3UserBundleRequest {

  override fun invoke(): ICFetchV3UserBundleRequest {
    return ICFetchV3UserBundleRequest(
      impl.serverV3,
      ICRxOldInstrumentationUtil.oldInstrumentation(
        impl.serverV3.apiFactory(ICUserBundleV3Api::class.java).userBundle(emptyMap())
      )
    )
  }
}
