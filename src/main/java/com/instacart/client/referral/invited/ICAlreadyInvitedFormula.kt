/*
 * Holds the already-invited data event as the screen's only state and publishes it in the render
 * model. While evaluated, it listens to the repository's alreadyInvited stream and replaces the
 * state with each value it emits.
 */
package com.instacart.client.referral.invited

import com.instacart.client.api.referral.ICAlreadyInvitedData
import com.instacart.client.referral.ICReferralRepository
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

internal class ICAlreadyInvitedFormula(
    private val referralRepository: ICReferralRepository
) : Formula<Unit, ICAlreadyInvitedFormula.State, ICAlreadyInvitedRenderModel>() {
  /**
   * A new State is Loading until the repository stream emits its first value.
   */
  data class State(
      val dataEvent: UCT<ICAlreadyInvitedData> = Type.Loading.UnitType
  )

  override fun initialState(input: Unit): State {
    return State()
  }

  override fun Snapshot<Unit, State>.evaluate(): Evaluation<ICAlreadyInvitedRenderModel> {
    return Evaluation(
        ICAlreadyInvitedRenderModel(state.dataEvent),
        context.updates {
          // Each emitted value replaces dataEvent entirely, so the render model always shows the
          // latest one.
          events(RxStream.fromObservable { referralRepository.alreadyInvited() }) {
            transition(state.copy(dataEvent = it))
          }
        }
    )
  }
}
