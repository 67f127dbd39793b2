/*
 * Click handler that calls onNextClick on the image at the model's positionDisplayed index, read
 * when the click happens.
 */
package com.instacart.client.modules.items.details

import android.view.View

import com.instacart.client.itemdetails.delegates.ICImageCarouselRenderModel

internal class ICImageCarouselViewClickListener(private val model: ICImageCarouselRenderModel): View.OnClickListener {
    override fun onClick(v: View?) {
        model.images[model.positionDisplayed].onNextClick()
    }
}
