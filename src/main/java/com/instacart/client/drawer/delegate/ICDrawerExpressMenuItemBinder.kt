/*
 * Fills a reused express menu row from an item model: the row text, the image and its description,
 * and the tap handler on the row's root.
 */
package com.instacart.client.drawer.delegate

import com.instacart.client.images.load
import com.instacart.client.drawer.model.ICExpressMenuItem
import com.instacart.client.navigationdrawer.databinding.IcDrawerExpressRowBinding
import com.instacart.design.view.setOnClick

class ICDrawerExpressMenuItemBinder(private val binding: IcDrawerExpressRowBinding) : Function1<ICExpressMenuItem, Unit> {
    override fun invoke(model: ICExpressMenuItem) {
        binding.text.text = model.text
        // A missing imageData leaves the image with a null content description.
        binding.image.contentDescription = model.imageData?.altText
        binding.image.load(model.imageData)
        binding.rootView.setOnClick(model.onTap)
    }
}
