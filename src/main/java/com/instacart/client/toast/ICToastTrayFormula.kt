/*
 * Turns the toast service's latest notification stream into the notification tray's render model.
 * On each emitted list it picks the first undismissed static toast and the first undismissed
 * transient toast. Each one becomes a render model with its first supported action, a
 * view-tracking callback and a dismiss action. The formula's state holds only the most recent tray
 * model, which evaluate returns as its output, starting from an empty tray before the stream
 * emits.
 */
package com.instacart.client.toast

import android.content.Context
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.toast.ICToastAction
import com.instacart.client.api.toast.ICToastNotification
import com.instacart.client.core.func.into
import com.instacart.client.core.toCharSequence
import com.instacart.client.toasts.ICNotificationRenderModel
import com.instacart.client.toasts.ICNotificationTrayRenderModel
import com.instacart.client.toasts.ICStaticNotificationRenderModel
import com.instacart.client.toasts.ICToastActionRenderModel
import com.instacart.client.toasts.ICTransientNotificationRenderModel
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

class ICToastTrayFormula(
    private val applicationContext: Context,
    private val toastService: ICToastService,
    private val dismissalTracker: ICNotificationDismissalTracker<ICToastNotification>
) : Formula<ICToastTrayFormula.Input, ICToastTrayFormula.State, ICNotificationTrayRenderModel>() {

    class Factory(
        val context: Context,
        val toastService: ICToastService,
        val dismissalTracker: ICNotificationDismissalTracker<ICToastNotification>,
        val actionRouter: ICActionRouter,
    ) {
        // First notification of the requested kind that has not been dismissed yet.
        fun findFirstToShow(list: List<ICToastNotification>, isTransient: Boolean): ICToastNotification? {
            // Notifications in the dismissed set are skipped. For example, with [static A
            // (dismissed), transient B, static C] and isTransient false, the result is C. The
            // result is null for an empty list or when every match is dismissed.
            return list.firstOrNull { isTransient == it.isTransient() && dismissalTracker.tracker.dismissedNotifications.contains(it) == false }
        }

        fun findAction(list: List<ICToastAction>, lastIndex: Int): ICToastActionRenderModel? {
            // Out-of-range indexes give no action, so a toast with no supported actions and index
            // 0 simply has no primary action.
            if (lastIndex >= list.size) {
                return null
            }
            val action = list[lastIndex]
            return ICToastActionRenderModel(
                title = action.label,
                icon = action.icon,
                onSelected = action.action.into(actionRouter::route)
            )
        }

        fun onlySupportedActions(data: ICToastNotification.Data): List<ICToastAction> {
            // Filtering happens before findAction, so index 0 means the first supported action.
            // With actions [unsupported X, supported Y], the primary action is Y.
            return data.toastActions.filter { actionRouter.isSupported(it.action) }
        }
    }

    override fun initialState(input: Input): State {
        // The default State holds an empty tray model, so nothing shows until the notification
        // stream emits.
        return State()
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICNotificationTrayRenderModel> {
        // A new Factory is built on every evaluation so that it uses the action router from the
        // current input.
        val factory = Factory(
            context = applicationContext,
            toastService = toastService,
            dismissalTracker = dismissalTracker,
            actionRouter = input.actionRouter,
        )

        // The output is whatever tray model the last stream emission stored in state.
        return Evaluation(
            renderModel = state.renderModel,
            updates = context.updates {
                events(object : RxStream<ICNotificationTrayRenderModel> {
                    // A constant key gives this stream a single identity within the formula.
                    override fun key(): Any {
                        return Unit
                    }

                    override fun observable(): Observable<ICNotificationTrayRenderModel> {
                        // Every emitted list rebuilds both tray slots from scratch. A toast that
                        // was dismissed since the last emission therefore drops out, and the next
                        // undismissed one of its kind takes its place.
                        return toastService.toastListManager.latestNotificationStream.map { notifications ->
                            val staticToast = factory.findFirstToShow(notifications, false)
                            val staticNotification = staticToast?.let {
                                val data = it.data
                                val onlyShowableActions = factory.onlySupportedActions(data)
                                ICNotificationRenderModel(
                                    ICStaticNotificationRenderModel(
                                        message = data.formattedMessage.toCharSequence(factory.context),
                                        primaryAction = factory.findAction(onlyShowableActions, 0)
                                    ),
                                    {
                                        // The view callback reports a "toast.view" event with this
                                        // toast's tracking parameters.
                                        factory.toastService.analyticsService.analyticsInterface.track(
                                            "toast.view",
                                            it.data.trackingParams.all
                                        )
                                    },
                                    ICDismissToastAction(
                                        toastNotification = it,
                                        toastService = factory.toastService,
                                        dismissalTracker = factory.dismissalTracker,
                                    )
                                )
                            }

                            val transientToast = factory.findFirstToShow(notifications, true)
                            // Transient toasts are chosen independently of static ones, so the
                            // tray can show one of each at the same time.
                            val transientNotification = transientToast?.let {
                                val data = it.data
                                val onlyShowableActions = factory.onlySupportedActions(data)

                                // Transient toasts carry their duration from the data.
                                ICNotificationRenderModel(
                                    ICTransientNotificationRenderModel(
                                        duration = data.durationMs,
                                        title = data.formattedMessage.toCharSequence(factory.context),
                                        primaryAction = factory.findAction(onlyShowableActions, 0),
                                    ),
                                    {
                                        factory.toastService.analyticsService.analyticsInterface.track(
                                            "toast.view",
                                            it.data.trackingParams.all
                                        )
                                    },
                                    ICDismissToastAction(
                                        toastNotification = it,
                                        toastService = factory.toastService,
                                        dismissalTracker = factory.dismissalTracker,
                                    )
                                )
                            }

                            // Either slot is null when no undismissed toast of that kind exists.
                            // The resulting tray replaces the whole state in the transition below.
                            ICNotificationTrayRenderModel(
                                notification = staticNotification,
                                transientNotification = transientNotification
                            )
                        }
                    }
                }) { event ->
                    transition(State(renderModel = event))
                }
            }
        )
    }

    /**
     * The action router comes from the input because it decides both which actions are shown and
     * where selected ones are routed.
     */
    data class Input(
        val actionRouter: ICActionRouter,
    )

    /**
     * The state holds only the latest tray model, with an empty tray as the default.
     */
    data class State(
        val renderModel: ICNotificationTrayRenderModel = ICNotificationTrayRenderModel(),
    )
}
