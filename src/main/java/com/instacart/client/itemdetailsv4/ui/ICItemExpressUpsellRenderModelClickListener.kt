/*
 * Turns a render model's onClick into a View click listener and ignores the clicked view.
 */
package com.instacart.client.itemdetailsv4.ui

import android.view.View

class ICItemExpressUpsellRenderModelClickListener(
    private val model: ICItemExpressUpsellRenderModel
): View.OnClickListener {
    override fun onClick(view: View) {
        model.onClick()
    }
}
