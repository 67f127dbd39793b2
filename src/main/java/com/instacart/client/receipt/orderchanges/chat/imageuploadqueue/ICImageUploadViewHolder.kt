/*
 * Holds the views of one row in the chat image upload queue, each found once by id when the holder
 * is created so later binding can update them directly.
 */
package com.instacart.client.receipt.orderchanges.chat.imageuploadqueue

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.starmarket.R

internal class ICImageUploadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The row layout must contain each of these ids, since every property is non-null.
     */
    val image: ImageView = view.findViewById(R.id.ic__orderchanges_chat_image_upload_queue_item_image)
    val progressBar: ProgressBar = view.findViewById(R.id.ic__orderchanges_chat_image_upload_queue_item_progress_bar)
    val cancelBtn: View = view.findViewById(R.id.ic__orderchanges_chat_image_upload_queue_item_cancel_btn)
    val retryBtn: View = view.findViewById(R.id.ic__orderchanges_chat_image_upload_queue_item_retry_btn)
    val failureMsg: TextView = view.findViewById(R.id.ic__orderchanges_chat_image_upload_queue_item_failure_msg)
}
