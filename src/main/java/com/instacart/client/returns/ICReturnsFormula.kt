/*
 * Chooses between the V3 and V4 returns flows on each evaluation and returns the chosen child's
 * render model unchanged. It first reads the logged-in configuration child. V4 runs only when that
 * configuration's returns V4 flag is true and the V4 delivery id is not null or blank. Otherwise
 * V3 runs with the container path. The navigation callbacks from Input are forwarded to whichever
 * child runs.
 */
package com.instacart.client.returns

import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.returns.core.ICReturnsRenderModel
import com.instacart.client.returns.v3.ICReturnsFormulaV3
import com.instacart.client.returns.v4.ICReturnsFormulaV4
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.instacart.library.util.isNotNullOrBlank

class ICReturnsFormula(
    private val configurationFormula: ICLoggedInConfigurationFormula,
    private val returnsFormulaV3: ICReturnsFormulaV3,
    private val returnsFormulaV4: ICReturnsFormulaV4,
) : StatelessFormula<ICReturnsFormula.Input, ICReturnsRenderModel>() {

    /**
     * Data consumed only by the V4 flow. The variant is passed through without any check.
     */
    data class V4Inputs(
        val deliveryId: String,
        val variant: String
    )
    /**
     * containerPath reaches only the V3 flow and v4Inputs only the V4 flow. Every callback is
     * forwarded to either child.
     */
    data class Input(
        val containerPath: String,
        val close: () -> Unit,
        val openUrl: (String) -> Unit,
        val openReceipt: (String) -> Unit,
        val openMaps: (String, String, String) -> Unit,
        val contactSupport: (String) -> Unit,
        val navigateToReturn: () -> Unit,
        val v4Inputs: V4Inputs
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICReturnsRenderModel> {
        /**
         * The configuration value may be null. The safe calls turn a null config or null feature
         * flags into a failed check, so V3 runs in that case.
         */
        val config = context.child(configurationFormula).value
        val input = input
        // V4 flow is used only when enabled and a delivery id is present.
        val renderModel = if (config?.featureFlagsV3?.isReturnsV4Enabled == true &&
            input.v4Inputs.deliveryId.isNotNullOrBlank()
        ) {
            context.child(
                returnsFormulaV4, ICReturnsFormulaV4.Input(
                    input.v4Inputs.deliveryId,
                    input.v4Inputs.variant,
                    close = input.close,
                    openUrl = input.openUrl,
                    openReceipt = input.openReceipt,
                    openMaps = input.openMaps,
                    contactSupport = input.contactSupport,
                    navigateToReturn = input.navigateToReturn,
                )
            )
        } else context.child(
            returnsFormulaV3, ICReturnsFormulaV3.Input(
                containerPath = input.containerPath,
                close = input.close,
                openUrl = input.openUrl,
                openReceipt = input.openReceipt,
                openMaps = input.openMaps,
                contactSupport = input.contactSupport,
                navigateToReturn = input.navigateToReturn,
            )
        )
        /**
         * Nothing is stored between evaluations, so the flow choice is recomputed from the current
         * configuration and input each time.
         */
        return Evaluation(renderModel)
    }
}
