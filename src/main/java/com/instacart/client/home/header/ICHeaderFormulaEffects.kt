/*
 * Defines the effect for account or navigation taps. When the Input has a section, it logs a click
 * on the account menu button with a fixed home.engagement event and empty properties. In every
 * case it then opens the navigation drawer.
 */
package com.instacart.client.home.header

import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.page.analytics.ICEngagementType
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

internal fun ICHeaderFormulaEffects(transitionContext: TransitionContext<ICHeaderFormula.Input, *>, formula: ICHeaderFormula) : Effects {
  return Effects {
    val section = transitionContext.input.section
    if (section != null) {
      val event = TrackingEvent(name = "home.engagement", properties = ICGraphQLMapWrapper.EMPTY)
      formula.pageAnalytics.trackClick(
        section,
        section.accountMenuButton,
        event,
        ICEngagementType.CLICK
      )
    }
    transitionContext.input.openNavigationDrawer.invoke()
  }
}
