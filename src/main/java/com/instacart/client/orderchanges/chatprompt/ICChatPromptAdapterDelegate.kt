/*
 * Binds chat-prompt rows in a RecyclerView list. isForObject claims only RenderModel items. The
 * differ matches items by id, compares contents by data-class equality, and hands the whole new
 * model over as the change payload. onBind fills the title, an icon tinted with the app's primary
 * action colour, two unread badges and the click handler. Holder sets a rounded ripple background
 * once, when the view is created.
 */
package com.instacart.client.orderchanges.chatprompt

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.getContext
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.core.views.util.getColor
import com.instacart.client.core.views.util.showOrHide
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.design.icon.IconResource
import com.instacart.design.view.setOnClick
import com.instacart.design.internal.tint

class ICChatPromptAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }

  override fun itemDiffer(): ICDiffer<RenderModel> {
    return object : ICDiffer<RenderModel> {
      override fun areItemsTheSame(oldItem: RenderModel, newItem: RenderModel): Boolean {
        // RenderModel's id has a fixed default, so two prompts that both keep it are treated as
        // the same list item.
        return oldItem.id == newItem.id
      }

      /**
       * Equality covers onClick too, so a new lambda instance makes the contents differ even when
       * the text is unchanged.
       */
      override fun areContentsTheSame(oldItem: RenderModel, newItem: RenderModel): Boolean {
        return oldItem == newItem
      }

      override fun getChangePayload(oldItem: RenderModel, newItem: RenderModel): Any? {
        // The whole new model is the payload rather than a field-level delta.
        return newItem
      }
    }
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    // These casts throw ClassCastException if any other holder type or item type reaches onBind.
    holder as Holder
    item as RenderModel
    holder.title.setTextAsync(item.title)
    val context = holder.getContext()
    val primaryActionColor = ICAppStylingConfigProvider.getStyle(context)
      .primaryActionColor
    // If toDrawable returns null, d is null and the icon view is cleared rather than keeping a
    // previous drawable.
    val d = item.icon.toDrawable(holder.getContext())?.tint(primaryActionColor)
    holder.icon.setImageDrawable(d)
    holder.unreadMessagesBadge.isVisible = item.showUnreadMessagesBadge
    holder.unreadMessagesTextBadge.showOrHide(item.unreadMessagesStringBadge)
    holder.itemView.setOnClick(item.onClick)
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return Holder(parent.inflate(R.layout.ic__order_changes_row_chat_prompt))
  }

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = itemView.findViewById(R.id.ic__order_changes_title)
    val icon: ImageView = itemView.findViewById(R.id.ic__order_changes_icon)
    val unreadMessagesTextBadge: TextView = itemView.findViewById(R.id.ic__order_changes_unread_text_badge)
    val unreadMessagesBadge: View = itemView.findViewById(R.id.ic__order_changes_unread_badge)

    init {
      // A transparent configured colour passes null as the ripple's content, so no solid colour
      // layer is drawn beneath it.
      val color: Int = itemView.getColor(R.color.ic__order_changes_row_background)
      view.background = ICRippleUtils.rounded(
        view,
        if (color == Color.TRANSPARENT) null else ColorDrawable(color)
      )
    }
  }

  /**
   * id comes from ICIdentifiable and drives areItemsTheSame. ICUsesCustomPayload goes with the
   * differ returning the new model as payload.
   */
  data class RenderModel(
    val title: CharSequence,
    val icon: IconResource,
    val showUnreadMessagesBadge: Boolean,
    val unreadMessagesStringBadge: String? = null,
    val onClick: () -> Unit,
    override val id: String = "order changes chat prompt",
  ) : ICIdentifiable, ICUsesCustomPayload
}
