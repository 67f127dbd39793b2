/*
 * Declares which streams the formula listens to, pairing each with the transition that handles its
 * events. Container rows and click intents are always declared. Subscription events are declared
 * only once rows hold content. Loyalty cards and programs info depend on state flags. Since the
 * conditions read the current state, the set of active streams follows state changes.
 */
package com.instacart.client.express.containers

import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.StreamBuilder

import kotlin.Unit

internal class ICExpressContainerStreams(
    private val cacheKey: String?,
    private val formula: ICExpressContainerFormula,
    private val snapshot: Snapshot<ICExpressContainerFormula.Input, ICExpressContainerFormula.State>
) : (StreamBuilder<ICExpressContainerFormula.Input, ICExpressContainerFormula.State>) -> Unit {
    override fun invoke(updates: StreamBuilder<ICExpressContainerFormula.Input, ICExpressContainerFormula.State>) {
        with(updates) {
            onEvent(
                ContainerRowsStream(formula, updates),
                ContainerRowsTransition(formula),
            )
            onEvent(
                ClickIntentStream(formula),
                ClickIntentTransition(formula, snapshot),
            )
            // Subscription events are wired only while containerAndRows is content.
            if (state.containerAndRows.isContent()) {
                onEvent(
                    SubscriptionEventStream(formula),
                    SubscriptionEventTransition(formula),
                )
            }
            if (state.needsLoyaltyInfo) {
                onEvent(
                    LoyaltyCardsStream(formula),
                    LoyaltyCardsTransition,
                )
            }
            if (state.needsV4LoyaltyInfo) {
                // With a null cache key no fetch is started from here, but programs info below is
                // still observed.
                cacheKey?.let {
                    onEvent(
                        StartEventStream(Unit),
                        FetchProgramsInfoTransition(formula, it),
                    )
                }
                onEvent(
                    ProgramsInfoStream(formula),
                    ProgramsInfoTransition,
                )
            }
        }
    }
}
