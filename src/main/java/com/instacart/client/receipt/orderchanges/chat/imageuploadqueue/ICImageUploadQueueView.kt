/*
 * A vertical list view that owns a private queue adapter and passes row-tap listeners on to it.
 */
package com.instacart.client.receipt.orderchanges.chat.imageuploadqueue

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ICImageUploadQueueView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

    private val adapter = ICImageUploadQueueAdapter(context)

    /**
     * Only the latest listener is kept, and rows already bound keep the listener they captured.
     */
    fun setListener(listener: ICImageUploadQueueItemListener) {
        adapter.listener = listener
    }

    init {
        layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        setAdapter(adapter)
    }
}
