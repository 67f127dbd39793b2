/*
 * Drives the order rating confirmation screen. A logged-in container formula is configured once
 * with the source type as an analytics parameter and is run as a child on each evaluation. Its
 * event is reduced to loading, content or error for the ratings confirmation module. A second
 * child supplies the app configuration, whose feature flag is passed along when order issues are
 * opened. A router built on each pass sends module actions to the Input callbacks, and a generator
 * turns the result into the render model.
 */
package com.instacart.client.rate.confirmation

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.action.ICNavigateToCustomerSupport
import com.instacart.client.api.action.ICNavigateToReportIssuesData
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.rating.ICRatingsConfirmationData
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICContainerAnalyticsStrategy
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.containers.ICContainerFormula
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.logging.ICLog
import com.instacart.client.rate.issues.ICOrderIssuesContract
import com.instacart.client.rate.order.ICOrderRatingAnalytics
import com.instacart.client.starmarket.R
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICOrderRatingConfirmationFormula(
    val analytics: ICOrderRatingAnalytics,
    val loggedInContainerFormula: ICLoggedInContainerFormula,
    val loggedInConfigurationFormula: ICLoggedInConfigurationFormula
) : Formula<
    ICOrderRatingConfirmationFormula.Input,
    ICOrderRatingConfirmationFormula.State,
    ICOrderRatingConfirmationRenderModel
    > () {

    // The container formula is configured only when state is first created, so its analytics carry
    // the sourceType of the Input seen at that point.
    override fun initialState(input: Input): State {
        return State(
            containerFormula = loggedInContainerFormula.updateConfiguration(
                configuration = ICContainerFormula.Configuration(
                    analyticsStrategy = ICContainerAnalyticsStrategy.Default(
                        extraParams = mapOf(
                            "source2" to input.sourceType
                        )
                    )
                )
            )
        )
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICOrderRatingConfirmationRenderModel> {
        val snapshot = this
        // When baseQueryParams is null, ICQueryParams.EMPTY is used instead, so the child always
        // receives a non-null value.
        val containerOutput: ICContainerEvent<ICLoggedInAppConfiguration> = snapshot.context.child(
            snapshot.state.containerFormula,
            ICLoggedInContainerFormula.Input(
                containerPath = snapshot.input.containerPath,
                baseQueryParams = snapshot.input.baseQueryParams ?: ICQueryParams.EMPTY
            )
        )

        val moduleType = ICModules.TYPE_RATINGS_CONFIRMATION
        // A loaded container without the confirmation module is turned into an error state
        val confirmationLce: UCT<ICComputedModule<ICRatingsConfirmationData>> =
            when (val type = containerOutput.containerEvent.asLceType()) {
                is Type.Loading.UnitType -> type
                is Type.Content<*> -> {
                    // currentContainer can be null even for a content event. In that case module
                    // is null and the same error path is taken as for a missing module.
                    val module = containerOutput.currentContainer?.findModuleOfType<ICRatingsConfirmationData>(moduleType)
                    if (module != null) {
                        Type.Content(module)
                    } else {
                        val message = "missing confirmation module for $moduleType"
                        ICLog.e(message)
                        Type.Error.ThrowableType(IllegalArgumentException(message))
                    }
                }
                is Type.Error.ThrowableType -> type
                else -> throw IllegalStateException("this should not happen: $type")
            }

        val configuration: ICLoggedInAppConfiguration? = snapshot.context
            .child(loggedInConfigurationFormula)
            .value

        // If the configuration child has no value yet, or it has no feature flags, the flag falls
        // back to false.
        val isNewOrderIssuesEnabled = configuration?.featureFlagsV3?.isNewOrderIssuesEnabled ?: false

        // The router is rebuilt on each evaluation, so its handlers capture the current Input and
        // flag.
        val actionRouter = createActionRouter(snapshot.input, isNewOrderIssuesEnabled)

        val renderModelGenerator = ICOrderRatingConfirmationRenderModelGenerator(
            context = snapshot.context,
            actionRouter = actionRouter,
            analytics = analytics,
            input = snapshot.input
        )

        return Evaluation(
            output = renderModelGenerator.toRenderModel(
                state = confirmationLce
            )
        )
    }

    private fun createActionRouter(input: Input, showNewOrderIssues: Boolean) =
        ICActionRouter.Builder().apply {
            // The action payload is not read. The contract is built from the Input's order uuid
            // and source type, with a fixed tag and layout.
            onData<ICNavigateToReportIssuesData>("navigate_to_order_issues") { actionData ->
                val contract = ICOrderIssuesContract(
                    uuid = input.orderUuid,
                    sourceType = input.sourceType,
                    tag = "order issues",
                    layoutId = R.layout.ic__rate_order_issues_screen
                )
                // The feature flag is handed to the caller's callback together with the contract.
                input.navigateToOrderIssues(contract, showNewOrderIssues)
            }

            // Only the action's menuKey reaches contactSupport.
            onData<ICNavigateToCustomerSupport>("navigate_to_customer_support") { actionData ->
                input.contactSupport(actionData.menuKey)
            }

            // dismiss_modal is matched by type alone and has no payload. It closes the screen
            // through the Input callback.
            onType("dismiss_modal") {
                input.close()
            }
        }.build()

    // Holds the container request, the order identity and the callbacks the action router invokes.
    // Equality of this data class also compares the lambda fields.
    data class Input(
        val containerPath: String,
        val baseQueryParams: ICQueryParams?,
        val orderUuid: String,
        val sourceType: String,
        val close: () -> Unit,
        val navigateToOrderIssues: (ICOrderIssuesContract, Boolean) -> Unit,
        val contactSupport: (String) -> Unit
    )

    // Keeping the configured container formula in state lets each evaluation reuse the same child
    // instance.
    data class State(
        val containerFormula: ICLoggedInContainerFormula
    )
}
