/*
 * Logs a VIEW analytics event for a fixed container each time a list is emitted; the list is never
 * read, so empty lists are logged too.
 */
package com.instacart.client.express.containers

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.analytics.ICContainerAnalyticsEventType
import io.reactivex.rxjava3.functions.Consumer

internal class ContainerAnalyticsConsumer<T : List<*>>(
    private val formula: ICExpressContainerFormula,
    private val container: ICComputedContainer<ICLoggedInAppConfiguration>
) : Consumer<T> {
  override fun accept(t: T) {
    formula.containerAnalytics.trackContainerEvent(
        container.analytics,
        ICContainerAnalyticsEventType.VIEW
    )
  }
}
