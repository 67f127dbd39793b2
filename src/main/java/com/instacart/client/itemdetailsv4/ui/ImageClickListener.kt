/*
 * On click, ignores the clicked view and passes the binding's rootView to the row's
 * onImageSelected listener.
 */
package com.instacart.client.itemdetailsv4.ui

import android.view.View
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4ImageCarouselImageBinding

class ImageClickListener(
    private val row: ICImageCarouselItemRenderModel,
    private val thisBind: IcItemDetailV4ImageCarouselImageBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        row.onImageSelected.invoke(thisBind.rootView)
    }
}
