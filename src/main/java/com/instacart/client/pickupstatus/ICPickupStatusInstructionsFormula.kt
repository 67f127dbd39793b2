package com.instacart.client.pickupstatus

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.pickup.status.ICPickupStatusInstructionsHeading
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.instacart.snacks.icon.Icon

/**
 * The warehouse images of the pickup instructions and the info button that opens the heading's
 * info action.
 */
class ICPickupStatusInstructionsFormula :
  StatelessFormula<ICPickupStatusInstructionsFormula.Input, ICPickupStatusInstructionsFormula.RenderModel>() {

  class Input(
    val config: ICPickupStatusInstructionsHeading?,
    val onClick: (ICTrackable, String, Map<String, Any?>) -> Unit,
    val eventMapper: (ICAction) -> Unit,
  )

  data class RenderModel(
    val imageUrlList: List<ICImageModel>,
    val infoButton: InfoButtonRenderModel?,
  )

  data class InfoButtonRenderModel(
    val icon: Icon?,
    val onClick: () -> Unit,
  )

  override fun Snapshot<Input, Unit>.evaluate(): Evaluation<RenderModel> {
    val config = input.config
    val infoAction = config?.infoIconAction
    val infoButton = infoAction?.let { labelled ->
      InfoButtonRenderModel(
        icon = Icon.fromName(labelled.icon),
        onClick = context.callback {
          transition {
            input.onClick(config, "click", emptyMap())
            input.eventMapper(labelled.action)
          }
        },
      )
    }
    return Evaluation(
      output = RenderModel(
        imageUrlList = config?.warehouseImages.orEmpty(),
        infoButton = infoButton,
      )
    )
  }
}
