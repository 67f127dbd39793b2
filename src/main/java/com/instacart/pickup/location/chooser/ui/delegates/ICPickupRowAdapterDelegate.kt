/*
 * Shows pickup locations as rows in a RecyclerView. isForObject claims RenderModel items, onCreate
 * inflates the row layout into a Holder, and onBind copies one model's fields onto that holder's
 * views. Holder finds its views once, tints the choose-address icon, builds a logo controller that
 * loads images at 64dp square, and fixes the row's width and margins. The casts in onBind depend
 * on the adapter pairing this delegate's isForObject with its onCreate, so only RenderModel items
 * and Holder views arrive there.
 */
package com.instacart.pickup.location.chooser.ui.delegates

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.retailer.ICBadge
import com.instacart.client.configuration.styles.ICActionType
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.text.ICRoundBadgeView
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.showOrHide
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.retailer.ICRetailerLogoController
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Text
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.widgets.ILForegroundConstraintLayout

class ICPickupRowAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__pickup_location_row))
    }

    /**
     * Holder and item are cast unchecked, so binding a different model or view holder type would
     * throw ClassCastException.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        val h = holder as Holder
        val m = item as RenderModel
        h.controller.showImage(m.logo)
        h.title.showOrHide(m.title)
        h.subtitle.showOrHide(m.subtitle)
        h.container.setOnClickListener(m.onSelect)
        h.distanceText.showOrHide(m.distance)
        h.badge.bind(m.badge)
        // The Text is resolved against the view to get a string, and the view is shown only when
        // that string is not blank; a blank result sets it to GONE, so it takes no space in the
        // row.
        h.pickupEta.text = m.pickupEta.asText(h.pickupEta).let {
            h.pickupEta.isVisible = it.isNotBlank()
            it
        }
    }

    /**
     * Every field except id has a default, so callers set only what a given row shows.
     */
    data class RenderModel(
        override val id: String,
        val logo: ICImageModel = ICImageModel.EMPTY,
        val title: String = "",
        val subtitle: String = "",
        val pickupEta: Text = Text.EMPTY,
        val distance: String = "",
        val badge: ICBadge = ICBadge.EMPTY,
        val isSelected: Boolean = false,
        val onSelect: (() -> Unit)? = null
    ) : ICIdentifiable

    /**
     * Row width is taken from the screen width when the holder is created, so on a 1080px-wide
     * screen each row is 918px wide.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * 64dp is converted to pixels once per holder, and the logo controller uses it for both
         * width and height.
         */
        val retailerLogoSize = ILDisplayUtils.dpToPx(64)
        val container: ILForegroundConstraintLayout = itemView.findViewById(R.id.ic_pickup_location_container)
        val title: TextView = itemView.findViewById(R.id.ic__pickup_location_simple_list_item_title)
        val subtitle: TextView = itemView.findViewById(R.id.ic__pickup_location_simple_list_item_subtitle)
        val pickupEta: TextView = itemView.findViewById(R.id.ic__pickup_eta)
        val distanceText: TextView = itemView.findViewById(R.id.ic__pickup_location_simple_list_item_distance)
        val badge: ICRoundBadgeView = itemView.findViewById(R.id.ic__pickup_location_badge)
        /**
         * Assigned in init, so it is set before onBind can reach it.
         */
        lateinit var controller: ICRetailerLogoController

        init {
            val logo: ImageView = itemView.findViewById(R.id.ic__pickup_location_map_retailer_logo)
            val chooseAddress: ImageView = itemView.findViewById(R.id.ic_pickup_location_choose_address)
            // The icon takes the header action colour from the app style for every state, through
            // a single-colour ColorStateList.
            chooseAddress.imageTintList = ColorStateList.valueOf(ICAppStyleManager.getActionColor(view.context, ICActionType.HEADER))
            // The lambda asks each logo image for the fixed square pixel size.
            controller = ICRetailerLogoController(logo) {
                it.size(retailerLogoSize, retailerLogoSize)
            }
            // Each row takes 85% of the screen width, with an 8dp margin on every side.
            view.layoutParams = ViewGroup.MarginLayoutParams((ILDisplayUtils.getScreenWidth() * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                val margin = ILDisplayUtils.dpToPx(8)
                setMargins(margin, margin, margin, margin)
            }
        }
    }
}
