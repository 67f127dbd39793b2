/*
 * Holds one trial placement render model as a row value.
 */
package com.instacart.client.express.placement.trial

data class ICTrialPlacementRow(
  val renderModel: ICExpressTrialPlacementFormula.RenderModel,
)
