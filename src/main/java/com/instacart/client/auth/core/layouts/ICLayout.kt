/*
 * Base for layouts that feed rows to a delegating adapter: each render replaces all items and
 * redraws the whole list.
 */
package com.instacart.client.auth.core.layouts

import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.formula.Renderer

abstract class ICLayout<T> {
    abstract val adapter: ICSimpleDelegatingAdapter

    val renderList: Renderer<List<Any>> = Renderer { rows ->
        adapter.items = rows
        adapter.notifyDataSetChanged()
    }
}
