package com.instacart.client.receipt.orderchanges.chat

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.instacart.client.starmarket.R

/**
 * Chat footer: an optional info line above a row with the attach-image button, the message field
 * and the send button. Taps are reported to [listener].
 */
class ICChatControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface Listener {
        fun onChatSendMessageTapped(message: CharSequence)
        fun onChatAttachImageTapped()
    }

    var listener: Listener? = null

    private val extraInfoView = TextView(context)
    private val messageInput = EditText(context)
    private val attachButton = ImageButton(context)
    private val sendButton = ImageButton(context)

    init {
        orientation = VERTICAL
        extraInfoView.isVisible = false
        addView(extraInfoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        attachButton.setImageResource(R.drawable.ds_capture_photo)
        attachButton.setOnClickListener { listener?.onChatAttachImageTapped() }

        sendButton.setImageResource(R.drawable.ds_communications_send)
        sendButton.setOnClickListener {
            val message = messageInput.text?.toString().orEmpty()
            // Blank messages are not sent; a sent message clears the field.
            if (message.isNotBlank()) {
                listener?.onChatSendMessageTapped(message)
                messageInput.text = null
            }
        }

        val row = LinearLayout(context).apply {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        row.addView(attachButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        row.addView(messageInput, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(sendButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setChatEnabled(enabled: Boolean) {
        messageInput.isEnabled = enabled
        attachButton.isEnabled = enabled
        sendButton.isEnabled = enabled
    }

    /**
     * Shows the text above the message row; blank text hides the line.
     */
    fun setExtraInfo(text: CharSequence?) {
        extraInfoView.text = text
        extraInfoView.isVisible = !text.isNullOrBlank()
    }
}
