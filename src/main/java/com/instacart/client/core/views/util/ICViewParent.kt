package com.instacart.client.core.views.util

import android.content.res.Resources

/**
 * Provides access to a parent's [Resources].
 */
interface ICViewParent {
    val resources: Resources
}
