package com.instacart.client.promosandcreditshistory

import com.instacart.client.promosandcreditshistory.models.PromosAndCreditsHistory
import com.instacart.formula.ActionState
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICPromosAndCreditsHistoryFormulaFetchNextPageStream(
    private val formula: ICPromosAndCreditsHistoryFormula,
    private val key: ActionState.Run<String?>
  ) : RxStream<UCT<PromosAndCreditsHistory>> {

  /**
   * The constant key keeps one stream across runs with new cursors, so a changed cursor alone does
   * not restart the fetch.
   */
  override fun key(): Any {
    return Unit
  }

  override fun observable(): Observable<UCT<PromosAndCreditsHistory>> {
    // A null cursor asks for the first page, the same request the refresh stream makes.
    return formula.fetchUseCase.fetchPromosAndCreditsHistory(key.input)
  }
}
