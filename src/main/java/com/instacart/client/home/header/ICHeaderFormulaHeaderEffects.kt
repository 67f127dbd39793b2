/*
 * Defines the effect for taps on the header's address text. With a section, it logs a click on the
 * address management button, carrying the header's click tracking event and an address engagement
 * detail. In every case it then opens the change-location flow.
 */
package com.instacart.client.home.header

import com.instacart.client.page.analytics.ICEngagementDetails
import com.instacart.client.page.analytics.ICEngagementType
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

internal fun ICHeaderFormulaHeaderEffects(section: ICHeaderFormula.HeaderSection?, formula: ICHeaderFormula, transitionContext: TransitionContext<ICHeaderFormula.Input, *>) : Effects {
  return Effects {
    if (section != null) {
      val header = section.data.viewLayout.globalHome.header
      formula.pageAnalytics.trackClick(
        section,
        section.addressManagementButton,
        header?.clickTrackingEvent?.fragments?.trackingEvent,
        ICEngagementType.CLICK,
        ICEngagementDetails(mapOf("engagement_type" to "address"))
      )
    }
    transitionContext.input.navigateToChangeLocation.invoke()
  }
}
