/*
 * Builds a view instance from a stored layout id. Each invoke inflates that layout through the
 * view arguments, so every call gets a new view, then hands the arguments, their parent and the
 * view to the initializer.
 */
package com.instacart.client.core.recycler

import android.view.View
import android.view.ViewGroup
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance

internal class ViewLayoutCreator<T>(
    val layout: Int,
    val initialize: (ICViewArguments, ViewGroup, View) -> ICViewInstance<T>) : Function1<ICViewArguments, ICViewInstance<T>> {
    override fun invoke(build: ICViewArguments): ICViewInstance<T> {
        val view = build.inflate<View>(layout)
        return initialize(build, build.parent, view)
    }
}
