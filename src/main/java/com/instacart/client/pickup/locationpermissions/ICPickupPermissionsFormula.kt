package com.instacart.client.pickup.locationpermissions

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICNavigateToOrderModel
import com.instacart.client.api.action.ICPromptForLocationPermissionData
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.meta.ICBaseMetaResponse
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.pickup.ICButtonListModule
import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICContainerFormula
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.permission.ICPermissionSettingsDialogFormula
import com.instacart.client.permission.ICPromptForLocationUseCase
import com.instacart.client.permission.ICRequestPermissionResult
import com.instacart.formula.Evaluation
import com.instacart.formula.StatelessFormula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * The pickup location permissions screen: a container with a footer of buttons. Send-request and
 * location-prompt actions run here; every other action goes to the pickup action router.
 */
class ICPickupPermissionsFormula(
    private val loggedInContainerFormula: ICLoggedInContainerFormula,
    private val sendRequestUseCase: ICSendRequestUseCase,
    val analyticsService: ICContainerAnalyticsService,
    private val promptForLocationUseCase: ICPromptForLocationUseCase,
    private val permissionSettingsDialogFormula: ICPermissionSettingsDialogFormula
) : StatelessFormula<ICPickupPermissionsFormula.Input, ICPickupPermissionsFormula.RenderModel>() {

    data class Input(
        val containerPath: String,
        val isNavigatingFromOrderStatus: Boolean,
        val onDismiss: () -> Unit,
        val onPickupAction: (ICAction) -> Unit,
        val requestLocationPermission: (String) -> Unit
    )

    data class RenderModel(
        val contentLce: UCT<Any>,
        val containerRenderModel: ICContainerGridRenderModel?,
        val footerButtons: ICButtonListModule?,
        val onButtonClick: (ICAction) -> Unit
    )

    private val actionRelay = PublishRelay.create<ICAction>()
    private val sendRequestRelay = PublishRelay.create<ICSendRequestData>()
    private val promptRelay = PublishRelay.create<ICPromptForLocationPermissionData>()

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<RenderModel> {
        val containerEvent = context.child(
            loggedInContainerFormula,
            ICLoggedInContainerFormula.Input(
                containerPath = input.containerPath,
                callbacks = ICContainerFormula.Callbacks(
                    onTriggeredAction = actionRelay::accept,
                    onModuleActionSelected = { actionRelay.accept(it.action) }
                )
            )
        )
        val container = containerEvent.currentContainer
        val footer = container?.findModuleOfType(ICModules.TYPE_BUTTON_LIST)
        return Evaluation(
            output = RenderModel(
                contentLce = containerEvent.containerEvent,
                containerRenderModel = containerEvent.gridRenderModel,
                footerButtons = footer?.data,
                onButtonClick = actionRelay::accept
            ),
            updates = context.updates {
                events(RxStream.fromObservable { actionRelay }) { action ->
                    transition { onAction(container, input, action) }
                }
                events(RxStream.fromObservable {
                    sendRequestRelay.switchMapMaybe { data ->
                        sendRequestUseCase.requestSingle(data.path, data.params, data.method, ICBaseMetaResponse::class.java)
                            .map { data.successAction }
                            .onErrorComplete()
                            .observeOn(AndroidSchedulers.mainThread())
                    }
                }) { successAction ->
                    transition { actionRelay.accept(successAction) }
                }
                events(RxStream.fromObservable {
                    promptRelay.switchMap { data ->
                        promptForLocationUseCase.requestStream(data, data.trackingParams, input.requestLocationPermission)
                            .filter { it == ICRequestPermissionResult.Granted }
                            .map { data.action }
                    }
                }) { grantedAction ->
                    transition { actionRelay.accept(grantedAction) }
                }
            }
        )
    }

    private fun onAction(container: ICComputedContainer<*>?, input: Input, action: ICAction) {
        val data = action.data
        container?.let { analyticsService.trackEvent(it.analytics.merge(data), "click") }
        when (data) {
            is ICSendRequestData -> sendRequestRelay.accept(data)
            is ICPromptForLocationPermissionData -> promptRelay.accept(data)
            // Coming from order status, navigating to the order just closes this screen.
            is ICNavigateToOrderModel -> if (input.isNavigatingFromOrderStatus) input.onDismiss() else input.onPickupAction(action)
            else -> input.onPickupAction(action)
        }
    }
}
