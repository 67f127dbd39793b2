/*
 * Turns a departments module's data into a flat list of render models: one header with the module
 * title, followed by one selectable container per department in source order. It keeps no state.
 * Each evaluation creates an action router from the module input, and selecting a department
 * routes that department's label action inside a transition. Every department image reports its
 * load to path metrics, tagged with the parent container path and the API version three pair.
 */
package com.instacart.client.browsetab

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.analytics.path.ApiVersion
import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.modules.nav.ICDepartmentsListData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot

class ICDepartmentsModuleFormula(
  val actionHandlerFactory: ICModuleActionRouterFactory,
  val analyticsService: ICAnalyticsInterface,
  val pathMetrics: ICPathMetrics
): ICModuleFormula.Stateless<ICDepartmentsListData>() {
  override fun Snapshot<ICComputedModule<ICDepartmentsListData>, Unit>.evaluate(): Evaluation<List<Any>> {
    val snapshot = this
    // One router per evaluation, shared by all department callbacks built in this pass.
    val router: ICActionRouter = actionHandlerFactory.createRouter(snapshot.input)
    return Evaluation(
        output = buildList<Any> {
          add(
              ICBrowseHeaderRenderModel(
                  title = snapshot.input.data.title
              )
          )
          // Example: two departments yield a three-element output, with the header at index 0.
          addAll(
              snapshot.input.data.departments.map { department ->
                ICSelectableContainerRenderModel(
                    action = department.labelAction,
                    images = department.images.map { image ->
                      ICSelectableContainerRenderModel.TrackableImageModel(
                          image = image,
                          onImageLoaded = { _ ->
                            pathMetrics.trackShopItemImage(
                                endpoint = ICPathEndpoint.V3Container(
                                    containerPath = snapshot.input.parent.params.containerKey.containerPath
                                ),
                                // An image load is not a scroll, so scrolled is false whether the load succeeded or not.
                                scrolled = false,
                                extraProperties = mapOf(ApiVersion.THREE.asAnalyticsValuePair())
                            )
                          }
                      )
                    },
                    onSelected = snapshot.context.callback(department.labelAction) {
                      // The callback is keyed by the department's label action, which keeps each
                      // department's callback distinct; routing runs as the transition's effect
                      // rather than during evaluation.
                      transition {
                        router.route(department.labelAction.action)
                      }
                    }
                )
              })
        }
    )
  }
}
