/*
 * Adapts a three-argument initializer into a one-argument view factory. When invoked with the view
 * arguments, it passes them to the initializer together with their parent ViewGroup and
 * LayoutInflater.
 */
package com.instacart.client.core.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance

internal class FromBindingCreator<T>(
    val initialize: (ICViewArguments, ViewGroup, LayoutInflater) -> ICViewInstance<T>) : Function1<ICViewArguments, ICViewInstance<T>> {
    override fun invoke(build: ICViewArguments): ICViewInstance<T> = initialize(build, build.parent, build.inflater)
}
