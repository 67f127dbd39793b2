/*
 * Wraps two analytics side effects as deferred Effects: one reports to path metrics that the view
 * appeared, the other tracks a password reset submit.
 */
package com.instacart.client.orderstatus

import com.instacart.client.analytics.path.ICTimeToInteractiveFormula
import com.instacart.client.authv4.resetpassword.analytics.ICAuthResetPasswordAnalytics
import com.instacart.formula.Effects

@Suppress("NOTHING_TO_INLINE")
internal inline fun ICOrderStatusFormulaOnInitUpdateEffects(
    pathMetrics: ICTimeToInteractiveFormula.Output
): Effects {
    return Effects {
        pathMetrics.onViewAppeared()
    }
}

internal fun ICAuthResetPasswordSubmitEffects(
    analytics: ICAuthResetPasswordAnalytics
): Effects {
    return Effects {
        // The button event is tracked before the form submit event.
        analytics.trackResetPasswordButton()
        analytics.trackFormSubmit()
    }
}
