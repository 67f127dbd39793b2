package com.instacart.client.storechooser.pickup

import android.content.Context
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.di.ICAndroidDi

/**
 * The accessibility sink of the store chooser screen with the given tag, from the activity's
 * accessibility controller.
 */
internal fun Context.optionalPickupAccessibilitySink(tag: String): ICAccessibilitySink {
    return ICAndroidDi.getDependency(this, ICAccessibilityController::class).toSink(tag)
}
