/*
 * Binds an ICImageModalDialogRenderModel to the inflated image modal layout. The renderer sets the
 * title, joins the message paragraphs, loads the image, draws a rounded surface background and
 * shows or hides the confirm button. The view fields are public so the dialog contract can read
 * the title and message views for accessibility focus.
 */
package com.instacart.client.core.dialog

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.instacart.client.images.load
import com.google.android.material.button.MaterialButton
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.dpToPx
import com.instacart.client.core.getFontCompat
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Text
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.client.core.views.setRoundBackground

class ICImageModalViewComponent(override val rootView: View) : ICViewProvider, RenderView<ICImageModalDialogRenderModel> {

    val confirmButton: MaterialButton = rootView.findViewById(R.id.ic__core_button_confirm)
    val imageView: ImageView = rootView.findViewById(R.id.ic__core_dialog_image)
    val messageView: TextView = rootView.findViewById(R.id.ic__core_text_dialogmessage)
    val dialogTitleView: TextView = rootView.findViewById(R.id.ic__core_text_dialogtitle)

    override val render: Renderer<ICImageModalDialogRenderModel> = Renderer {
        dialogTitleView.text = it.title.asText(dialogTitleView)
        // The title is hidden only when it equals Text.EMPTY, as it does in the no-arg render
        // model.
        dialogTitleView.isVisible = it.title != Text.EMPTY
        dialogTitleView.typeface = rootView.context.getFontCompat(R.font.ds_semibold)

        if (it.formattedMessage.isNotEmpty()) {
            // Each formatted message goes on its own line
            val builder = SpannableStringBuilder()
            for (text in it.formattedMessage) {
                // A newline goes only before text that follows existing content, so entries A and
                // B give A, a newline, then B, with no trailing break.
                if (builder.isNotEmpty()) {
                    builder.append("\n")
                }
                builder.append(text.toCharSequence(rootView.context))
            }
            messageView.text = builder
        }

        // The image's alt text becomes the content description that screen readers announce.
        imageView.contentDescription = it.imageModel.alt
        imageView.load(it.imageModel)

        rootView.setRoundBackground(R.color.ic__surface, 8.dpToPx())

        val positiveButton = it.positiveButton
        // With no positiveButton, the button is hidden, gets empty text and is given a null click
        // action.
        confirmButton.isVisible = positiveButton != null
        confirmButton.text = (positiveButton?.label ?: Text.EMPTY).asText(confirmButton)
        confirmButton.setOnClickListener(positiveButton?.onClick)
    }
}
