/*
 * Creates a PayPal instrument from a payment nonce and returns its legacy instrument id.
 */
package com.instacart.client.paypal

import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable

interface ICPayPalRepository {
  fun createPayPal(nonce: String): Observable<UCT<CreatePayPalResponse>>

  data class CreatePayPalResponse(val legacyInstrumentId: String)
}
