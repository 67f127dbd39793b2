/*
 * Binds queue items into rows showing the picked image with rounded corners, plus a progress bar,
 * retry button and failure message whose visibility follows the item's flags. It routes each row's
 * cancel and retry taps to the listener. Code that replaces items must notify the adapter itself.
 */
package com.instacart.client.receipt.orderchanges.chat.imageuploadqueue

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.context
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCorners

internal class ICImageUploadQueueAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    var items: List<ICImageUploadQueueItem> = listOf()

    init {
        setHasStableIds(true)
    }

    var listener: ICImageUploadQueueItemListener? = null

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        // The stable id comes from the pick id's hash, so a row keeps its id while its status
        // flags change.
        return items[position].imagePickId.id.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates ICImageUploadViewHolder, so this cast holds.
        holder as ICImageUploadViewHolder

        val item = items[position]

        // The property is copied to a local so the null check smart-casts it. The click lambdas
        // keep the listener that was set at bind time.
        val listener = listener

        holder.image.load(uri = item.imageUri) {
            roundCorners(holder.context, 2)
        }

        holder.retryBtn.visibility = if (item.isRetryButtonVisible) View.VISIBLE else View.GONE
        holder.progressBar.visibility = if (item.isProgressBarVisible) View.VISIBLE else View.GONE
        holder.failureMsg.visibility = if (item.isFailureMessageVisible) View.VISIBLE else View.GONE

        if (listener != null) {
            holder.cancelBtn.setOnClickListener { listener.onCancelUploadTapped(item) }
            holder.retryBtn.setOnClickListener { listener.onRetryUploadTapped(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = ICImageUploadViewHolder(inflater.inflate(R.layout.ic__orderchanges_row_image_upload_queue_item, parent, false))
        // The ripple background does not depend on the item, so it is set once per holder rather
        // than on every bind.
        holder.cancelBtn.background = ICRippleUtils.rounded(holder.cancelBtn, null)
        return holder
    }
}
