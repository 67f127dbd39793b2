/*
 * Follows the same flow as the item detail footer renderer but inflates the ids footer layout and
 * view. The view is added once at creation, and each render toggles the outer container by whether
 * the option holds a model.
 */
package com.instacart.client.itemdetails.footer

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import arrow.core.Option
import com.instacart.client.core.ICViewGroups
import com.instacart.formula.Renderer
import com.instacart.client.starmarket.R

object ICItemDetailIdsFooterRenderer {
    fun create(layout: FrameLayout, footerContainerOuter: FrameLayout): Renderer<Option<ICItemDetailFooterModel>> {
        val footerView = ICViewGroups.inflate(layout, R.layout.ic__item_details_view_footer_ids) as ICItemDetailIdsFooterView
        layout.addView(footerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return Renderer { footerModel ->
            val model: ICItemDetailFooterModel? = footerModel.orNull()
            footerContainerOuter.isVisible = model != null
            if (model != null) {
                footerView.render(model)
            }
        }
    }
}
