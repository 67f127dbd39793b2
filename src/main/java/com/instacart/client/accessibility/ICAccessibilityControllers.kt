package com.instacart.client.accessibility

import android.content.Context
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi

/**
 * The accessibility controller of the component that [context] belongs to.
 */
fun accessibilityControllerOf(context: Context): ICAccessibilityController =
    ICAndroidDi.getDependency(context, ICAccessibilityController::class)
