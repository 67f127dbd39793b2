/*
 * Sends the "hub.load" analytics event for a collection hub sheet when the effect runs. The
 * category comes from the formula input and the page view ID from its state. The element
 * properties, placement and secondary CTA are read through Ref.ObjectRef holders inside execute().
 * They therefore reflect whatever the holders contain at that moment, not at construction.
 */
package com.instacart.client.search

import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.collectionhub.ICCollectionHubAnalytics
import com.instacart.client.collectionhub.ICCollectionHubFormula
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import kotlin.jvm.internal.Ref

internal class HubLoadEffects(
    private val formula: ICCollectionHubFormula,
    private val context: TransitionContext<*, *>,
    private val trackingProperties: Ref.ObjectRef<*>,
    private val elementLoadId: String,
    private val placementId: Ref.ObjectRef<*>,
    private val secondaryCta: Ref.ObjectRef<*>,
) : Effects {
    override fun execute() {
        formula.hubAnalytics.trackLoad(
            params = ICCollectionHubAnalytics.Params.Sheet(
                event = TrackingEvent(name = "hub.load", properties = ICGraphQLMapWrapper.EMPTY),
                collectionHubCategory = (context.input as ICCollectionHubFormula.Input).key.collection,
                pageViewId = (context.state as ICCollectionHubFormula.State).pageViewId,
                elementProperties = (trackingProperties.element as ICGraphQLMapWrapper).value,
                elementLoadId = elementLoadId,
				placementId = (placementId.element as String?).orEmpty(),
                secondaryCta = (secondaryCta.element as String?).orEmpty()
            )
        )
    }
}
