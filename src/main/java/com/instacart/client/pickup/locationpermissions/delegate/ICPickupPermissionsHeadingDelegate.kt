/*
 * Renders the heading row of the pickup permissions list. The adapter asks isForObject whether an
 * item belongs here, builds holders through onCreate, and fills them in onBind with the heading's
 * header, subheader and body image.
 */
package com.instacart.client.pickup.locationpermissions.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.images.load
import com.instacart.client.api.pickup.locationpermissions.ICPickupLocationPermissionHeading
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.showText
import com.instacart.client.starmarket.R

class ICPickupPermissionsHeadingDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICPickupLocationPermissionHeading
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // Both casts depend on the adapter calling onBind only with holders from onCreate and
        // items accepted by isForObject. Any other pairing throws ClassCastException.
        val vh = holder as Holder
        val render = item as ICPickupLocationPermissionHeading

        vh.title.showText(render.header)
        vh.subtitle.showText(render.subheader)
        val image = render.bodyImage
        // A null image clears the content description, and load is still called with null.
        vh.bodyImage.contentDescription = image?.alt
        vh.bodyImage.load(image)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(
            parent.inflate(
                layoutRes = R.layout.ic__pickup_permissions_heading
            )
        )
    }

    /**
     * The three views are looked up once per holder and reused each time the holder is bound.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = itemView.findViewById(R.id.ic__title)
        val subtitle: TextView = itemView.findViewById(R.id.ic__subtitle)
        val bodyImage: ImageView = itemView.findViewById(R.id.ic__body_image)
    }
}
