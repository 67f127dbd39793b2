/*
 * Binds an item-information render model onto an inflated detailed-information view. It builds one
 * UiData from the model's data, the binding's views and a computed body width. It then has
 * ICItemInformationView fill the details text and the Prop 65 text, and wires each read-more
 * button to its callback on the model.
 */
package com.instacart.client.modules.items.details

import androidx.viewbinding.ViewBinding
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.item.details.databinding.IcItemdetailViewDetailedinformationIdsBinding
import com.instacart.client.itemdetail.fullscreen.ICItemInformationView
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays

internal class ICItemInformationRenderModelIdsBinder(
    private val binding: ViewBinding
) : (Any?) -> Unit {
    override fun invoke(renderModel: Any?) {
        // The binder takes Any?, but these casts throw ClassCastException unless it gets an
        // ICItemInformationRenderModelIds and the detailed-information binding it was built with.
        @Suppress("NAME_SHADOWING")
        val renderModel = renderModel as ICItemInformationRenderModelIds

        @Suppress("NAME_SHADOWING")
        val binding = binding as IcItemdetailViewDetailedinformationIdsBinding

        val context = binding.root.context

        val innerHPadding = context.resources.getDimensionPixelSize(R.dimen.ds_space_16pt)
        // The body width is the item-detail column width minus innerHPadding on each side; for
        // example, a 400px column with 32px padding gives 400 - 64 = 336px.
        val width = ICDisplays.getHackedDimension(context.resources, R.dimen.ic__displays_width_itemdetailcolumn, false)
            .toInt() - (2 * innerHPadding)

        // The same UI data drives both the details text and the Prop 65 text
        val uiData = ICItemInformationView.UiData(
            context = binding.root.context,
            paragraphs = renderModel.data.paragraphs,
            warningParagraphs = renderModel.data.warningParagraphs,
            haveProp65 = renderModel.data.warningParagraphs.isNotEmpty(),
            detailsExpanded = renderModel.data.isDetailsExpanded,
            bodyView = binding.body,
            bodyWidth = width,
            readMoreButton = binding.readMore,
            prop65TextView = binding.prop65,
            prop65ReadMoreButton = binding.prop65ReadMore,
            prop65Expanded = renderModel.data.isProp65Expanded,
            collapsedMaxLines = context.resources.getInteger(R.integer.ic__itemdetail_maxlines_collapsedbody)
        )
        ICItemInformationView.setDetailsText(uiData)
        binding.readMore.setOnClickListener(renderModel.onViewMoreSelected)
        ICItemInformationView.setProp65Text(uiData)
        binding.prop65ReadMore.setOnClickListener(renderModel.onProp65ExpandClicked)
    }
}
