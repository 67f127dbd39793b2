/*
 * Supplies a rounded-corner card view for one appeasement illustration, taken from the
 * ICIllustration passed in. getView inflates the layout and clips it to the rounded outline.
 * applyData then binds the text and starts an asynchronous Coil image load into that view.
 */
package com.instacart.client.order.appeasement.illustration

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.design.atoms.Dimension
import com.instacart.design.view.provider.ViewProvider
import com.instacart.library.views.outlines.ILRoundedRectOutlineProvider
import com.stripe.android.R

internal class ICAppeasementIllustrationViewProvider(
    val illustration: ICIllustration
) : ViewProvider<ConstraintLayout> {

    override val customHeight: Dimension?
        get() = null

    override fun getView(context: Context): ConstraintLayout {
        // With a null parent, the layout's root layout_ attributes are not applied here; the
        // caller decides the final layout params.
        val root = LayoutInflater.from(context).inflate(com.instacart.client.starmarket.R.layout.ic__order_appeasement_illustration, null)

        ILRoundedRectOutlineProvider.setOutline(root, context.getResources().getDimension(com.instacart.client.starmarket.R.dimen.ic__appeasement_card_illustration_corner_radius))
        // Without clipping, children such as the image would draw past the rounded corners.
        root.setClipToOutline(true)

        return root as ConstraintLayout
    }

    override fun applyData(view: ConstraintLayout) {
        val text = view.findViewById<TextView>(R.id.text)
        val startImage = view.findViewById<ImageView>(R.id.image)
        text.text = illustration.text
        val image = illustration.image
        val imageLoader = startImage.context.imageLoader
        startImage.contentDescription = image.altText
        // Coil loads asynchronously, so the image appears after applyData returns; text and alt
        // text are already set.
        val request = ImageRequest.Builder(startImage.context)
            .data(image)
            .target(startImage)
            .build()
        imageLoader.enqueue(request)
    }
}
