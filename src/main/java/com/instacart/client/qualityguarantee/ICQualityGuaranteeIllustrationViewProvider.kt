/*
 * Supplies the illustration for the quality guarantee sheet. getView inflates a FrameLayout layout
 * with a fixed custom height, and applyData then loads the given image into its ImageView.
 */
package com.instacart.client.qualityguarantee

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.Image
import com.instacart.design.view.provider.ViewProvider

internal class ICQualityGuaranteeIllustrationViewProvider(private val image: Image) : ViewProvider<View> {
    override val customHeight: Dimension? = Dimension.Resource(R.dimen.ic__quality_guarantee_illustration_size)

    override fun getView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.ic__quality_guarantee_illustration_view, null) as FrameLayout
        return view
    }

    override fun applyData(view: View) {
        val frameLayout = view as FrameLayout
        // Expects the FrameLayout returned by getView; any other view fails this cast.
        image.apply(frameLayout.findViewById<ImageView>(R.id.image))
    }
}
