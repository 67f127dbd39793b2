/*
 * Lists a delivery's change logs and chat messages in a RecyclerView, followed by a blank footer
 * row. Each row's view type comes from its log's source and icon type. Item-change logs become log
 * rows or divider rows, and customer and shopper messages become message views. setMessages
 * precomputes, for each position, whether that row starts a run of the same source. Log rows show
 * their time only when this flag is set, and message views receive the flag. Message holders take
 * the current listener only when they are created, so the listener should be set before rows are
 * built.
 */
package com.instacart.client.receipt.orderchanges.chat

import android.content.Context
import android.graphics.Color
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.receipt.orderchanges.ICOrderChangeLog
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class ICChatAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class LogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.ic__orderchanges_image_icon)
        val labelView: TextView = itemView.findViewById(R.id.ic__orderchanges_text_label)
        val timeView: TextView = itemView.findViewById(R.id.ic__orderchanges_text_time)

        /**
         * Short date and short time in the default locale, with one formatter per holder.
         */
        val dateFormat: DateFormat = SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.SHORT, SimpleDateFormat.SHORT)
    }

    class MessageViewHolder(
        itemView: View,
        listener: ICChatMessageView.Listener?
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * The inflated row must itself be an ICChatMessageView, or the cast throws.
         */
        val logMessageView: ICChatMessageView = (itemView as ICChatMessageView).apply {
            if (listener != null) {
                setListener(listener)
            }
        }
    }

    class DividerViewHolder(
        itemView: TextView
    ) : RecyclerView.ViewHolder(itemView) {
        val dividerView: TextView = itemView
    }

    var messages: List<ICOrderChangeLogRenderModel> = emptyList()
    var listener: ICChatMessageView.Listener? = null
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Minimum height given to the footer row.
     */
    val chatFooterOffset = context.resources.getDimensionPixelSize(R.dimen.ic__orderchanges_height_footerwithoffset)
    /**
     * Keyed by adapter position and rebuilt on every setMessages call.
     */
    val isFirstInSourceSequence = SparseBooleanArray()

    /**
     * Replaces the rows; a row starts a source sequence when the previous row has another source.
     */
    @JvmName("replaceMessages")
    fun setMessages(messages: List<ICOrderChangeLogRenderModel>) {
        this.messages = messages
        isFirstInSourceSequence.clear()
        // For example, the sources shopper, shopper, customer give the flags true, false, true.
        messages.forEachIndexed { index, message ->
            val isFirst = index == 0 || messages[index - 1].log.source != message.log.source
            isFirstInSourceSequence.put(index, isFirst)
        }
        notifyDataSetChanged()
    }

    @JvmName("replaceListener")
    fun setListener(listener: ICChatMessageView.Listener) {
        this.listener = listener
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One extra position is kept for the footer, so an empty list still has one row.
        return messages.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is the footer, which has no message behind it.
        if (position >= itemCount  -1) { return FOOTER_VIEWTYPE }

        val message = messages[position]
        val log = message.log
        // Any other source returns the default type 0, which equals LOG_VIEWTYPE, so it is bound
        // as a log row.
        return when (log.source) {
            "order_item_change" -> {
                if (log.iconType == "divider") DIVIDER_VIEWTYPE else LOG_VIEWTYPE
            }
            "customer" -> CUSTOMER_MESSAGE_VIEWTYPE
            "shopper" -> SHOPPER_MESSAGE_VIEWTYPE
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LogViewHolder -> {
                val log: ICOrderChangeLog = messages[position].log
                // SparseBooleanArray returns false for a missing key.
                val isFirst = isFirstInSourceSequence.get(position)
                holder.run {
                    // Every icon is tinted gray, and icon types not listed get the bell.
                    iconView.setImageDrawable(ICContexts.getDrawableCompatTintInt(ICRecyclerViews.getContext(holder), when (log.iconType) {
                        "approved" -> R.drawable.snacks_checkmark
                        "customer_prefers" -> R.drawable.ic__core_ic_swap_horiz_24
                        "left_chat" -> R.drawable.snacks_logout
                        "refund" -> R.drawable.snacks_refund
                        "replacement" -> R.drawable.snacks_replacement
                        "started_shopping" -> R.drawable.snacks_cart_filled
                        "completed_delivery" -> R.drawable.snacks_car_filled
                        "started_delivery" -> R.drawable.snacks_car_filled
                        "verifying_replacements" -> R.drawable.snacks_cart_filled
                        else -> {
                            R.drawable.snacks_bell_filled
                        }
                    }, Color.GRAY))
                    labelView.text = log.content
                    // A missing creation date shows the current time.
                    timeView.text = dateFormat.format(log.createdAtDate ?: Date())
                    timeView.visibility = if (isFirst) View.VISIBLE else View.GONE
                }
            }
            is MessageViewHolder -> {
                // The flag lets the message view decide how to present the first message in a run.
                holder.logMessageView.setMessage(messages[position], isFirstInSourceSequence.get(position))
            }
            is DividerViewHolder -> {
                val log: ICOrderChangeLog = messages[position].log
                holder.dividerView.text = log.content
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOG_VIEWTYPE -> LogViewHolder(layoutInflater.inflate(R.layout.ic__orderchanges_row_chatlog, viewGroup, false))
            SHOPPER_MESSAGE_VIEWTYPE -> MessageViewHolder((layoutInflater.inflate(R.layout.ic__orderchanges_row_shoppermessage, viewGroup, false) as ICChatMessageView), listener)
            CUSTOMER_MESSAGE_VIEWTYPE -> MessageViewHolder((layoutInflater.inflate(R.layout.ic__orderchanges_row_customermessage, viewGroup, false) as ICChatMessageView), listener)
            DIVIDER_VIEWTYPE -> DividerViewHolder(layoutInflater.inflate(R.layout.ic__orderchanges_row_divider, viewGroup, false) as TextView)
            // An empty view whose minimum height leaves room at the end of the list.
            FOOTER_VIEWTYPE -> {
                ILSimpleViewHolder(View(viewGroup.context).apply {
                    minimumHeight = chatFooterOffset
                })
            }
            else -> ILSimpleViewHolder(View(viewGroup.context))
        }
    }

    companion object {
        /**
         * These values are the ids returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val LOG_VIEWTYPE = 0
        private const val SHOPPER_MESSAGE_VIEWTYPE = 1
        private const val CUSTOMER_MESSAGE_VIEWTYPE = 2
        private const val DIVIDER_VIEWTYPE = 3
        private const val FOOTER_VIEWTYPE = 4
    }
}
