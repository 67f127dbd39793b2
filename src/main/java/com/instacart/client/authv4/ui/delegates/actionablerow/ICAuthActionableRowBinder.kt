/*
 * Binds an actionable row render model onto a TextView.
 */
package com.instacart.client.authv4.ui.delegates.actionablerow

import android.widget.TextView

interface ICAuthActionableRowBinder {
    fun bind(view: TextView, model: ICAuthActionableRowRenderModel)
}
