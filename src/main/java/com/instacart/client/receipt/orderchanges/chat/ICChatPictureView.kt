/*
 * Full-screen viewer for a single chat picture, with a toolbar whose up action is forwarded to a
 * Listener. setPictureUrl shows a progress bar, then loads the URL with rounded corners and hides
 * the progress bar when the load succeeds or fails.
 */
package com.instacart.client.receipt.orderchanges.chat

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.instacart.client.configuration.styles.setUp
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.ICRestrictedImageTransformation

class ICChatPictureView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val pictureView: ImageView by bindView(R.id.ic__orderchanges_image_picture)
    private val progressBar: ProgressBar by bindView(R.id.ic__orderchanges_progress_network)
    private val toolbar: Toolbar by bindView(R.id.ic__orderchanges_toolbar)

    /**
     * Built without size arguments, so only the corner radius shared with chat rows is configured
     * here.
     */
    private val imageTransformation: ICRestrictedImageTransformation = ICRestrictedImageTransformation().apply {
        val radius = resources.getDimensionPixelSize(R.dimen.ic__orderchanges_radius_chatimage)
        cornerRadius = radius
    }

    private var listener: Listener? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The listener is read when up is pressed, so setListener may be called after inflation.
        toolbar.setUp {
            listener?.onUpSelected()
        }
    }


    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setPictureUrl(url: String) {
        // Progress stays visible until one of the load callbacks below hides it.
        progressBar.visibility = View.VISIBLE

        pictureView.load(url) {
            transformations(imageTransformation)
            listener(onStart = {},
                     onError = { _, _ -> progressBar.visibility = View.GONE },
                     onSuccess = { _, _ -> progressBar.visibility = View.GONE },
                     onCancel = { })
        }
    }


    interface Listener {
        fun onUpSelected()
    }
}
