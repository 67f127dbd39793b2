/*
 * Builds the logged-in main screen's render model from the configuration bundle, the global home
 * layout, the cart drawer, dialogs and the low-stock modal. ICMainFormula keeps one State that
 * several streams update: logged-in store state, producer events, home layout events,
 * cart-triggered actions, fragment flow state and item-combo modals. Bundle content and producer
 * events both go through resolveState. It either starts a bundle refresh, or stores configuration
 * and styles and decides whether a navigation action is held as pending. evaluate turns that State
 * into bootstrap data and wraps any pending action so that handling it clears it from State.
 * Actions to route pass through routeIfNotNull to the main router.
 */
package com.instacart.client.main

import com.instacart.client.ICMainDialogFormula
import com.instacart.client.api.action.ICAction
import com.instacart.client.cart.ICCartIntegration
import com.instacart.client.cart.ICCartService
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.configuration.styles.ICAppStylingConfig
import com.instacart.client.configuration.styles.ICServerAppStyles
import com.instacart.client.core.ICPendingAction
import com.instacart.client.globalhometabs.ICGlobalHomeLayout
import com.instacart.client.globalhometabs.ICGlobalHomeLayoutStoreFormula
import com.instacart.client.loggedin.ICLoggedInStore
import com.instacart.client.logging.ICLog
import com.instacart.client.main.effects.ICRefreshBundleActionUseCase
import com.instacart.client.main.integrations.ICItemComboModalIntegration
import com.instacart.client.main.integrations.ICLowStockModalIntegration
import com.instacart.client.main.navigation.ICNavigationAction
import com.instacart.client.main.navigation.ICNavigationActionUseCase
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.formula.android.FragmentFlowState
import com.instacart.formula.rxjava3.RxStream
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.core.Observable

