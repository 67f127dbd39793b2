package com.instacart.client.rate.order

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICContainer
import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.rating.ICReplacementRatingItemData
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICContainerParams
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rating the order: the replacements step is offered only when every replacement pair is complete. */
class ICOrderRatingHelperTest {

  private fun container(vararg data: ICReplacementRatingItemData) = ICComputedContainer(
    params = ICContainerParams(Unit, ICContainerKey("rate"), ICTrackingParams.EMPTY, null),
    rawContainer = ICContainer(modules = data.mapIndexed { i, d -> ICModule(id = "m$i", data = d) }),
    currentStep = ""
  )

  @Test
  fun replacementsStepNeedsCompletePairs() {
    val complete = ICReplacementRatingItemData(item = ICV3Item(id = "1"), replacementItem = ICV3Item(id = "2"))
    val missing = ICReplacementRatingItemData(item = ICV3Item(id = "3"))

    assertTrue(isStepAllowed(container(complete), "replacements"))
    assertFalse(isStepAllowed(container(complete, missing), "replacements"))
    assertFalse(isStepAllowed(container(), "replacements"))
    assertTrue(isStepAllowed(container(), "tip"))
  }
}
