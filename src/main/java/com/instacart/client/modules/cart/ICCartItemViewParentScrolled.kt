/*
 * Reports whether a view's parent RecyclerView has scrolled, according to ICScrollHelper; a null
 * parent, or one that is not a RecyclerView, gives false.
 */
package com.instacart.client.modules.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.analytics.ICScrollHelper

internal object ICCartItemViewParentScrolled : (View) -> Boolean {
    override fun invoke(it: View): Boolean {
        return (it.parent as? RecyclerView)?.let { ICScrollHelper.hasScrolled(it) } ?: false
    }
}
