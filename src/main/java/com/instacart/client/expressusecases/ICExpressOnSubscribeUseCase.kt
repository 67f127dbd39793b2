/*
 * Defines firing subscription-purchase events and observing them as a Unit stream.
 */
package com.instacart.client.expressusecases

import io.reactivex.rxjava3.core.Observable

interface ICExpressOnSubscribeUseCase {
  fun notifications(): Observable<Unit>
  fun fireEvent()
}
