/*
 * On click, passes the chip's option to onSelected. A null option does nothing.
 */
package com.instacart.client.groupcart

import android.view.View
import com.instacart.client.lowstock.ICLowStockChipRenderModel

class LowStockChipClickListener(private val model: ICLowStockChipRenderModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        model.option?.let(model.onSelected)
    }
}