class ICMainFormula(
  private val loggedInStore: ICLoggedInStore,
  private val effectHandler: ICMainStateEffectHandler,
  private val eventProducer: ICMainFormulaEventProducer,
  private val lowStockModalUseCase: ICLowStockModalIntegration,
  private val itemComboModalIntegration: ICItemComboModalIntegration,
  private val mainRouter: ICMainRouter,
  private val dialogFormula: ICMainDialogFormula,
  private val drawerAnalyticsService: ICDrawerAnalyticsService,
  private val refreshBundleActionUseCase: ICRefreshBundleActionUseCase,
  private val navigationActionUseCase: ICNavigationActionUseCase,
  private val cartService: ICCartService,
  private val cartIntegration: ICCartIntegration,
  private val globalHomeLayoutFormula: ICGlobalHomeLayoutStoreFormula,
): Formula<ICMainFormula.Input, ICMainFormula.State, ICMainRenderModel>() {

  /**
   * Kept in a field so that every evaluation hands the same stream object to the `events` call
   * below.
   */
  private val userBundleStateStream = RxStream.fromObservable {
    loggedInStore.state()
  }

  /**
   * Both LCEs start as unit loading, with no configuration, styles or pending work.
   */
  override fun initialState(input: Input): State = State()

  /**
   * Bootstrap data passes a loading or error bundle straight through. Bundle content still needs
   * stored styles and configuration, and then home layout content, before it becomes content.
   */
  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICMainRenderModel> {
    // Computed before the dialog child because both the dialog input and the render model use the
    // drawer model.
    val drawerState = context.child(cartIntegration).model
    // The dialog gets routeIfNotNull, so its actions pass the same supported-action check as cart
    // and bundle actions.
    val dialogState = context.child(
      dialogFormula,
      ICMainDialogFormula.Input(
        cart = drawerState,
        routeIfNotNull = { action ->
          routeIfNotNull(action)
        }
      )
    )

    // Any variant other than unit loading, content or throwable error throws
    // IllegalStateException, here and in the matching branches below.
    val bootstrapData = when (val bundleLce = state.bundleLce.asLceType()) {
      is Type.Loading.UnitType -> bundleLce

      is Type.Content -> {
        val appStyles = state.appStyles
        val currentPendingAction = state.pendingAction
        val showStoreOnLaunch = state.showStoreOnLaunch
        val configuration = state.configuration

        // Example: the first bundle content arrives but resolveState chose a refresh.
        // configuration and appStyles stay null, so bootstrap stays loading until a later content
        // event stores them.
        if (appStyles != null && configuration != null) {
          when (val globalHomeEvent = state.globalHomeLayoutEvent.asLceType()) {
            is Type.Loading.UnitType -> globalHomeEvent
            is Type.Content -> {
              // Home tabs are used only when the configuration's home label action is not empty.
              // Otherwise the app opens to the storefront.
              val initialRoute = when {
                configuration.homeLabelAction().isNotEmpty -> ICInitialLoggedInRoute.HOME_TABS
                else -> ICInitialLoggedInRoute.STOREFRONT
              }

              // A store-on-launch request takes priority. Any pending navigation action stays in
              // State and is offered only after showStoreOnLaunch is cleared.
              val wrapperPendingAction = when {
                showStoreOnLaunch != null -> {
                  ICPendingAction(
                    actionData = ICNavigationAction(
                      ICAppRoute.Storefront()
                    ),
                    timestamp = showStoreOnLaunch.timestamp,
                    onHandled = context.callback {
                      // Clearing the flag once handled stops the same storefront route from being
                      // offered again on the next evaluation.
                      transition(state.copy(showStoreOnLaunch = null))
                    }
                  )
                }

                currentPendingAction != null -> ICPendingAction(
                  actionData = currentPendingAction.actionData,
                  timestamp = currentPendingAction.timestamp,
                  onHandled = context.callback {
                    // State drops the pending action first, and the original onHandled then runs
                    // as the transition's effect.
                    transition(state.copy(pendingAction = null)) {
                      currentPendingAction.onHandled.invoke()
                    }
                  }
                )

                else -> null
              }

              val result = ICAppBootstrapData(
                configuration = configuration,
                appStyles = appStyles,
                pendingNavigationAction = wrapperPendingAction,
                initialRoute = initialRoute
              )

              Type.Content(result)
            }
            is Type.Error.ThrowableType -> globalHomeEvent
            else -> throw IllegalStateException("this should not happen: $globalHomeEvent")
          }
        } else {
          // Bundle content without stored styles or configuration is still reported as loading.
          Type.Loading.UnitType
        }
      }

      is Type.Error.ThrowableType -> bundleLce
      else -> throw IllegalStateException("this should not happen: $bundleLce")
    }

    return Evaluation(
      output = ICMainRenderModel(
        bootstrapEvent = bootstrapData,
        fragmentState = state.fragmentState,
        cartDrawer = drawerState,
        dialogRenderModel = dialogState,
        lowStockModalState = context.child(lowStockModalUseCase),
        onDrawerEvent = context.eventCallback {
          // Drawer events change no state. The analytics call runs only as the transition's
          // effect.
          transition {
            drawerAnalyticsService.onCartAnalyticsAction(it)
          }
        },
        isGuest = state.configuration?.bundle?.currentUser?.isGuest == true
      ),
      updates = context.updates {
        // Local copy of this evaluation's state. The callbacks below build their new states from
        // it.
        val state = state
        onEvent(RxStream.fromObservable { input.fragmentFlowState }) {
          transition(state.copy(fragmentState = it))
        }

        // Each event replaces the stored home layout LCE. showStoreOnLaunch gets a new timestamped
        // request only when content asks for the storefront on launch. Otherwise it is reset to
        // null, which also happens on loading and error.
        onEvent(RxStream.fromObservable { globalHomeLayoutFormula.toObservable() }) { event ->
          transition(
            state.copy(
              globalHomeLayoutEvent = event.asUCT(),
              showStoreOnLaunch = event.contentOrNull()?.takeIf { it.showStorefrontOnLaunch }?.let { ShowStoreAction() }
            )
          )
        }

        onEvent(
          RxStream.fromObservable {
            // switchMap drops the previous controller's triggered actions when the current cart
            // controller changes, so only the latest controller's actions are routed.
            cartService.currentCartControllerStream()
              .switchMap { it.controllerDelegate.triggeredAction() }
          }
        ) { action ->
          transition {
            routeIfNotNull(action)
          }
        }

        // The new LCE is always stored. An error also clears pendingEvent and
        // waitingForBundleUpdate, while content sends the store's action to resolveState.
        events(userBundleStateStream) { loggedInState ->
          val changedState = state.copy(
            bundleLce = loggedInState.configurationEvent
          )

          when (val configurationEvent = loggedInState.configurationEvent.asLceType()) {
            is Type.Error.ThrowableType -> transition(changedState.copy(pendingEvent = null, waitingForBundleUpdate = false))
            is Type.Loading.UnitType -> transition(changedState)
            is Type.Content -> resolveState(changedState, loggedInState.action, configurationEvent.value)
            else -> throw IllegalStateException("this should not happen: $configurationEvent")
          }
        }

        onEvent(RxStream.fromObservable { eventProducer.events() }) { event ->
          when {
            // Only one producer event is held at a time. Events that arrive while one is pending
            // are dropped, not queued.
            state.pendingEvent != null -> {
              none()
            }

            else -> {
              val changedState = state.copy(
                pendingEvent = event
              )

              // Without bundle content the event waits in State. A later content event from the
              // logged-in store runs resolveState, and unless that run starts a refresh, it clears
              // the event.
              when (val configurationEvent = changedState.bundleLce.asLceType()) {
                is Type.Content -> {
                  resolveState(changedState, null, configurationEvent.value)
                }

                is Type.Loading.UnitType, is Type.Error.ThrowableType -> transition(changedState)
                else -> throw IllegalStateException("this should not happen: $configurationEvent")
              }
            }
          }
        }

        onEvent(
          RxStream.fromObservable {
            // Only modals that carry a container path are forwarded.
            itemComboModalIntegration.observable(Unit)
              .flatMap { modal -> modal.containerPath?.let { Observable.just(it) } ?: Observable.empty<String>() }
          }
        ) { itemComboModalPath ->
          transition {
            // Only container paths reach here, because modals without one were filtered out above.
            mainRouter.showItemComboModal(itemComboModalPath)
          }
        }
      }
    )
  }

  /**
   * The refresh use case decides first, from the changed state. If it returns an action, only
   * waitingForBundleUpdate is set and the effect handler runs the refresh. The configuration,
   * styles and pending event are left as they were.
   */
  private fun TransitionContext<*, State>.resolveState(
    changedState: State,
    currentRefreshBundleAction: ICPendingAction<ICAction>?,
    configurationState: ICLoggedInAppConfiguration
  ): Transition.Result<State> {
    val refreshBundleAction = refreshBundleActionUseCase.refreshBundleAction(changedState)

    return when {
      refreshBundleAction != null -> {
        transition(changedState.copy(waitingForBundleUpdate = true)) {
          effectHandler.handleRefresh(refreshBundleAction)
        }
      }

      else -> {
        // Styles are rebuilt from the server app config's name and styles DTO each time a
        // configuration is resolved.
        val appStyles = configurationState.serverAppConfig.let {
          ICAppStylingConfig(it.name, ICServerAppStyles.fromDto(it.styles))
        }

        val changed = changedState.copy(
          configuration = configurationState,
          pendingEvent = null,
          appStyles = appStyles,
          waitingForBundleUpdate = false
        )

        // Parsing sees the state before the new configuration is stored, and receives the new
        // configuration as a separate argument.
        val action = navigationActionUseCase.parse(
          state = changedState,
          configuration = configurationState,
          action = currentRefreshBundleAction
        )

        if (action != null) {
          when {
            // A suppressed action is neither stored nor routed. Its onHandled is still invoked, so
            // its owner learns it was consumed.
            action.suppress -> {
              transition(changed) {
                ICLog.d("Suppressing nav action: ${action.navigationAction}")
                action.navigationAction.onHandled.invoke()
              }
            }
            else -> {
              // The action is stored as pendingAction so evaluate can expose it in bootstrap data,
              // and the effect handler also receives it.
              transition(
                changed.copy(
                  pendingAction = action.navigationAction
                )
              ) {
                effectHandler.handleNavigation(action.navigationAction)
              }
            }
          }
        } else {
          // When no navigation action is parsed, the store's action, if any, is routed directly.
          // Its onHandled runs after routing.
          transition(changed) {
            if (currentRefreshBundleAction != null) {
              routeIfNotNull(currentRefreshBundleAction.actionData)
              currentRefreshBundleAction.onHandled.invoke()
            }
          }
        }
      }
    }
  }

  /**
   * configuration and appStyles are set only by resolveState's non-refresh branch and are never
   * cleared by a later loading or error bundle. waitingForBundleUpdate is true only between a
   * refresh request and the next content or error.
   */
  data class State(
    val bundleLce: UCT<ICLoggedInAppConfiguration> = Type.Loading.UnitType,
    val globalHomeLayoutEvent: UCT<ICGlobalHomeLayout> = Type.Loading.UnitType,
    val configuration: ICLoggedInAppConfiguration? = null,
    val pendingEvent: ICMainFormulaEvent? = null,
    val pendingAction: ICPendingAction<ICNavigationAction>? = null,
    val showStoreOnLaunch: ShowStoreAction? = null,
    val appStyles: ICAppStylingConfig? = null,
    val waitingForBundleUpdate: Boolean = false,
    val fragmentState: FragmentFlowState = FragmentFlowState()
  )

  class Input(
    val fragmentFlowState: Observable<FragmentFlowState>
  )

  /**
   * The timestamp defaults to creation time and becomes the timestamp of the wrapped storefront
   * pending action.
   */
  data class ShowStoreAction(val timestamp: Long = System.currentTimeMillis())

  /**
   * Null does nothing. An unsupported action is logged as an error, unless its type is "no_op",
   * which is only logged at info level.
   */
  private fun routeIfNotNull(action: ICAction?) {
    if (action != null) {
      if (mainRouter.actionRouter.isSupported(action)) {
        mainRouter.actionRouter.route(action)
      } else if (action.type != "no_op") {
        ICLog.e("$action is not supported")
      } else {
        ICLog.i("No op action")
      }
    }
  }
}
