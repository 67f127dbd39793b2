/*
 * Builds a layout inflater whose views get the dependency wrapper as their context.
 */
package com.instacart.client.components

import android.view.LayoutInflater

internal class ICDependencyContextWrapperLayoutInflater(
    private val wrapper: ICDependencyContextWrapper
) : () -> LayoutInflater {

    override fun invoke(): LayoutInflater {
        // The inflater is cloned from the base context's inflater, so a base context must already
        // be attached.
        return LayoutInflater.from(wrapper.baseContext).cloneInContext(wrapper)
    }
}
