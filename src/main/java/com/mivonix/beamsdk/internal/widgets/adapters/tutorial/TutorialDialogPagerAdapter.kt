/*
 * Supplies tutorial pages to a RecyclerView. onCreateViewHolder inflates one item layout per
 * holder from mContext, and onBindViewHolder fills its title, description and rounded image from
 * the Tutorial at that position. The holder keeps no view references, so each bind looks the views
 * up by id again.
 */
package com.mivonix.beamsdk.internal.widgets.adapters.tutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.mivonix.beamsdk.internal.networking.models.Tutorial
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import com.bumptech.glide.RequestManager
import com.mivonix.beamsdk.internal.extensions.loadImageRounded
import com.instacart.client.starmarket.R

class TutorialDialogPagerAdapter(
  var glide: RequestManager?,
  var listData: List<Tutorial>,
  var mContext: Context?
) : RecyclerView.Adapter<TutorialDialogPagerAdapter.TutorialVh>() {
  /**
   * list starts as the same reference as listData, but getItemCount and binding read only list, so
   * reassigning listData later leaves the shown pages unchanged.
   */
  var list = listData

  override fun getItemCount(): Int {
    return list.size
  }

  override fun onBindViewHolder(holder: TutorialVh, position: Int) {
    holder.itemView.findViewById<BeamTextView>(R.id.tutorial_dialog_rv_item_tv).text = list[position].title
    holder.itemView.findViewById<BeamTextView>(R.id.tutorial_dialog_rv_item_desc).text = list[position].description
    // The glide RequestManager is passed as is, even when null.
    holder.itemView.findViewById<AppCompatImageView>(R.id.tutorial_dialog_rv_item_iv).loadImageRounded(glide, list[position].image)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialVh {
    // attachToRoot is false because RecyclerView attaches the item view itself.
    val view = LayoutInflater.from(mContext).inflate(R.layout.tutorial_dialog_rv_item, parent, false)
    return TutorialVh(view)
  }

  inner class TutorialVh(itemView: View) : RecyclerView.ViewHolder(itemView)
}
