package com.instacart.client.core.views.util

import android.content.res.Resources
import android.view.View
import androidx.annotation.IdRes

/**
 * Provides access to a parent's [Resources].
 */
interface ICViewParent {
    val resources: Resources

    fun <VIEW : View> findViewById(@IdRes id: Int): VIEW?
}
