/*
 * Drives a repeating loop of automatic SMS code capture and renders nothing. Raising
 * `smsClientRequestId` restarts the SMS retriever, and a successful start raises
 * `smsCodeRequestId`. Once the receiver is registered, that counter starts a stream that waits for
 * the code. Each received code or error raises `smsClientRequestId` again, which starts the next
 * round. The input's register and unregister request ids switch the broadcast receiver on and off.
 */
package com.instacart.client.automaticsmsverification

import com.instacart.client.logging.ICLog
import com.instacart.formula.Effects
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.CT
import com.pelvora.lce.Type

class ICAutomaticSmsVerificationFormulaImpl(
    val automaticSmsVerificationUseCase: AutomaticSmsVerificationUseCase
) : Formula<ICAutomaticSmsVerificationFormula.Input, ICAutomaticSmsVerificationFormulaImpl.State, Unit>(), ICAutomaticSmsVerificationFormula {
    /**
     * The two request ids act as restart keys for their Rx streams, so raising one by one replaces
     * the running stream.
     */
    data class State(
        val smsClientRequestId: Int = 0,
        val smsCodeRequestId: Int = 0,
        val smsReceiverRegistered: Boolean = false
    )

    override fun initialState(input: ICAutomaticSmsVerificationFormula.Input): State {
        return State()
    }

    override fun Snapshot<ICAutomaticSmsVerificationFormula.Input, State>.evaluate(): Evaluation<Unit> {
        val snapshot = this
        return Evaluation(
            renderModel = Unit,
            updates = snapshot.context.updates {
                // Starting the SMS retriever successfully triggers a new SMS code request
                onEvent(
                    RxStream.fromObservable(state.smsClientRequestId) {
                        automaticSmsVerificationUseCase.smsRetrieverClientUseCase.startSmsRetriever()
                            .toObservable()
                    }
                ) { event: CT<Boolean> ->
                    val error = event.errorOrNull()
                    // On failure the code counter stays as it is, so no code observation starts
                    // and the retriever is not retried until `smsClientRequestId` changes.
                    if (error != null) {
                        transition(Effects {
                            ICLog.e(error)
                        })
                    } else {
                        // For example, 0 becomes 1, which lets the code stream below start once
                        // the receiver is registered.
                        transition(state.copy(smsCodeRequestId = state.smsCodeRequestId + 1))
                    }
                }

                // A value of 0 means nothing was requested; each new positive id registers the
                // receiver once.
                if (input.registerSmsReceiverRequestId > 0) {
                    onEvent(StartEventStream(input.registerSmsReceiverRequestId)) { _: Int ->
                        transition(state.copy(smsReceiverRegistered = true), Effects {
                            automaticSmsVerificationUseCase.broadcastUseCase.registerReceiver()
                        })
                    }
                }

                if (input.unregisterSmsReceiverRequestId > 0) {
                    onEvent(StartEventStream(input.unregisterSmsReceiverRequestId)) { _: Int ->
                        transition(state.copy(smsReceiverRegistered = false), Effects {
                            automaticSmsVerificationUseCase.broadcastUseCase.unregisterReceiver()
                        })
                    }
                }

                // The code stream needs both a registered receiver and at least one successful
                // retriever start.
                if (state.smsReceiverRegistered && state.smsCodeRequestId > 0) {
                    onEvent(
                        RxStream.fromObservable(state.smsCodeRequestId) {
                            automaticSmsVerificationUseCase.broadcastUseCase.observeSmsCodeReceived()
                                .toObservable()
                        }
                    ) { event: CT<String> ->
                        val nextState = state.copy(smsClientRequestId = state.smsClientRequestId + 1)
                        when (val lce = event.asLceType()) {
                            is Type.Content -> {
                                transition(nextState, Effects {
                                    input.verificationCodeReceived(lce.value)
                                })
                            }
                            is Type.Error.ThrowableType -> {
                                transition(nextState, Effects {
                                    ICLog.w(lce.value, "Failed to receive SMS code")
                                })
                            }
                            else -> error("this should not happen: $lce")
                        }
                    }
                }
            }
        )
    }
}
