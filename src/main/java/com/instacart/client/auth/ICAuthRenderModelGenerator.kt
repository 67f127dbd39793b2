/*
 * Turns auth state into the render model by merging the load state of the grid content with the
 * state of the send request into one loading state. Errors from the grid take precedence, then
 * errors from the request, then loading. Only when both are content does the grid content itself
 * show.
 */
package com.instacart.client.auth

import com.instacart.client.ICAppInfo
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.formula.RenderModelGenerator
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

class ICAuthRenderModelGenerator(
  appInfo: ICAppInfo,
  val navigateBack: () -> Unit
) : RenderModelGenerator<ICAuthState, ICAuthRenderModel> {

  override fun toRenderModel(state: ICAuthState): ICAuthRenderModel {
    val gridRenderModel = state.containerEvent?.gridRenderModel
    // A missing container event or grid model counts as still loading.
    val gridContentUct: UCT<ICContainerGridContent> = gridRenderModel?.content ?: Type.Loading.UnitType
    val sendStateUct = state.sendRequestState.asUCT()

    // Errors of the grid come first, then errors of the request; otherwise loading wins over content
    val renderModelUct: UCT<ICContainerGridContent> = when (val gridType = gridContentUct.asLceType()) {
      is Type.Error.ThrowableType -> gridType
      is Type.Loading.UnitType, is Type.Content<*> -> when (val sendType = sendStateUct.asLceType()) {
        is Type.Error.ThrowableType -> sendType
        is Type.Loading.UnitType, is Type.Content<*> -> {
          // For example, grid Content with send Loading gives Loading, and grid Loading with send
          // Error has already returned the send error above. When both are Content, the result
          // holds the grid content and the send value is dropped.
          val combined: UC<ICContainerGridContent> = when {
            gridType is Type.Loading.UnitType -> gridType
            sendType is Type.Loading.UnitType -> sendType
            else -> Type.Content((gridType as Type.Content<*>).value as ICContainerGridContent)
          }
          combined.asUCT()
        }
        else -> throw IllegalStateException("this should not happen: $sendType")
      }
      else -> throw IllegalStateException("this should not happen: $gridType")
    }

    return ICAuthRenderModel(
      containerRenderModel = gridRenderModel,
      bottomDrawer = state.bottomDrawer,
      loadingState = renderModelUct,
      hasValidKeyboardAccessoryInput = state.hasValidKeyboardAccessoryInput,
      dialogRenderModel = state.errorDialog,
      onBackCallback = navigateBack
    )
  }
}
