/*
 * Holds the views of a group cart row. Its constructor finds the child views and wires three
 * actions to the listener: a tap on the row, on the leave icon and on the edit icon. Each action
 * passes the holder's current model. The leave and edit icons get the brand colour, while the
 * active-cart stripe takes the action colour from the app styling config.
 */
package com.instacart.client.groupcart.delegates

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.groupcart.model.ICGroupCartRenderModel
import com.instacart.client.starmarket.R
import com.instacart.snacks.utils.getStyle

class ICGroupCartViewHolder(itemView: View, listener: ICGroupCartCartListener) : RecyclerView.ViewHolder(itemView)  {
    val contentView: TextView = itemView.findViewById(R.id.ic__group_cart_content)
    val descriptionView: TextView = itemView.findViewById(R.id.ic__group_cart_description)
    val avatarView1: ImageView = itemView.findViewById(R.id.ic__group_cart_icon_1)
    val avatarView2: ImageView = itemView.findViewById(R.id.ic__group_cart_icon_2)
    val currentCartStripe: View = itemView.findViewById(R.id.ic__group_cart_current_cart_stripe)

    /**
     * Must be assigned on bind before the user taps, because all three click listeners read it
     * when clicked.
     */
    lateinit var model: ICGroupCartRenderModel

    init {
        // These buttons are only used in this constructor, so they are local values rather than
        // fields.
        val leaveButton = itemView.findViewById<ImageView>(R.id.ic__group_cart_leave)
        val editButton = itemView.findViewById<ImageView>(R.id.ic__group_cart_edit)
        itemView.setOnClickListener { listener.onGroupCartClick(model) }
        leaveButton.setOnClickListener {
            listener.onLeaveGroupCartClick(model)
        }
        editButton.setOnClickListener { listener.onEditGroupCartClick(model) }
        // Tinting happens once at creation, not on each bind.
        editButton.setColorFilter(editButton.context.getStyle().brandColor)
        leaveButton.setColorFilter(leaveButton.context.getStyle().brandColor)
        itemView.background = ICRippleUtils.rounded(itemView, null)

        val context = itemView.context
        // This uses a different style source from the icon tint above, so the stripe and icons may
        // differ in colour.
        currentCartStripe.setBackgroundColor(ICAppStylingConfigProvider.getStyle(context).textActionStyle.actionColor)
    }
}
