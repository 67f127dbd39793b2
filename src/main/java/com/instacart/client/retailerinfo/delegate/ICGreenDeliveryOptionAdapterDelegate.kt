/*
 * Shows ICGreenDeliveryOptionTime items as rows with an image, a date, a delivery window and a
 * price. In onBind, a Coil ImageRequest aimed at the holder's ImageView is built, adjusted for API
 * level, placeholder and dark mode, and then enqueued on the context's image loader. The text
 * fields are set right after that without waiting for the image. The request is rebuilt on every
 * bind, so each recycled row loads the image of its current model.
 */
package com.instacart.client.retailerinfo.delegate

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.core.ICContexts
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.retailerinfo.ICGreenDeliveryOptionTime
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCornersAsPercent

class ICGreenDeliveryOptionAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = itemView.findViewById(R.id.ic__delivery_option_green_image)
        val date: TextView = itemView.findViewById(R.id.ic__delivery_option_green_date)
        val time: TextView = itemView.findViewById(R.id.ic__delivery_option_green_time)
        val price: TextView = itemView.findViewById(R.id.ic__delivery_option_green_price)
    }

    override fun isForObject(item: Any): Boolean {
        return item is ICGreenDeliveryOptionTime
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__delivery_option_green))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        holder as Holder
        model as ICGreenDeliveryOptionTime
        val imageView = holder.image
        // This uses the ImageLoader that Coil's context extension provides, rather than a loader
        // created here.
        val imageLoader = imageView.context.imageLoader
        val builder = ImageRequest.Builder(imageView.context)
            .data(model.image)
            .target(imageView)
        // Hardware bitmaps are allowed only on API 28 (P) and above. Older devices get software
        // bitmaps.
        builder.allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        // The placeholder stays in the ImageView until the request finishes, which also hides a
        // recycled row's old image.
        builder.placeholder(R.drawable.ds_placeholder_square_rounded)
        // Rounded corners are only applied in dark mode
        if (ICContexts.isAppInDarkMode(imageView.context)) {
            // The extra transformation is added to this request only. A row bound in light mode
            // gets none.
            builder.roundCornersAsPercent(0.1f)
        }
        // enqueue is asynchronous and returns at once, so the text assignments below run before
        // the image arrives.
        imageLoader.enqueue(builder.build())
        // image is nullable, so a missing image leaves the view with no content description.
        holder.image.contentDescription = model.image?.alt
        holder.date.text = model.date
        // The window and the price both come from the nested time object, not from the model
        // itself.
        holder.time.text = model.time.greenWindow
        holder.price.text = model.time.price
    }
}
