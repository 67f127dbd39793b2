/*
 * Declares a request to change the current address, emitting Unit content on success or an Error
 * with its throwable and optional message.
 */
package com.instacart.client.loggedin

import com.instacart.client.api.retailer.ICServiceType
import com.pelvora.lce.CE
import io.reactivex.rxjava3.core.Observable

interface ICChangeAddressUseCase {
  fun request(
    addressId: String,
    type: ICServiceType?
  ): Observable<CE<Unit, Error>>

  data class Error(val exception: Throwable, val message: String?)
}
