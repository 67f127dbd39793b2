/*
 * Turns the order delivery screen's inputs into reducer functions of its state. bind merges the
 * repo's order output for one order id, the account notification settings and each screen event
 * stream into one observable. Each emission becomes a function that takes the current state and
 * returns a Next of the new state and ICOrderDeliveryEffect values. The sources run side by side,
 * so reducers arrive in whatever order their sources emit.
 */
package com.instacart.client.receipt.orderdelivery

import com.instacart.client.account.notifications.ICAccountNotificationSettingsUseCase
import com.instacart.client.analytics.path.ICTimeToInteractiveFormula
import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.v2.ICUserBundleV2UseCase
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.datadependencies.ICDataDependenciesUseCase
import com.instacart.formula.Next
import io.reactivex.rxjava3.core.Observable

class ICOrderDeliveryEventProducer(
    val notificationSettingsUseCase: ICAccountNotificationSettingsUseCase,
    val apiServer: ICInstacartApiServer,
    val orderRepo: ICOrderV2Repo,
    val v2BundleUseCase: ICUserBundleV2UseCase,
    val dataDependenciesUseCase: ICDataDependenciesUseCase,
    val userBundleManager: ICUserBundleManager,
    val pathMetricsFormula: ICTimeToInteractiveFormula
) {

    /**
     * The reducers of one order delivery screen: the order's output from the repo, the
     * notification settings and every screen event. The state stream is the screen's latest
     * rendered state.
     */
    fun bind(
        state: Observable<ICOrderDeliveryState>,
        events: ICOrderDeliveryStateEvents,
        orderId: String
    ): Observable<(ICOrderDeliveryState) -> Next<ICOrderDeliveryState, ICOrderDeliveryEffect>> {
        // Most streams go through these reducers; the notification settings stream uses
        // events.generatedReducers instead.
        val reducers = events.reducers
        // mergeArray subscribes to every source at once and interleaves their emissions, so no
        // source waits on another. A settings emission is a request whose payload is mapped to its
        // notificationSettings before it reaches its reducer.
        return Observable.mergeArray(
            orderRepo.orderOutput(orderId).map { reducers.onOrderOutput(it) },
            notificationSettingsUseCase.notificationSettings().map { request ->
                events.generatedReducers.onNotificationSettingsRequestChanged(request.map { it.notificationSettings })
            },
            events.onStart.map { reducers.onStart() },
            events.onErrorMessage.map { reducers.onErrorMessage(it) },
            events.onSendDeliveryInstructions.map { reducers.onSendDeliveryInstructions(it) },
            events.onSaveDeliveryInstructions.map { reducers.onSaveDeliveryInstructions(it) },
            events.onCancelOrderConfirmed.map { reducers.onCancelOrderConfirmed() },
            events.onShowManageOrderDialog.map { reducers.onShowManageOrderDialog(it) },
            events.onShowCancelDialog.map { reducers.onShowCancelDialog(it) },
            events.onShowAddressNotesDialog.map { reducers.onShowAddressNotesDialog(it) },
            events.onShowDeliveryInstructionsDialog.map { reducers.onShowDeliveryInstructionsDialog(it) },
            events.onShowSplitTender.map { reducers.onShowSplitTender() },
        )
    }
}
