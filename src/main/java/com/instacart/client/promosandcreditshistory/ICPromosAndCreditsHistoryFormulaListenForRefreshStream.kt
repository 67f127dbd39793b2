/*
 * Supplies the first-page fetch for the refresh action by calling the use case with a null cursor;
 * its key is the run passed in, so a new run restarts it.
 */
package com.instacart.client.promosandcreditshistory

import com.instacart.client.promosandcreditshistory.models.PromosAndCreditsHistory
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICPromosAndCreditsHistoryFormulaListenForRefreshStream(
    private val key: Any,
    private val formula: ICPromosAndCreditsHistoryFormula,
  ) : RxStream<UCT<PromosAndCreditsHistory>> {

  override fun key(): Any {
    return key
  }

  override fun observable(): Observable<UCT<PromosAndCreditsHistory>> {
    return formula.fetchUseCase.fetchPromosAndCreditsHistory(null)
  }
}
