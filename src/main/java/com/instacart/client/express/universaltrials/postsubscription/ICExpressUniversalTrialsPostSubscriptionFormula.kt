/*
 * Turns the logged-in container loaded for a path into the post-subscription screen state. Loading
 * and throwable errors from the child container formula pass through unchanged. Content is
 * searched for the express universal trials post-subscription module, and its data becomes the
 * screen model. Because the formula is stateless, all of this is recomputed on every evaluation,
 * including the analytics call made whenever usable module data is present.
 */
package com.instacart.client.express.universaltrials.postsubscription

import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsPostSubscriptionModuleData
import com.instacart.client.api.modules.ICModules
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICExpressUniversalTrialsPostSubscriptionFormula(
  private val containerFormula: ICLoggedInContainerFormula,
  private val analytics: ICContainerAnalyticsService
) : StatelessFormula<ICExpressUniversalTrialsPostSubscriptionFormula.Input, ICExpressUniversalTrialsPostSubscriptionRenderModel>() {

  /**
   * containerPath selects the container to load, and onCtaClicked is what the screen's CTA button
   * ends up invoking.
   */
  data class Input(
    val containerPath: String,
    val onCtaClicked: () -> Unit
  )

  override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICExpressUniversalTrialsPostSubscriptionRenderModel> {
    val snapshot = this
    /**
     * The child formula's state and updates are owned by the formula runtime; each evaluation
     * reads its latest render model.
     */
    val containerRenderModel = snapshot.context.child(
      containerFormula,
      ICLoggedInContainerFormula.Input(
        containerPath = snapshot.input.containerPath
      )
    )

    val data: UCT<ICExpressUniversalTrialsPostSubscriptionScreenRenderModel> = when (val type = containerRenderModel.containerEvent.asLceType()) {
      is Type.Loading.UnitType -> type
      is Type.Content -> {
        val computedContainer = type.value
        val module = computedContainer
          .findModuleOfType(ICModules.TYPE_EXPRESS_UNIVERSAL_TRIALS_POST_SUBSCRIPTION)
        // A missing module or null data falls back to EMPTY; data of any other class makes the
        // cast throw ClassCastException.
        val moduleData = module
          ?.data
          ?.let { moduleData -> moduleData as ICExpressUniversalTrialsPostSubscriptionModuleData }
          ?: ICExpressUniversalTrialsPostSubscriptionModuleData.EMPTY
        // Both an absent module and data equal to EMPTY end up here, so the screen shows an error
        // rather than a blank model.
        if (moduleData == ICExpressUniversalTrialsPostSubscriptionModuleData.EMPTY) {
          Type.Error.ThrowableType(
            IllegalStateException("Cannot render empty model in Express Universal Trials Post Subscription Formula")
          )
        } else {
          // module is non-null whenever this branch runs, because a null module would have
          // produced EMPTY above.
          module?.let {
            analytics.trackCustomEvent(module, "welcome_post_checkout_view")
          }
          val model = ICExpressUniversalTrialsPostSubscriptionScreenRenderModel(
            data = moduleData,
            onCtaClicked = {
              snapshot.input.onCtaClicked()
            }
          )
          Type.Content(model)
        }
      }
      is Type.Error.ThrowableType -> type
      else -> throw IllegalStateException("this should not happen: $type")
    }
    val renderModel = ICExpressUniversalTrialsPostSubscriptionRenderModel(
      contentEvent = data
    )
    return Evaluation(
      renderModel = renderModel
    )
  }
}
