/*
 * Draws one popup model into the simple popup view's widgets on each render. Render sets the
 * listener and tints the header, footer and body with the popup's background color. It then fills
 * the disclaimer, header image, link, message, title, dismiss button and main button, hiding the
 * parts that have no content. Colors from the model are parsed with the view's defaults as
 * fallback. Focus is requested on the title only once, when the root view is bound to its
 * lifecycle.
 */
package com.instacart.client.core.features.popup

import com.instacart.client.core.views.util.bindToLifecycle
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import coil.load
import com.instacart.client.api.images.ICBackendImage
import com.instacart.client.api.popup.ICPopupModel
import com.instacart.client.core.span.ICColor
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.views.util.requestInitialFocus
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILSpannedTextUtil

class ICPopupRenderView(
    val view: ICSimplePopupView
) : RenderView<ICPopupRenderModel> {

    init {
        // Focus is requested here rather than in render, so re-renders never move focus back to
        // the title.
        bindToLifecycle(view.rootView) {
            view.titleTextView.requestInitialFocus()
        }
    }

    override val render: Renderer<ICPopupRenderModel> = Renderer({ model: ICPopupRenderModel ->
        view.listener = model.listener

        val popup = model.popup
        val defaultBackgroundColor = view.defaultBackgroundColor
        val backgroundColorStr = popup.backgroundColor
        val backgroundColor = ICColorUtils.parse(backgroundColorStr, defaultBackgroundColor)
        // SRC_ATOP keeps the drawables' shape and alpha but replaces their color, so the header
        // and footer match the body background.
        val colorFilter = PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP)
        view.headerDrawable.setColorFilter(colorFilter)
        view.footerDrawable.setColorFilter(colorFilter)
        view.popupBodyView.setBackgroundColor(backgroundColor)
        val disclaimer = popup.disclaimer
        val disclaimerColor = popup.disclaimerColor
        val textColor = view.defaultTextColor
        val disclaimerView: TextView = view.disclaimerTextView
        ICPopupHelper.showText(disclaimerView, disclaimer, disclaimerColor, textColor)
        val localImage = popup.localImage
        // A local image wins over a backend image; when there is neither, the header image view is
        // left as it was.
        if (localImage != null) {
            // Scale the header to the dialog width, keeping the image's aspect ratio
            val localImageHeight = (view.dialogWidth * localImage.height / localImage.width).toInt()
            val imageView = view.headerImageView
            val params = imageView.layoutParams as ViewGroup.MarginLayoutParams
            // Layout params are reassigned only when the height differs, which avoids a new layout
            // pass on every render.
            if (localImageHeight != params.height) {
                params.height = localImageHeight
                imageView.layoutParams = params
            }
            view.headerImageView.load(localImage.resId)
        } else if (popup.image != ICBackendImage.EMPTY) {
            val backendImage = popup.image
            val imageHeight = (view.dialogWidth * backendImage.height / backendImage.width).toInt()
            val imageView2 = view.headerImageView
            val params = imageView2.layoutParams as ViewGroup.MarginLayoutParams
            if (imageHeight != params.height) {
                params.height = imageHeight
                imageView2.layoutParams = params
            }
            view.headerImageView.load(backendImage.url)
        }
        val link = popup.link
        // The link shows only when it is non-null and not the EMPTY placeholder; when it is
        // hidden, its text is not updated.
        val showLink = link != null && ICPopupModel.Link.EMPTY != link
        val linkView: TextView = view.linkTextView
        linkView.visibility = if (showLink) View.VISIBLE else View.GONE
        if (showLink) {
            val linkTitle = link!!.title
            val linkColor = ICColorUtils.parse(link.color, view.defaultTextColor)
            val linkSpan = ICSpan(ICSpanStyle(ICColor(linkColor), -1.0f, false, true))
            ICPopupHelper.showText(linkView, ILSpannedTextUtil.getSpannedTextBuilder(linkTitle, linkTitle, linkSpan))
        }
        val messageColor = popup.messageColor
        val message = popup.message
        val defaultTextColor = view.defaultTextColor
        val messageTextView: TextView = view.messageTextView
        ICPopupHelper.showText(messageTextView, message, messageColor, defaultTextColor)
        val title = popup.title
        val titleColor = popup.titleColor
        val titleTextView: TextView = view.titleTextView
        ICPopupHelper.showText(titleTextView, title, titleColor, view.defaultTextColor)
        val titleTv: TextView = view.titleTextView
        // The description is set even when the title is blank and its view is hidden.
        titleTv.contentDescription = titleTv.context.getString(R.string.ic__popup_title, title)

        val popupActions: ICPopupModel.Actions = popup.actions
        // The main button shows when either a main action or a main CTA is set.
        val hasMainButton = popup.actions.mainAction != ICPopupModel.Action.EMPTY ||
            popup.actions.mainCta != ICPopupModel.CTA.EMPTY
        val defaultActionColor = view.defaultActionColor
        val dismissAction = popupActions.dismissAction
        val dismissButton: TextView = view.dismissButton
        ICPopupHelper.showText(dismissButton, dismissAction.title, dismissAction.color, defaultActionColor)
        val gapFillerView = view.gapFillerView
        // The gap filler and the main button always have opposite visibility, so exactly one of
        // them is visible.
        gapFillerView.visibility = if (!hasMainButton) View.VISIBLE else View.GONE
        val mainButtonView: TextView = view.mainButton
        mainButtonView.visibility = if (!hasMainButton) View.GONE else View.VISIBLE
        if (hasMainButton) {
            val mainCta: ICPopupModel.CTA = popupActions.mainCta
            val mainAction: ICPopupModel.Action = popupActions.mainAction
            // A CTA takes precedence over the main action when both are set.
            if (mainCta != ICPopupModel.CTA.EMPTY) {
                ICPopupHelper.showText(mainButtonView, mainCta.title, "", defaultActionColor)
            } else if (mainAction != ICPopupModel.Action.EMPTY) {
                ICPopupHelper.showText(mainButtonView, mainAction.title, mainAction.color, defaultActionColor)
            }
        }
    }, null)
}
