/*
 * Applies an empty-state render model to the view binding that the view factory supplies; the
 * model carries no data to show.
 */
package com.instacart.client.orderhistory.empty

import androidx.viewbinding.ViewBinding
import com.instacart.client.orderhistory.databinding.IcOrderhistoryEmptyBinding

class ICOrderHistoryEmptyBindAction(
    private val binding: ViewBinding
) : (ICOrderHistoryEmptyRenderModel) -> Unit {

    override fun invoke(model: ICOrderHistoryEmptyRenderModel) {
        // Throws ClassCastException if this action was given any other binding type.
        val binding: IcOrderhistoryEmptyBinding = binding as IcOrderhistoryEmptyBinding
    }
}
