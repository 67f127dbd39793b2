package com.instacart.client.core.views.util

import android.content.res.Resources
import android.view.View
import androidx.annotation.IdRes

class ICViewParentView(
    private val view: View,
    otherView: View
) : ICViewParent {
    /**
     * Read once at construction; otherView is not stored or used.
     */
    override val resources: Resources = view.resources

    override fun <VIEW : View> findViewById(@IdRes id: Int): VIEW? {
        return view.findViewById(id)
    }
}

/**
 * Wraps this view as the parent that screens look their views up in.
 */
fun View.toViewParent(otherView: View = this): ICViewParentView = ICViewParentView(this, otherView)
