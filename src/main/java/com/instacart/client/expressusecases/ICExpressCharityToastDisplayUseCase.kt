/*
 * Defines loading the charity toast query by cache key, along with reading, setting and clearing a
 * flag for whether it has shown this session.
 */
package com.instacart.client.expressusecases

import com.instacart.client.expressusecases.publ.ExpressCharityToastQuery
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable

interface ICExpressCharityToastDisplayUseCase {
  fun fetchExpressCharityToast(cacheKey: String): Observable<UCT<ExpressCharityToastQuery.Data>>
  fun hasBeenDisplayed(): Boolean
  fun setDisplayed()
  fun resetDisplayForSession()
}
