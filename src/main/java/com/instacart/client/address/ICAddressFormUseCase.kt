/*
 * Contract that supplies address form data as an Observable stream.
 */
package com.instacart.client.address

import com.instacart.client.account.address.nux.ICAddressFormData
import io.reactivex.rxjava3.core.Observable

interface ICAddressFormUseCase {
  fun addressFormData(): Observable<ICAddressFormData>
}
