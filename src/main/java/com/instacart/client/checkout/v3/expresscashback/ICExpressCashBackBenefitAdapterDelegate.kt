/*
 * Shows one express cash back benefit per recycler row. isForObject claims Benefit items, onCreate
 * inflates the benefit layout into a Holder, and onBind fills the title and subtitle and colors
 * both texts and the row background from the benefit's color.
 */
package com.instacart.client.checkout.v3.expresscashback

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.checkout.v3.modules.ICExpressCashBackPlacementModuleData
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.starmarket.R

class ICExpressCashBackBenefitAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICExpressCashBackPlacementModuleData.PlacementContent.Benefit
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // These casts assume onBind receives only holders from onCreate and items accepted by
        // isForObject.
        val viewHolder = holder as Holder
        val benefit = item as ICExpressCashBackPlacementModuleData.PlacementContent.Benefit

        viewHolder.title.text = benefit.title
        viewHolder.subtitle.text = benefit.subtitle

        // Color.BLACK is the fallback passed to the parser, and the one resulting color drives
        // both text views and the background tint.
        val textColor = ICColorUtils.parse(benefit.color, Color.BLACK)
        viewHolder.title.setTextColor(textColor)
        viewHolder.subtitle.setTextColor(textColor)

        // The background drawable is tinted with the same color as the text, so each row's
        // background matches its own benefit's text.
        val backgroundDrawable = ICContexts.getDrawableCompatTintInt(
            ICRecyclerViews.getContext(viewHolder),
            R.drawable.ic__express_cash_back_placement_benefit_background,
            textColor
        )

        viewHolder.itemView.background = backgroundDrawable
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(ICViewGroups.inflate(parent, R.layout.ic__express_cash_back_placement_benefit))
    }

    /**
     * The views are looked up once when the holder is created, not on every bind.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = itemView.findViewById<TextView>(R.id.ic__express_cash_back_benefit_title)
        val subtitle: TextView = itemView.findViewById<TextView>(R.id.ic__express_cash_back_benefit_subtitle)
    }
}
