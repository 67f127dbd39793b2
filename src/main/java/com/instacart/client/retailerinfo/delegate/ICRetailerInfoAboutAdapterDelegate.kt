/*
 * Shows an ICAboutState as an about card with an icon, title, description and list of services.
 * isForObject picks ICAboutState items, onCreate inflates the card into a Holder that looks up its
 * four views once, and onBind reads everything from the state's data object.
 */
package com.instacart.client.retailerinfo.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.design.icon.createDrawable
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.icon.ICIcon
import com.instacart.client.retailerinfo.state.ICAboutState
import com.instacart.client.starmarket.R

class ICRetailerInfoAboutAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = itemView.findViewById(R.id.ic__retailer_info_about_title)
        val image: ImageView = itemView.findViewById(R.id.ic__retailer_info_about_image)
        val description: TextView = itemView.findViewById(R.id.ic__retailer_info_about_description)
        val services: TextView = itemView.findViewById(R.id.ic__retailer_info_about_services)
    }

    override fun isForObject(item: Any): Boolean {
        return item is ICAboutState
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__retailer_info_about))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        holder as Holder
        model as ICAboutState
        // Every field below is read from this one data object, not from the state itself.
        val data = model.data

        // When fromType finds no icon, the drawable is null and setImageDrawable(null) clears the
        // image. A recycled card therefore never shows the previous icon.
        val icon = ICIcon.fromType(data.icon)
        val iconDrawable = icon?.createDrawable(holder.context, 22)
        holder.image.setImageDrawable(iconDrawable)
        // The three text fields are overwritten on every bind, so no text from an earlier card is
        // left behind.
        holder.title.text = data.title
        holder.description.text = data.description
        holder.services.text = data.services
    }
}
