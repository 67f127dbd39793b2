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
   * The run state is the key, so each run with a new cursor or run id starts a new fetch.
   */
  override fun key(): Any {
    return key
  }

  override fun observable(): Observable<UCT<PromosAndCreditsHistory>> {
    // A null cursor asks for the first page, the same request the refresh stream makes.
    return formula.fetchUseCase.fetchPromosAndCreditsHistory(key.input)
  }
}
