package com.instacart.client.vehicleinfo

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.pickup.vehicleinfo.ICPickupPrimaryButton
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.logging.ICLog
import com.instacart.formula.Next
import com.instacart.formula.RenderFormula
import com.instacart.formula.RenderLoop
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/**
 * The pickup vehicle info screen: a container holding the vehicle form and a save button. The
 * values the form reports (through [ICPickupVehicleInfoRelay]) are kept and sent with the button's
 * request; once it succeeds, the request's success action goes to the host.
 */
class ICPickupVehicleInfoFormula(
  private val containerParamUseCase: ICLoggedInContainerParameterUseCase,
  private val containerFormula: ICContainerRxFormula,
  private val sectionProviders: ICPickupVehicleInfoSectionProviders,
  private val relay: ICPickupVehicleInfoRelay,
  private val sendRequestUseCase: ICSendRequestUseCase,
  private val analyticsService: ICContainerAnalyticsService,
) : RenderFormula<ICPickupVehicleInfoFormula.Input, ICPickupVehicleInfoFormula.State, ICPickupVehicleInfoFormula.Save, ICPickupVehicleInfoRenderModel> {

  data class Input(
    val containerPath: String,
    val onAction: (ICAction) -> Unit,
  )

  data class State(
    val containerEvent: ICContainerEvent<ICLoggedInAppConfiguration>? = null,
    val params: Map<String, Any> = emptyMap(),
    val isPrimaryButtonEnabled: Boolean = false,
    val isSaving: Boolean = false,
  )

  /** The effect of a tap on the save button: the button's request with the form's values. */
  data class Save(val request: ICSendRequestData, val params: Map<String, Any>)

  private val saveClicks = PublishRelay.create<ICSendRequestData>()
  private val saveResults = PublishRelay.create<Boolean>()

  override fun createRenderLoop(input: Input): RenderLoop<State, Save, ICPickupVehicleInfoRenderModel> {
    val containerEvents = containerFormula.state(
      loadContainerRequests = containerParamUseCase.parameterStream(input.containerPath),
      createSectionProviders = { sectionProviders.create() },
      onTriggeredAction = input.onAction,
    )
    val reducers: Observable<(State) -> Next<State, Save>> = Observable.merge(
      listOf(
        relay.relay.map { effect -> { state: State -> Next<State, Save>(reduce(state, effect)) } },
        containerEvents.map { event -> { state: State -> Next<State, Save>(state.copy(containerEvent = event)) } },
        saveClicks.map { request ->
          { state: State ->
            if (state.isSaving || !state.isPrimaryButtonEnabled) Next(state) else Next(state.copy(isSaving = true), setOf(Save(request, state.params)))
          }
        },
        saveResults.map { { state: State -> Next<State, Save>(state.copy(isSaving = false)) } },
      )
    )
    return RenderLoop(
      initialState = State(),
      reducers = reducers,
      renderModelGenerator = { state -> toRenderModel(state) },
      onEffect = { save ->
        val request = save.request
        sendRequestUseCase.requestCompletable(request.path, request.params + save.params, request.method.ifBlank { "PUT" })
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            {
              saveResults.accept(true)
              if (request.successAction != ICAction.EMPTY) input.onAction(request.successAction)
            },
            { error ->
              ICLog.e(error, "vehicle info was not saved")
              saveResults.accept(false)
            }
          )
      },
    )
  }

  private fun reduce(state: State, effect: ICPickupVehicleInfoEffect): State = when (effect) {
    is ICPickupVehicleInfoEffect.AddParams -> state.copy(params = state.params + effect.params)
    is ICPickupVehicleInfoEffect.SetPrimaryButtonEnabled -> state.copy(isPrimaryButtonEnabled = effect.isEnabled)
  }

  private fun toRenderModel(state: State): ICPickupVehicleInfoRenderModel {
    val event = state.containerEvent
    val button = event?.currentContainer?.rawContainer?.modules?.firstNotNullOfOrNull { it.data as? ICPickupPrimaryButton }
    val request = button?.action?.action?.data as? ICSendRequestData
    return ICPickupVehicleInfoRenderModel(
      contentLce = event?.containerEvent ?: Type.Loading.UnitType,
      containerRenderModel = event?.gridRenderModel,
      primaryButtonState = button?.action?.let { labelled ->
        ICPickupVehicleInfoState.PrimaryButtonState(
          label = labelled.label,
          isEnabled = state.isPrimaryButtonEnabled && !state.isSaving && request != null,
          onClick = { request?.let(saveClicks::accept) },
        )
      },
      isPrimaryButtonContainerVisible = button != null,
      trackCloseEvent = event?.trackCloseEvent ?: {},
    )
  }
}
