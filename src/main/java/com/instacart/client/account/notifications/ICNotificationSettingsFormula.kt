/*
 * Drives the notification settings screen as a Formula: State holds the loaded settings, and each
 * evaluation maps them into a render model whose five toggle sections come from child formulas.
 * Settings arrive through two streams from the settings use case, one plain and one re-run on each
 * refresh signal from the input relay, and both overwrite State.request. Results from the update
 * worker and the SMS-enable worker are turned into messages by the message factory and shown
 * through the input's showToast callback, and results with no message are dropped.
 */
package com.instacart.client.account.notifications

import com.instacart.client.account.notifications.network.ICEnableSmsUpdateNotificationSettingsWorker
import com.instacart.client.account.notifications.network.ICUpdateNotificationSettingsWorker
import com.instacart.client.account.notifications.network.UpdateNotificationSettingResult
import com.instacart.client.api.account.notifications.ICNotificationSettings
import com.instacart.client.api.account.notifications.ICNotificationSettingsResponse
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICNotificationSettingsFormula(
    private val settingsUseCase: ICAccountNotificationSettingsUseCase,
    factory: ICSingleSettingFormula.Factory,
    private val marketingSmsFormula: ICMarketingSmsSingleSettingFormula,
    private val updateSettingsWorker: ICUpdateNotificationSettingsWorker,
    private val enableSmsUpdateSettingsWorker: ICEnableSmsUpdateNotificationSettingsWorker,
    private val messageFactory: ICNotificationSettingMessageFactory
) : Formula<ICNotificationSettingsFormula.Input, ICNotificationSettingsFormula.State, UCT<ICNotificationSettingsRenderModel>>() {
    /**
     * Each create call takes two string keys that are passed through unchanged; the four resulting
     * child formulas are reused across evaluations and each receives only its matching Boolean
     * from the loaded settings.
     */
    private val smsSetting = factory.create(
        "order_sms",
        "no_sms"
    )

    private val pushSetting = factory.create(
        "push_enabled",
        "push_enabled"
    )

    private val orderCallSetting = factory.create(
        "order_call",
        "order_call_enabled"
    )

    private val marketingPushSetting = factory.create(
        "marketing_push",
        "marketing_push_enabled"
    )

    /**
     * Every emission from the use case replaces State.request through
     * ResponseToNotificationSettingsTransition.
     */
    private val notificationSettings = RxStream.fromObservable { settingsUseCase.notificationSettings() }

    private val notificationEvents = RxStream.fromObservable {
        updateSettingsWorker.events
            .flatMap { result ->
                val message = messageFactory.findMessage(result)
                // A null message becomes an empty Observable, so flatMap emits nothing for that
                // result and MessageToastTransition never runs for it.
                message?.let { Observable.just(it) } ?: Observable.empty()
            }
    }

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<UCT<ICNotificationSettingsRenderModel>> {
        // smsUpdate is used only for its lastResult stream in the update block below.
        val smsUpdate = enableSmsUpdateSettingsWorker.node.bind(context)

        // The render model is built inside state.request.map, so children get values only from
        // settings the request carries; until a response arrives, State.request stays
        // UCT.loading().
        val renderModel = state.request.map { settings ->
            ICNotificationSettingsRenderModel(
                smsSetting = context.child(
                    smsSetting,
                    settings.smsEnabled
                ),
                pushSetting = context.child(
                    pushSetting,
                    settings.pushEnabled
                ),
                orderCallSetting = context.child(
                    orderCallSetting,
                    settings.orderCallEnabled
                ),
                marketingPushSetting = context.child(
                    marketingPushSetting,
                    settings.marketingPushEnabled
                ),
                marketingSmsSetting = context.child(
                    marketingSmsFormula,
                    ICMarketingSmsSingleSettingFormula.Input(
                        isToggleEnabled = settings.marketingSmsEnabled,
                        onMarketingSmsToggledAction = input.onMarketingSmsToggledAction
                    )
                )
            )
        }

        return Evaluation(
            renderModel,
            context.updates {
                events(notificationSettings, ResponseToNotificationSettingsTransition)

                events(
                    // loads once on start and again on every refresh signal
                    RxStream.fromObservable {
                        // startWithItem(Unit) triggers the first load without a relay emission,
                        // and switchMap drops an in-flight load when a newer signal arrives, so
                        // only the latest response reaches RefreshNotificationSettingsTransition.
                        input.notificationsRefreshRelay
                            .startWithItem(Unit)
                            .switchMap { settingsUseCase.notificationSettings() }
                    },
                    RefreshNotificationSettingsTransition
                )

                // A null lastResult yields none(), so no transition happens and no toast is shown.
                Stream.onData(smsUpdate.lastResult).onEvent { result ->
                    transition {
                        result?.let { event ->
                            val isSuccess = !event.response.isError()
                            val message = messageFactory.findMessage(UpdateNotificationSettingResult(
                                parameter = event.request.data,
                                isSuccess = isSuccess
                            ))
                            message?.let { input.showToast(it) }
                        } ?: none()
                    }
                }

                events(notificationEvents, MessageToastTransition)
            }
        )
    }

    /**
     * Copies the previous state and swaps only request, mapping each response down to its
     * notificationSettings.
     */
    private object ResponseToNotificationSettingsTransition :
        Transition<Input, State, UCT<ICNotificationSettingsResponse>> {
        override fun TransitionContext<Input, State>.toResult(
            response: UCT<ICNotificationSettingsResponse>
        ): Transition.Result<State> {
            val request = response.map { it.notificationSettings }

            return transition(state.copy(request = request))
        }
    }

    /**
     * Applies the same state update as ResponseToNotificationSettingsTransition to results from
     * the refresh-driven stream.
     */
    private object RefreshNotificationSettingsTransition :
        Transition<Input, State, UCT<ICNotificationSettingsResponse>> {
        override fun TransitionContext<Input, State>.toResult(
            response: UCT<ICNotificationSettingsResponse>
        ): Transition.Result<State> {
            val request = response.map { it.notificationSettings }

            return transition(state.copy(request = request))
        }
    }

    /**
     * Leaves state unchanged and only runs showToast as the transition's effect.
     */
    private object MessageToastTransition : Transition<Input, State, String> {
        override fun TransitionContext<Input, State>.toResult(message: String): Transition.Result<State> {
            return transition {
                input.showToast(message)
            }
        }
    }

    /**
     * Starts as loading, so the first evaluation renders before any response arrives.
     */
    data class State(
        val request: UCT<ICNotificationSettings> = UCT.loading()
    )

    /**
     * Each Unit pushed to notificationsRefreshRelay reloads the settings.
     */
    data class Input(
        val showToast: (String) -> Unit,
        val onMarketingSmsToggledAction: () -> Unit,
        val notificationsRefreshRelay: PublishRelay<Unit>
    )
}
