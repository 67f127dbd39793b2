/*
 * Builds the filter pill row for a container from its navigation module, with one pill per label
 * action that may be routed. The label actions come from the module's own data when it has any.
 * Otherwise they come from state filled by an async fetch of the module's data path, and that
 * state is cleared whenever containerLoading emits. Each pill click goes through a router that
 * drops actions aimed at the parent container's path.
 */
package com.instacart.client.browse.containers.header

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.nav.ICContainerNavigationData
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.modules.network.ICAsyncDataResponseType
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.client.ui.pills.ICPillRenderModel
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable
import kotlin.Unit

internal class ICNavigationLinkFormula(
    private val analyticsService: ICContainerAnalyticsService,
    private val moduleDataService: ICModuleDataService
) : Formula<ICNavigationLinkFormula.Input, ICNavigationLinkState, List<ICPillRenderModel>>() {

  class Input(
      val containerLoading: Observable<Unit>,
      val container: ICComputedContainer<*>,
      val actionRouter: ICActionRouter
  )

  override fun initialState(input: Input): ICNavigationLinkState = ICNavigationLinkState()

  override fun Snapshot<Input, ICNavigationLinkState>.evaluate(): Evaluation<List<ICPillRenderModel>> {
    val container = input.container
    val navigationModule = container.findModuleOfType(ICModules.TYPE_CONTAINER_NAVIGATION)
    val navigationData = navigationModule?.data
    /**
     * Module data with a null or empty label list, or no module data at all, falls back to
     * whatever the async fetch stored in state.
     */
    val filterPillsData: ICContainerNavigationData? = if (!navigationData?.labelActions.isNullOrEmpty()) {
      navigationData
    } else {
      state.filterPillsData
    }
    val filterPillButtons = if (
        navigationModule != null &&
        container.rawContainer.path.split('/').size <= 3 &&
        filterPillsData != null) {
      val actionRouter = ICModuleActionRouterFactory(input.actionRouter, analyticsService).createRouter(navigationModule)
      // Blocks actions that would navigate back to the container hosting this module.
      val blockingRouter = object : ICActionRouter {
        override fun isSupported(action: ICAction): Boolean {
          val pathInfo = action.data
          val isParentPath = pathInfo is ICNavigateToContainerData && pathInfo.path == navigationModule.parent.rawContainer.path
          return !isParentPath && actionRouter.isSupported(action)
        }

        override fun route(action: ICAction) {
          // Because support is checked again here, a blocked or unsupported action is dropped
          // silently instead of reaching the module router.
          if (isSupported(action)) {
            actionRouter.route(action)
          }
        }
      }
      filterPillsData.labelActions.filter {
        blockingRouter.isSupported(it.action)
      }.mapIndexed { index, filterButton ->
        ICPillRenderModel(filterButton.label, isChecked = false, functions = ICPillRenderModel.IdenticalFunctions(context.callback(index) {
          transition { blockingRouter.route(filterButton.action) }
        }))
      }
    } else {
      emptyList()
    }
    return Evaluation(
        output = filterPillButtons,
        updates = context.updates {
          events(RxStream.fromObservable {
            input.containerLoading
          }) {
            // A new container load discards fetched navigation data until a later fetch result
            // arrives.
            transition(ICNavigationLinkState())
          }
          val navigationDataPath = navigationModule?.module?.asyncDataPath
          if (navigationDataPath != null) {
            events(RxStream.fromObservable(navigationDataPath) {
              moduleDataService.fetchModuleData(
                  ICAsyncDataResponseType.ModuleData(ICContainerNavigationData::class),
                  navigationDataPath
              ).toUCT()
            }) { uct ->
              if (uct.isContent()) {
                transition(state.copy(filterPillsData = uct.contentOrNull()))
              } else {
                none()
              }
            }
          }
        }
    )
  }
}
