/*
 * Holds the tray render model for local notifications and fills it from a transient notification
 * manager. Each evaluation returns the stored model and declares one Rx stream. When that stream
 * starts, it first sends the current input to the manager's input relay, then maps each optional
 * value from the manager's output relay into a render model. Each emitted model replaces the state
 * wholesale.
 */
package com.instacart.client.browse.notification

import com.instacart.client.toasts.ICNotificationTrayRenderModel
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

class ICLocalNotificationTrayFormula(
    private val transientNotificationManager: ICBrowseTransientNotificationManager
) : Formula<ICLocalNotificationTrayFormula.Input, ICLocalNotificationTrayFormula.State, ICNotificationTrayRenderModel>() {

    data class Input(
        val onAction: (ICLocalNotificationAction) -> Unit
    )

    data class State(
        val renderModel: ICNotificationTrayRenderModel = ICNotificationTrayRenderModel()
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICNotificationTrayRenderModel> {
        val snapshot = this
        return Evaluation(
            renderModel = snapshot.state.renderModel,
            updates = snapshot.context.updates {
                events(
                    object : RxStream<ICNotificationTrayRenderModel> {
                        override fun observable(): Observable<ICNotificationTrayRenderModel> {
                            // This runs when the stream is subscribed, not on every evaluation, so
                            // the manager only receives the input that was current when the stream
                            // started.
                            transientNotificationManager.inputRelay.accept(snapshot.input)

                            return transientNotificationManager.outputRelay.map {
                                // Only transientNotification is set here, and an empty optional
                                // becomes null, so every emission overwrites any earlier transient
                                // notification.
                                ICNotificationTrayRenderModel(
                                    transientNotification = it.orNull()
                                )
                            }
                        }

                        // With a constant key the stream is kept across evaluations rather than
                        // restarted when the input changes.
                        override fun key(): Any = Unit
                    }
                ) { model ->
                    transition(state.copy(renderModel = model))
                }
            }
        )
    }
}
