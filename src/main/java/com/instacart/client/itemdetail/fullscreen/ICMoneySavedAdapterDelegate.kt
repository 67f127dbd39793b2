/*
 * Recycler adapter delegate for money-saved rows. It claims only ICMoneySavedModel items, inflates
 * the money-saved row layout, and binds the model's savedLabel into that row's text view.
 */
package com.instacart.client.itemdetail.fullscreen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.itemdetail.model.ICMoneySavedModel
import com.instacart.client.starmarket.R

class ICMoneySavedAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICMoneySavedModel
    }

    override fun onBind(viewHolder: RecyclerView.ViewHolder, data: Any, position: Int) {
        // Both casts rely on the adapter pairing this delegate only with items that pass
        // isForObject and holders built by onCreate; any other pairing throws ClassCastException.
        val holder = viewHolder as MoneySavedViewHolder
        val model = data as ICMoneySavedModel
        holder.savedView.text = model.savedLabel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate<View>(R.layout.ic__itemdetail_row_moneysaved)
        return MoneySavedViewHolder(view)
    }

    class MoneySavedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val savedView = itemView.findViewById<TextView>(R.id.ic__itemdetail_text_saved)
    }
}
