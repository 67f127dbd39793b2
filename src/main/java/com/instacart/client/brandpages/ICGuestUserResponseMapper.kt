/*
 * Maps a send-request response through ICCreateGuestUserUseCase.mapSendRequestResponse, supplying
 * the use case and action data fixed at construction so a response stream can be mapped with it.
 */
package com.instacart.client.brandpages

import com.instacart.client.api.dynamicdata.ICDynamicDataSendRequestActionData
import com.instacart.client.auth.guest.ICCreateGuestUserUseCase
import io.reactivex.rxjava3.functions.Function
import retrofit2.Response

class ICGuestUserResponseMapper(
  val useCase: ICCreateGuestUserUseCase,
  val data: ICDynamicDataSendRequestActionData,
) : Function<Response<*>, Any> {

  override fun apply(response: Response<*>): Any {
    return ICCreateGuestUserUseCase.mapSendRequestResponse(useCase, data, response)
  }
}
