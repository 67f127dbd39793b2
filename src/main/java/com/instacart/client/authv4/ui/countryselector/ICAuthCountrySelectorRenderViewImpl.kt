/*
 * Applies a render model to the bound selector view by setting the flag image, an accessibility
 * description naming the country, and the click handler.
 */
package com.instacart.client.authv4.ui.countryselector

import android.view.View
import android.widget.ImageView
import com.instacart.client.api.country.map
import com.instacart.client.starmarket.R
import com.instacart.client.video.ui.databinding.IcScrollableVideoViewBinding
import com.instacart.design.view.setOnClick
import com.instacart.formula.Renderer

class ICAuthCountrySelectorRenderViewImpl(val binding: IcScrollableVideoViewBinding) : ICAuthCountrySelectorRenderView {

    /**
     * When the country is null the render stops early, so the view keeps whatever image,
     * description and click handler the last render set.
     */
    override val render = Renderer<ICAuthCountrySelectorRenderModel> { renderModel ->
        val country = renderModel.country ?: return@Renderer
        (binding.image as ImageView).setImageResource(country.map(R.drawable.ds_country_canada, R.drawable.ds_country_usa, R.drawable.ds_country_australia))
        (binding.rootView as View).contentDescription = (binding.rootView as View).context.getString(R.string.ic__auth_select_country_description, country.name)
        (binding.rootView as View).setOnClick(renderModel.onCountrySelectorTapped)
    }
}
