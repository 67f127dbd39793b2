/*
 * Turns formula state into the paid placement render model by merging the grid content's load
 * status with the subscription request's status. An error from either side wins, and content
 * appears only when both have content. The close callback given at construction becomes the
 * model's up-selection action.
 */
package com.instacart.client.express.placement.paid

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerEvent
import com.instacart.formula.RenderModelGenerator
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

class ICExpressPaidPlacementRenderModelGenerator(
    val containerEvent: ICContainerEvent<ICLoggedInAppConfiguration>,
    val onClose: () -> Unit
) : RenderModelGenerator<ICExpressPaidPlacementFormula.State, ICExpressPaidPlacementRenderModel> {
  /**
   * Traced cases: grid Content with request Loading gives the request's Loading; grid Loading with
   * request Content gives the grid's Loading; grid Loading with request Error gives that Error.
   * Any type outside Loading, Content or Error throws through error().
   */
  override fun toRenderModel(state: ICExpressPaidPlacementFormula.State): ICExpressPaidPlacementRenderModel {
    val gridRenderModel = containerEvent.gridRenderModel
    val gridContent = gridRenderModel.content.asLceType()
    val startExpressRequest = state.startExpressSubscriptionRequestState.asLceType()

    // Grid content is shown only once both the grid and the subscription request have content.
    val loadingState: UCT<Any> = when (gridContent) {
      is Type.Loading.UnitType -> when (startExpressRequest) {
        is Type.Error.ThrowableType -> startExpressRequest
        is Type.Loading.UnitType, is Type.Content -> gridContent.asUCT()
        else -> error("this should not happen: $startExpressRequest")
      }
      is Type.Content -> when (startExpressRequest) {
        is Type.Error.ThrowableType -> startExpressRequest
        is Type.Loading.UnitType -> startExpressRequest.asUCT()
        is Type.Content -> Type.Content(gridContent.value).asUCT()
        else -> error("this should not happen: $startExpressRequest")
      }
      is Type.Error.ThrowableType -> gridContent
      else -> error("this should not happen: $gridContent")
    }

    // The grid model is passed through even while loading, because the screen binds any non-null
    // grid content on every render.
    return ICExpressPaidPlacementRenderModel(
        containerRenderModel = gridRenderModel,
        loadingState = loadingState,
        onUpSelected = { onClose() }
    )
  }
}
