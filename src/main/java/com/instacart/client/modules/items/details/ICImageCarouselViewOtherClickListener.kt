/*
 * Click handler that calls onPreviousClick on the image at positionDisplayed. An index outside
 * images throws IndexOutOfBoundsException.
 */
package com.instacart.client.modules.items.details

import android.view.View

import com.instacart.client.itemdetails.delegates.ICImageCarouselRenderModel

internal class ICImageCarouselViewOtherClickListener(private val model: ICImageCarouselRenderModel): View.OnClickListener {
    override fun onClick(v: View?) {
        model.images[model.positionDisplayed].onPreviousClick()
    }
}
