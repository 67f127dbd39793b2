/*
 * Turns its Input straight into a render model without keeping state. Each evaluation copies
 * videoUrl, playbackLocation and onClose unchanged into ICFullScreenVideoRenderModel.
 */
package com.instacart.client.storefront.content.video.fullscreen

import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICFullScreenVideoFormula : StatelessFormula<ICFullScreenVideoFormula.Input, ICFullScreenVideoRenderModel>() {

   data class Input(
       val videoUrl: String,
       val playbackLocation: Int,
       val onClose: () -> Unit
   )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICFullScreenVideoRenderModel> {
        return Evaluation(
            renderModel = ICFullScreenVideoRenderModel(input.videoUrl, input.playbackLocation, input.onClose)
        )
    }
}
