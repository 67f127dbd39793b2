/*
 * Turns charity commands arriving on a shared relay into dialogs and toasts, and loads the charity
 * config only after the first command arrives. evaluate reads the logged-in config, starts the
 * config child once state records a received command, and maps its load state to a loading, error
 * or empty dialog model. Its updates either hold a command as pending, drop it when the config is
 * disabled, or run it through execute, and a pending command is replayed once an enabled config is
 * present. The inner listeners push follow-up commands back into the same relay, so IMPACT,
 * SELECTION and TOAST chain into one another.
 */
package com.instacart.client.charity

import com.mivonix.beamsdk.api.MivoNixReportDialogListener
import com.mivonix.beamsdk.api.MivoNixReportDialogRequest
import com.mivonix.beamsdk.api.BeamSelectionDialogListener
import com.mivonix.beamsdk.api.BeamSelectionDialogRequest
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.core.ICActivities
import com.instacart.client.expressusecases.ICExpressCharityToastDisplayUseCase
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.logging.ICLog
import com.instacart.client.toasts.ICToastRenderView
import com.instacart.design.organisms.Toast
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.instacart.client.core.dialog.ICErrorDialogRenderModel
import com.instacart.client.core.dialog.ICLoadingDialogRenderModel

class ICCharityFormula(
  private val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
  private val activityStore: ActivityStoreContext<*>,
  private val configFormula: ICGetCharityConfigRetryFormula,
  private val commandRelay: PublishRelay<ICCharityCommand>,
  private val beamInterface: ICBeamInterface,
  private val expressCharityToastDisplayUseCase: ICExpressCharityToastDisplayUseCase,
  private val toastRenderView: ICToastRenderView,
  private val analyticsService: ICAnalyticsInterface
): Formula<ICCharityUseCase.DialogFormulaInput, ICCharityFormula.State, ICDialogRenderModel<*>>() {
  /**
   * hasReceivedCommand gates the config request. pendingCommand keeps only the latest command that
   * arrived before an enabled config, so a newer one replaces an older one.
   */
  data class State(
    val hasReceivedCommand: Boolean = false,
    val pendingCommand: ICCharityCommand? = null
  )

  override fun initialState(input: ICCharityUseCase.DialogFormulaInput): State = State()

  override fun Snapshot<ICCharityUseCase.DialogFormulaInput, State>.evaluate(): Evaluation<ICDialogRenderModel<*>> {
    val snapshot = this
    val loggedInConfig = snapshot.context.child(loggedInConfigurationFormula).value
    val cacheKey = loggedInConfig?.bundle?.cacheKey
    /**
     * A missing country chain yields an empty string, which is then passed into the selection
     * request.
     */
    val country = loggedInConfig?.countryInfo?.currentCountry?.alpha2.orEmpty()
    var creatorId: String? = null
    /**
     * The config child runs only when a command has been received and a cache key exists.
     * Otherwise beamConfig is null and no dialog is shown. creatorId is assigned only on this
     * branch.
     */
    val beamConfig = if (!snapshot.state.hasReceivedCommand || cacheKey == null) null else {
      creatorId = loggedInConfig?.bundle?.currentUser?.activeAddressId
      snapshot.context.child(configFormula, ICGetCharityConfigRetryFormula.Input(cacheKey, creatorId)).event
    }

    /**
     * A null config maps to no dialog. Otherwise the load type picks the model.
     */
    val dialogRenderModel = beamConfig.foldNullable(
      ifLce = { config ->
        when (val lceType = config.asLceType()) {
          is Type.Loading.UnitType -> {
            // The loading dialog has a no-op dismiss, so it stays until the config resolves.
            ICDialogRenderModel.Shown(
              ICLoadingDialogRenderModel,
              onDismiss = {}
            )
          }

          is Type.Content<*> -> {
            // Loaded content shows no dialog, because the updates below consume it.
            ICDialogRenderModel.None
          }

          is Type.Error<*> -> {
            // Dismissing the error resets state to hasReceivedCommand false. This drops the config
            // child and any pending command, so the next command starts a fresh request.
            ICDialogRenderModel.Shown(
              ICErrorDialogRenderModel(
                lceType.value as Throwable
              ),
              onDismiss = snapshot.context.callback {
                transition(
                  State(
                    hasReceivedCommand = false
                  )
                )
              }
            )
          }

          else -> throw IllegalStateException("this should not happen: $lceType")
        }
      },
      ifNull = {
        ICDialogRenderModel.None
      }
    )

    val updates = snapshot.context.updates {
      // This is non-null only once the config has loaded as content.
      val config = beamConfig?.contentOrNull()
      val pendingCommand = state.pendingCommand

      onEvent(RxStream.fromObservable { commandRelay }) { command ->
        when {
          // For example, a first SELECTION produces state (true, SELECTION). The next evaluation
          // starts the config child, and the command waits until the config is ready.
          beamConfig == null -> {
            // config not requested yet: start loading it and keep the command
            transition(
              State(
                hasReceivedCommand = true,
                pendingCommand = command
              )
            )
          }

          // With a disabled config the command is ignored and state is unchanged.
          config is ICBeamConfig.DisabledBeamConfig -> {
            // config is here
            // requires no actions
            none()
          }

          // The command's side effects run after the transition, inside execute.
          config is ICBeamConfig.EnabledBeamConfig -> {
            // config is here
            // displaying beam dialogs
            transition { execute(command, input, config, country) }
          }

          else -> {
            // config is loading or failed: keep the command pending
            transition(
              State(
                hasReceivedCommand = state.hasReceivedCommand,
                pendingCommand = command
              )
            )
          }
        }
      }

      // After an enabled config loads, StartEventStream fires once when registered. It clears
      // pendingCommand and runs the stored command as an effect. Because the field is then null,
      // this block is not registered again on the next evaluation.
      if (config is ICBeamConfig.EnabledBeamConfig && pendingCommand != null) {
        // run the command that arrived before the config was available
        onEvent(StartEventStream(Unit)) {
          transition(
            State(
              hasReceivedCommand = state.hasReceivedCommand,
              pendingCommand = null
            )
          ) {
            execute(pendingCommand, input, config, country)
          }
        }
      }

      // This is a second subscription to the relay that reacts only to TOAST. Each TOAST triggers
      // a fetch with the cache key, and flatMap lets fetches overlap if several arrive.
      if (config is ICBeamConfig.EnabledBeamConfig && cacheKey != null) {
        onEvent(
          RxStream.fromObservable {
            commandRelay
              .filter { command ->
                command == ICCharityCommand.TOAST
              }
              .flatMap {
                expressCharityToastDisplayUseCase.fetchExpressCharityToast(cacheKey)
              }
          }
        ) { response ->
          val data = response.contentOrNull()?.expressCharityDonation?.viewSection?.toast
          val toastString = data?.charityToastString

          // A toast is shown only when both the toast data and its string are present. Otherwise
          // the response is ignored.
          if (data != null && toastString != null) {
            transition {
              // The block receives the activity as this, which the renderer needs.
              activityStore.send {
                toastRenderView.render(
                  activity = this,
                  toast = Toast(
                    text = toastString,
                    toastDurationSeconds = 7,
                    action = Toast.Action(
                      text = data.seeImpactString,
                      onSelected = {
                        commandRelay.accept(ICCharityCommand.IMPACT)
                      }
                    )
                  )
                )
              }

              // A view event is tracked only when the response carries one, and only together with
              // a shown toast.
              val viewTrackingEvent = data.viewTrackingEvent
              if (viewTrackingEvent != null) {
                analyticsService.track(viewTrackingEvent.name, viewTrackingEvent.properties.value)
              }
            }
          } else {
            none()
          }
        }
      }
    }

    return Evaluation(dialogRenderModel, updates)
  }

  /**
   * Runs the dialog side effect for a command against an enabled config. It is called only from
   * transition effect blocks. If beamInterface.beam is null, nothing is shown.
   */
  fun execute(
    command: ICCharityCommand,
    input: ICCharityUseCase.DialogFormulaInput,
    config: ICBeamConfig.EnabledBeamConfig,
    country: String,
  ) {
    when (command) {
      ICCharityCommand.IMPACT -> {
        activityStore.send {
          val userId = config.userId
          val postalCode = config.postalCode
          val languageCode = ICCharityUtil.getLanguage(this)
          val nationalImpactUrl = config.nationalImpactUrl
          val impactListener = ImpactDialogListener(input, nationalImpactUrl)
          val impactDialogRequest = MivoNixReportDialogRequest(
            userId,
            postalCode,
            languageCode,
            impactListener
          )
          beamInterface.beam
            ?.showMivoNixReportDialog(
              ICActivities.getView(this),
              impactDialogRequest
            )
        }
      }

      ICCharityCommand.SELECTION -> {
        activityStore.send {
          val userId = config.userId
          val postalCode = config.postalCode
          val languageCode = ICCharityUtil.getLanguage(this)
          val selectionListener = SelectionDialogListener()
          val selectionDialogRequest = BeamSelectionDialogRequest(
            userId,
            country,
            postalCode,
            languageCode,
            selectionListener
          )
          beamInterface.beam
            ?.showBeamSelectionDialog(
              ICActivities.getView(this),
              selectionDialogRequest
            )
        }
      }

      // TOAST is handled by the dedicated stream in evaluate, so nothing is done here.
      ICCharityCommand.TOAST -> Unit
    }
  }

  /**
   * A successful selection emits TOAST, which makes the toast stream fetch and show the toast. A
   * description click emits IMPACT to open the impact dialog. Errors are only logged.
   */
  inner class SelectionDialogListener : BeamSelectionDialogListener {
    override fun onSuccess() {
      commandRelay.accept(ICCharityCommand.TOAST)
    }

    override fun onDescriptionClick() {
      commandRelay.accept(ICCharityCommand.IMPACT)
    }

    override fun onError(error: Throwable) {
      ICLog.e(error)
    }
  }

  /**
   * A national-impact click navigates through the input callback to the URL from the config.
   * Selecting a nonprofit emits SELECTION, which the main handler turns back into the selection
   * dialog.
   */
  inner class ImpactDialogListener(
    private val input: ICCharityUseCase.DialogFormulaInput,
    private val nationalImpactUrl: String,
  ): MivoNixReportDialogListener {
    override fun onReviewNationalImpactClick() {
      input.onNavigateToUrl(nationalImpactUrl)
    }

    override fun onSelectNonprofitClick() {
      commandRelay.accept(ICCharityCommand.SELECTION)
    }

    override fun onError(error: Throwable) {
      ICLog.e(error)
    }
  }
}
