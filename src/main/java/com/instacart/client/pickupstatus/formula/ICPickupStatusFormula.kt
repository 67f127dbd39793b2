/*
 * Runs the pickup status screen as a formula: a logged-in container child loads the screen's
 * modules, and only once that container has content are child formulas run for the footer,
 * explanation banner, quarter sheet, instructions, confirmation dialog and permission settings
 * dialog, each set up from the first module of its type. Actions from the container and the
 * children pass through actionTransition into PickupStatusEffect. Internal relays feed
 * send-request results, path changes, location permission prompts and delayed meta requests back
 * into state through the updates block. A granted or refused permission rebuilds the container
 * path with withParams, which reloads the container with the current permission status.
 */
package com.instacart.client.pickupstatus.formula

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import arrow.core.Option
import arrow.core.partially1
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICAsyncActionData
import com.instacart.client.api.action.ICNavigateToOrderModel
import com.instacart.client.api.action.ICOpenDialogConfirmData
import com.instacart.client.api.action.ICPromptForLocationPermissionData
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.action.toTriggeredAction
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.meta.ICBaseMetaResponse
import com.instacart.client.api.meta.ICMetaApi
import com.instacart.client.api.pickup.ICButtonListModule
import com.instacart.client.api.pickup.status.ICPickupStatusExplanationBanner
import com.instacart.client.api.pickup.status.ICPickupStatusInstructionsHeading
import com.instacart.client.api.pickup.status.ICPickupStatusQuarterSheet
import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.containers.ICContainerFormula
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.events.ICModuleActionSelected
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.core.func.orNoOp
import com.instacart.client.core.nav.ICHasCloseAnalytics
import com.instacart.client.core.toUri
import com.instacart.client.logging.ICLog
import com.instacart.client.permission.ICPermissionSettingsDialogFormula
import com.instacart.client.permission.ICPromptForLocationUseCase
import com.instacart.client.permission.ICRequestPermissionResult
import com.instacart.client.pickup.provider.ICPickupFooterButtonFormula
import com.instacart.client.pickupstatus.ICExplanationDialogFactory
import com.instacart.client.pickupstatus.ICPickupStatusConfirmDialogFormula
import com.instacart.client.pickupstatus.ICPickupStatusExplanationBannerFormula
import com.instacart.client.pickupstatus.ICPickupStatusInstructionsFormula
import com.instacart.client.pickupstatus.ICPickupStatusQuarterSheetFormula
import com.instacart.client.pickupstatus.ICQuarterSheetFactory
import com.instacart.client.starmarket.R
import com.instacart.formula.Cancelable
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.formula.android.BackCallback
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import java.util.concurrent.TimeUnit

/**
 * The relays below are subscribed only in the content branch of evaluate, so items pushed while
 * the container is loading or failed have no subscriber, and a PublishRelay drops them.
 */
