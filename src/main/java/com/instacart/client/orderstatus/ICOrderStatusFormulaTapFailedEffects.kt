/*
 * An effect that, when executed, logs an error naming the key whose tap action failed.
 */
package com.instacart.client.orderstatus

import com.instacart.client.logging.ICLog
import com.instacart.formula.Effects

class ICOrderStatusFormulaTapFailedEffects(private val key: String) : Effects {
    override fun execute() {
        ICLog.e("Failed to perform tap action for key: $key")
    }
}
