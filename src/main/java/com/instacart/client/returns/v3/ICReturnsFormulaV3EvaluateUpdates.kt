/*
 * Declares the streams the returns formula listens to, rebuilt from the current state on each
 * evaluation. Once the container event holds an app configuration, a start event runs the state
 * initialization. A pending send request and a pending triggered action request each subscribe
 * their own request stream paired with a result transition. Those transitions null the pending
 * field on content, which drops the stream on the next evaluation.
 */
package com.instacart.client.returns.v3

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerEvent
import com.instacart.formula.StartEventStream
import com.instacart.formula.StreamBuilder

internal class ICReturnsFormulaV3EvaluateUpdates(
    private val containerEvent: ICContainerEvent<ICLoggedInAppConfiguration>,
    private val formula: ICReturnsFormulaV3,
    private val actionRouter: ICActionRouter
) : (StreamBuilder<ICReturnsFormulaV3.Input, ICReturnsFormulaV3.State>) -> Unit {
    override fun invoke(sb: StreamBuilder<ICReturnsFormulaV3.Input, ICReturnsFormulaV3.State>) {
        // Without content in the container event, no start event is declared and initialization
        // waits.
        containerEvent.containerEvent.contentOrNull()?.let { appConfig ->
            sb.events(
                StartEventStream(Unit),
                formula.initializeState(appConfig, sb.state)
            )
        }

        sb.state.sendRequest?.let { requestData ->
            sb.onEvent(
                stream = ICReturnsFormulaV3SendRequestStream(formula, requestData),
                transition = ICReturnsFormulaV3EvaluateRequestTransition(
                    requestData = requestData,
                    actionRouter = actionRouter
                )
            )
        }

        sb.state.triggeredActionRequest?.let { requestData ->
            sb.onEvent(
                stream = ICReturnsFormulaV3TriggeredRequestStream(formula, requestData),
                transition = ICReturnsFormulaV3TriggeredRequestResultTransition(requestData)
            )
        }
    }
}