class ICPickupStatusFormula(
  private val appContext: Context,
  private val containerFormula: ICLoggedInContainerFormula,
  private val footerFormula: ICPickupFooterButtonFormula,
  private val explanationBannerFormula: ICPickupStatusExplanationBannerFormula,
  private val quarterSheetFormula: ICPickupStatusQuarterSheetFormula,
  private val instructionsFormula: ICPickupStatusInstructionsFormula,
  private val confirmationDialogFormula: ICPickupStatusConfirmDialogFormula,
  private val server: ICApiServer,
  internal val sendRequestUseCase: ICSendRequestUseCase,
  private val analyticsService: ICContainerAnalyticsService,
  internal val promptForLocationUseCase: ICPromptForLocationUseCase,
  private val permissionSettingsDialogFormula: ICPermissionSettingsDialogFormula,
) : Formula<ICPickupStatusFormula.Input, ICPickupStatusFormula.State, ICPickupStatusFormula.RenderModel>() {
  /**
   * Child formulas push into this through eventMapper and onAction, and async meta responses push
   * their action here; each item is routed through actionTransition.
   */
  internal val actionRelay = PublishRelay.create<ICAction>()
  /**
   * distinctUntilChanged means pushing the path already pushed last does not change state again.
   */
  internal val containerPathRelay = PublishRelay.create<String>()
  /**
   * switchMap means a new item cancels the delayed request still pending for the previous one.
   */
  internal val asyncActionRelay = PublishRelay.create<ICAsyncActionData>()
  /**
   * Through switchMap, a new request cancels the one still in flight, so only the latest result
   * reaches sendRequestState.
   */
  internal val sendRequestRelay = PublishRelay.create<ICSendRequestData>()
  /**
   * An item here becomes promptForPermissionData, which starts the system permission prompt stream
   * in updates.
   */
  internal val requestLocationPermissionRelay = PublishRelay.create<ICPromptForLocationPermissionData>()
  /**
   * Given to the confirmation dialog child, which reads the dialogs to show from it.
   */
  internal val confirmationDialogRelay = PublishRelay.create<ICOpenDialogConfirmData>()

  /**
   * The starting path already carries the permission status and cache buster, so the first load
   * reports the current location permission.
   */
  override fun initialState(input: Input): State {
    return State(withParams(input.containerPath))
  }

  override fun Snapshot<Input, State>.evaluate(): Evaluation<RenderModel> {
    val snapshot = this
    val containerEvent = snapshot.context.child(
      formula = containerFormula,
      input = ICLoggedInContainerFormula.Input(
        containerPath = snapshot.state.containerPath,
        buildGrid = ICPickupStatusFormulaContainerEvent,
        callbacks = ICContainerFormula.Callbacks(
          onModuleActionSelected = snapshot.context.eventCallback<ICModuleActionSelected> { event ->
            actionTransition(state, input.onAction, event.action)
          },
          onTriggeredAction = snapshot.context.eventCallback<ICAction> { action ->
            val clickAction = when (val data = action.data) {
              is ICNavigateToOrderModel -> data.toTriggeredAction(action)
              else -> action
            }

            // Navigate-to-order data is first turned into a triggered action; any other action is
            // routed unchanged.
            actionTransition(state, input.onAction, clickAction)
          },
        ),
      ),
    )
    // Computed before the content check so the loading or error branch still reports loading or
    // error through contentLce.
    val content = combineContent(
      containerEvent.gridRenderModel.content,
      snapshot.state.sendRequestState,
    )
    // Only the content branch declares updates; in the other branch no relay or permission stream
    // is listened to.
    return if (containerEvent.containerEvent.isContent()) {
      val currentContainer = containerEvent.currentContainer
      val rawContainer = currentContainer?.rawContainer
      // config is null when no module holds ICButtonListModule data; the tracking callback is
      // bound to the current container and tracks nothing when that container is null.
      val footerRenderModel = snapshot.context.child(
        formula = footerFormula,
        input = ICPickupFooterButtonFormula.Input(
          config = rawContainer?.modules?.firstNotNullOfOrNull { it.data as? ICButtonListModule },
          onInlineStatusClick = ::trackEvent.partially1(currentContainer),
        ),
      )
      val explanationBannerState = snapshot.context.child(
        formula = explanationBannerFormula,
        input = ICPickupStatusExplanationBannerFormula.Input(
          config = rawContainer?.modules?.firstNotNullOfOrNull { it.data as? ICPickupStatusExplanationBanner },
          onClick = ::trackEvent.partially1(currentContainer),
          eventMapper = actionRelay::accept,
        ),
      )
      val quarterSheetState = snapshot.context.child(
        formula = quarterSheetFormula,
        input = ICPickupStatusQuarterSheetFormula.Input(
          config = rawContainer?.modules?.firstNotNullOfOrNull { it.data as? ICPickupStatusQuarterSheet },
          onClick = ::trackEvent.partially1(currentContainer),
          eventMapper = actionRelay::accept,
        ),
      )

      val instructionsRenderModel = snapshot.context.child(
        formula = instructionsFormula,
        input = ICPickupStatusInstructionsFormula.Input(
          config = rawContainer?.modules?.firstNotNullOfOrNull { it.data as? ICPickupStatusInstructionsHeading },
          onClick = ::trackEvent.partially1(currentContainer),
          eventMapper = actionRelay::accept,
        ),
      )

      // Unlike the other children it takes no module config; its dialogs come only through
      // confirmationDialogRelay.
      val confirmationDialog = snapshot.context.child(
        formula = confirmationDialogFormula,
        input = ICPickupStatusConfirmDialogFormula.Input(
          dialogRelay = confirmationDialogRelay,
          onClick = ::trackEvent.partially1(currentContainer),
          onAction = actionRelay::accept,
        ),
      )
      // The settings dialog is driven by promptForPermissionViaAppSettingsData, which is set when
      // the system prompt was not granted.
      val permissionDialogRenderModel = snapshot.context.child(
        formula = permissionSettingsDialogFormula,
        input = ICPermissionSettingsDialogFormula.Input(
          dialogData = snapshot.state.promptForPermissionViaAppSettingsData,
          onDialogDismissed = snapshot.context.callback {
            // Dismissing only clears the data, so the dialog closes and no new prompt starts.
            transition(state.copy(promptForPermissionViaAppSettingsData = null))
          },
          onPermissionGranted = snapshot.context.eventCallback<ICPromptForLocationPermissionData> { action ->
            transition(state.copy(promptForPermissionViaAppSettingsData = null)) {
              // Runs after the cleared state is applied; the relay item comes back through updates
              // as promptForPermissionData and starts the system prompt again.
              requestLocationPermissionRelay.accept(action)
            }
          },
          message = R.string.ic__permission_allow_location_access_message,
        ),
      )
      val context = snapshot.context
      val updates = context.updates {
        events(RxStream.fromObservable { requestLocationPermissionRelay }) { action ->
          transition(state.copy(promptForPermissionData = action))
        }
        events(RxStream.fromObservable { actionRelay }) { action ->
          actionTransition(state, input.onAction, action)
        }
        // Each emitted state, whether loading, content or error, replaces sendRequestState, and
        // clears any pending permission prompt.
        events(RxStream.fromObservable { sendRequestRelay.switchMap { data ->
          sendRequestUseCase.requestSingle(data.path, data.params, data.method, ICBaseMetaResponse::class.java).toObservable().toUCT()
        } }) { requestState ->
          val newState = state.copy(
            promptForPermissionData = null,
            sendRequestState = requestState,
          )
          // An action the response triggers (such as showing the status again) is run as well.
          requestState.contentOrNull()?.meta?.triggeredAction?.let { actionTransition(newState, input.onAction, it) } ?: transition(newState)
        }
        // A new path replaces the container path, which the container child receives on the next
        // evaluation.
        events(RxStream.fromObservable { containerPathRelay.distinctUntilChanged() }) { path ->
          transition(state.copy(containerPath = path))
        }
        // The stream exists only while a prompt is pending; clearing promptForPermissionData
        // removes it, which disposes the subscription through the returned Cancelable.
        val promptForPermissionData = state.promptForPermissionData
        if (promptForPermissionData != null) {
          onEvent(
            object : Stream<Boolean> {
              override fun start(send: (Boolean) -> Unit): Cancelable? {
                // Only ICRequestPermissionResult.Granted maps to true; every other result counts
                // as refused.
                val disposable = promptForLocationUseCase
                  .requestStream(promptForPermissionData, promptForPermissionData.trackingParams, input.onRequestPermission)
                  .subscribe { send(it == ICRequestPermissionResult.Granted) }
                return Cancelable { disposable.dispose() }
              }

              // Keyed by the prompt data, so a different data value starts a new stream while the
              // same value keeps the running one.
              override fun key(): Any = promptForPermissionData
            }
          ) { granted ->
            // Reload the container so the permission status query param is up to date
            transition(
              state.copy(
                containerPath = withParams(state.containerPath),
                promptForPermissionData = null,
                promptForPermissionViaAppSettingsData = if (granted) null else promptForPermissionData,
              )
            )
          }
        }
        // The timer and isStarted must both emit, and only a true started value passes. For
        // example, with delaySeconds 3 and the screen started, one request goes out after 3
        // seconds; if the screen is stopped then, it waits for the next true. take(1) keeps it to
        // one request; retry resubscribes without limit on error, restarting the timer each time.
        val asyncActionStream = asyncActionRelay.switchMap { data ->
          Observables.combineLatest(
            Observable.timer(data.delaySeconds.toLong(), TimeUnit.SECONDS, AndroidSchedulers.mainThread()),
            input.isStarted
          ) { _, started -> started }
            .filter { it }
            .take(1)
            .switchMap {
              // A GET on the action's path through the meta API.
              server.createRequest(ICMetaApi::class) { get(data.path) }
                .toObservable()
            }
            .retry()
        }
        events(RxStream.fromObservable { asyncActionStream }) {
          // The response's meta action is handled like any other action. promptForPermissionData
          // is cleared here as well.
          transition(state.copy(promptForPermissionData = null)) {
            // Runs after the state with the cleared prompt is applied; a response without a meta
            // action only clears the prompt.
            it.meta?.action?.let(actionRelay::accept)
          }
        }
      }
      // Shows the permission settings dialog whenever the settings child renders one.
      val permissionEventsRenderModel = permissionDialogRenderModel.dialogRenderModel
      Evaluation(
        renderModel = RenderModel(
          contentLce = content,
          imageDetailUrl = snapshot.state.imageDetailUrl,
          containerRenderModel = containerEvent.gridRenderModel,
          footerRenderModel = footerRenderModel,
          explanationBanner = explanationBannerState,
          instructionsRenderModel = instructionsRenderModel,
          quarterSheet = quarterSheetState,
          confirmationDialog = confirmationDialog,
          onButtonClick = context.eventCallback<ICAction> {
            // Screen buttons use the same routing as container and child actions.
            actionTransition(state, input.onAction, it)
          },
          onImageClick = context.eventCallback<ICImageModel?> {
            // Passing null clears the image detail.
            transition(state = state.copy(imageDetailUrl = it))
          },
          onBackCallback = context.callback {
            // Close the permission settings dialog first if it is showing
            if (state.promptForPermissionViaAppSettingsData != null) {
              transition(state.copy(promptForPermissionViaAppSettingsData = null))
            } else {
              // onClose runs as an effect after the transition, leaving state unchanged.
              transition { input.onClose() }
            }
          },
          dialogRenderModel = permissionEventsRenderModel,
          trackCloseEvent = containerEvent.trackCloseEvent.orNoOp(),
        ),
        updates = updates,
      )
    } else {
      // While the container is not content, click callbacks do nothing, no dialog shows and back
      // closes the screen directly.
      Evaluation(
        renderModel = RenderModel(
          contentLce = content,
          imageDetailUrl = null,
          containerRenderModel = null,
          footerRenderModel = null,
          explanationBanner = null,
          instructionsRenderModel = null,
          quarterSheet = null,
          confirmationDialog = Option.empty(),
          onButtonClick = {},
          onImageClick = {},
          onBackCallback = snapshot.context.callback { transition { input.onClose() } },
          dialogRenderModel = ICDialogRenderModel.None,
          trackCloseEvent = {},
        )
      )
    }
  }

  /**
   * [actionTransition] for transitions declared outside this class.
   */
  internal fun actionTransition(
    context: TransitionContext<Input, State>,
    state: State,
    onAction: (ICAction) -> Unit,
    action: ICAction,
  ): Transition.Result.Stateful<State> = context.actionTransition(state, onAction, action)

  /**
   * Routes an action to the relay that handles its data, or to the input's action handler.
   */
  private fun TransitionContext<Input, State>.actionTransition(
    state: State,
    onAction: (ICAction) -> Unit,
    action: ICAction,
  ): Transition.Result.Stateful<State> {
    // State is returned unchanged; the effect gets the action, the state, this formula and
    // onAction, and decides where the action goes.
    return transition(state, PickupStatusEffect(action, state, this@ICPickupStatusFormula, onAction))
  }

  // An error on either side wins; otherwise loading wins over content.
  private fun combineContent(content: UCT<*>, sendRequestState: UCT<*>): UCT<Unit> {
    // An error on the content side wins first, then an error on the request side. For example,
    // content Content with request Loading gives Loading, content Loading with request Error gives
    // the request's error, and content Error gives that error whatever the request is. Any other
    // LCE type throws.
    return when (val contentType = content.asLceType()) {
      is Type.Loading.UnitType, is Type.Content -> when (val requestType = sendRequestState.asLceType()) {
        is Type.Loading.UnitType, is Type.Content -> combine(contentType as UC<*>, requestType as UC<*>).asUCT()
        is Type.Error.ThrowableType -> requestType
        else -> throw IllegalStateException("this should not happen: $requestType")
      }
      is Type.Error.ThrowableType -> contentType
      else -> throw IllegalStateException("this should not happen: $contentType")
    }
  }

  /**
   * Called only with loading or content values. Loading in the first wins regardless of the
   * second; two contents give Content(Unit). For example, Content and Loading give Loading.
   */
  private fun combine(uc1: UC<*>, uc2: UC<*>): UC<Unit> {
    return when (val first = uc1.asLceType()) {
      is Type.Loading.UnitType -> first
      is Type.Content -> when (val second = uc2.asLceType()) {
        is Type.Loading.UnitType -> second
        is Type.Content -> Type.Content(Unit)
        else -> throw IllegalStateException("this should not happen: $second")
      }
      else -> throw IllegalStateException("this should not happen: $first")
    }
  }

  /**
   * Nothing is tracked when container is null. Params with null values are dropped before merging,
   * so a map of a to 1 and b to null adds only a.
   */
  internal fun trackEvent(container: ICComputedContainer<*>?, trackable: ICTrackable, eventName: String, params: Map<String, Any?>) {
    container?.let {
      val bundle = it.analytics.merge(trackable)
        .merge(ICTrackingParams.create(params.entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()))
      analyticsService.trackEvent(
        bundle = bundle,
        eventKey = eventName,
      )
    }
  }

  /**
   * Any existing query is removed before the two params are added, so repeated calls replace
   * rather than stack params. For example, a path ending in ?x=1 loses x and gets
   * location_permission_status set to enabled or disabled plus a cache_buster of the current
   * millis. The changing cache buster makes each rebuilt path differ, so the container reloads. On
   * any exception the error is logged and the path is returned unchanged.
   */
  internal fun withParams(path: String): String {
    return try {
      // Append the location permission status and a cache buster to the path
      val hasPermission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
      val stringPermissionCheck = if (hasPermission) "enabled" else "disabled"
      path.substringBefore('?').toUri(
        mapOf(
          "location_permission_status" to stringPermissionCheck,
          "cache_buster" to System.currentTimeMillis().toString(),
        ),
      ).toString()
    } catch (ex: Exception) {
      ICLog.e(ex)
      path
    }
  }

  /**
   * isStarted gates the delayed async requests; onRequestPermission is passed to the location
   * prompt use case.
   */
  class Input(
    val containerPath: String,
    val isStarted: Observable<Boolean>,
    val onAction: (ICAction) -> Unit,
    val onClose: () -> Unit,
    val onRequestPermission: (path: String) -> Unit,
  )

  /**
   * sendRequestState starts as Content(Unit), so with no request sent combineContent reflects only
   * the container's state.
   */
  data class State(
    val containerPath: String,
    val currentContainer: ICComputedContainer<*>? = null,
    val containerEvent: ICContainerEvent<ICLoggedInAppConfiguration>? = null,
    val imageDetailUrl: ICImageModel? = null,
    val sendRequestState: UCT<*> = Type.Content(Unit),
    val promptForPermissionData: ICPromptForLocationPermissionData? = null,
    val promptForPermissionViaAppSettingsData: ICPromptForLocationPermissionData? = null,
  )

  /**
   * RenderModel carries contentLce, the child render models, the click callbacks and the
   * permission dialog, and supplies back handling and close tracking.
   */
  data class RenderModel(
    val contentLce: UCT<Unit>,
    val imageDetailUrl: ICImageModel?,
    val containerRenderModel: ICContainerGridRenderModel?,
    val footerRenderModel: ICPickupFooterButtonFormula.RenderModel?,
    val explanationBanner: ICExplanationDialogFactory.State?,
    val instructionsRenderModel: ICPickupStatusInstructionsFormula.RenderModel?,
    val quarterSheet: ICQuarterSheetFactory.State?,
    val confirmationDialog: Option<ICPickupStatusConfirmDialogFormula.DialogRenderModel>,
    val onButtonClick: (ICAction) -> Unit,
    val onImageClick: (ICImageModel?) -> Unit,
    internal val onBackCallback: () -> Unit,
    override val dialogRenderModel: ICDialogRenderModel<*>,
    override val trackCloseEvent: () -> Unit,
  ) : ICHasDialog, BackCallback, ICHasCloseAnalytics {
    /**
     * Always reports back as consumed; whether the screen closes is decided by onBackCallback,
     * which first dismisses the settings dialog if one is showing.
     */
    override fun onBackPressed(): Boolean {
      onBackCallback()
      return true
    }
  }
}
