/*
 * Linear layout manager that turns off vertical scrolling for the benefits list.
 */
package com.instacart.client.express.containers

import android.content.Context

import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICBenefitsLayoutManager constructor(
    context: Context
) : ICLinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean {
        return false
    }
}
