/*
 * Bundles one auth send request: the module that issues it, its request action data, and an
 * optional loading value.
 */
package com.instacart.client.auth

import arrow.core.Either
import com.instacart.client.api.dynamicdata.ICDynamicDataSendRequestActionData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.primitive.ICDynamicDataRequestUseCase
import com.pelvora.lce.UC

class ICAuthSendRequestEvent(
  val module: ICComputedModule<*>,
  val data: ICDynamicDataSendRequestActionData,
  loading: UC<Either<ICAuthErrorResponse, ICDynamicDataRequestUseCase.DynamicDataResponse<Any>>>?
) {
  /**
   * The Either holds an auth error on the left or a dynamic-data response on the right.
   */
  val loading: UC<Either<ICAuthErrorResponse, ICDynamicDataRequestUseCase.DynamicDataResponse<Any>>>? =
      loading
}
