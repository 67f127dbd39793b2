/*
 * Wraps a view-instance initializer in a named Function1 class. Invoking it passes the view
 * arguments straight through and returns the initializer's result unchanged.
 */
package com.instacart.client.core.recycler

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance

internal class ViewCreator<T>(private val initialize: (ICViewArguments) -> ICViewInstance<T>) : Function1<ICViewArguments, ICViewInstance<T>> {
    override fun invoke(build: ICViewArguments): ICViewInstance<T> = initialize(build)
}
