/*
 * Binds an error-row model to its inflated view by passing the retry view and the model's retry
 * callback to ViewUtils.setOnClick.
 */
package com.instacart.client.orderhistory.error

import androidx.viewbinding.ViewBinding
import com.instacart.client.orderhistory.databinding.IcOrderhistoryErrorRowBinding
import com.instacart.design.view.ViewUtils

class ICOrderHistoryErrorRowBindAction(
    private val binding: ViewBinding
) : (ICOrderHistoryErrorRowRenderModel) -> Unit {

    override fun invoke(model: ICOrderHistoryErrorRowRenderModel) {
        // The cast assumes the factory built this action with an IcOrderhistoryErrorRowBinding;
        // any other binding throws ClassCastException.
        val binding: IcOrderhistoryErrorRowBinding = binding as IcOrderhistoryErrorRowBinding

        binding.retry.run {
            ViewUtils.setOnClick(this, model.onRetryClicked)
        }
    }
}
