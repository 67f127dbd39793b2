/*
 * Renders an image model as a full-width clickable image row in a RecyclerView list. isForObject
 * claims only ICImageModel items. onCreate inflates an ImageView and adds a white ripple
 * foreground on API 23 and above. onBind loads the model's image and hooks up the click callback.
 */
package com.instacart.client.pickupstatus.delegate

import android.graphics.Color
import android.os.Build
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.load
import com.instacart.client.images.load
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.func.into
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

internal class ICFullBleedImageDelegate(
    private val onClick: (ICImageModel) -> Unit
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean = item is ICImageModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ILSimpleViewHolder(parent.inflate<ImageView>(R.layout.ic__full_bleed_image)).apply {
            // View.foreground is only available on ImageView from API 23, so older devices get no
            // ripple.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                (view as ImageView).foreground = ICRippleUtils.create(Color.WHITE, null)
            }
        }
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // Both casts hold because the adapter only routes items that passed isForObject to this
        // delegate. The holder's view always comes from onCreate.
        holder as ILSimpleViewHolder<*>
        item as ICImageModel
        with(holder.view as ImageView) {
            val imageLoader = context.imageLoader
            contentDescription = item.alt
            load(item, imageLoader)
            // The listener is rebuilt on every bind, so a recycled view reports the model it
            // currently shows, not an earlier one.
            setOnClickListener(into(item, onClick))
        }
    }
}
