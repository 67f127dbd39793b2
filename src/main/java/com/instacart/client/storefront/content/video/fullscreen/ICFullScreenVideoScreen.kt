/*
 * Binds the full-screen video layout to a render model. The constructor finds the toolbar and
 * video player, tints a back icon, and routes navigation taps to the activity's back press. It
 * also keeps the toolbar below the status bar through inset updates. Each render then points the
 * player at the model's URL and sets it playing.
 */
package com.instacart.client.storefront.content.video.fullscreen

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import com.instacart.client.core.views.util.getActivity
import androidx.core.content.ContextCompat
import com.instacart.client.core.ICViewProvider
import androidx.appcompat.widget.Toolbar
import com.instacart.client.starmarket.R
import com.instacart.client.video.ui.ICSimpleVideoPlayerView
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.view.insets.WindowInsetProvider
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

internal class ICFullScreenVideoScreen(
    override val rootView: View
) : RenderView<ICFullScreenVideoRenderModel>, ICViewProvider {

    private val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
    private val videoView: ICSimpleVideoPlayerView = rootView.findViewById(R.id.video_view)
    private val context = rootView.context

    init {
        // If the icon or its drawable is null, the toolbar gets no navigation icon. SRC_ATOP
        // paints the surface color over the icon's opaque pixels.
        val navIcon = ICNavigationIcon.BACK.icon?.toDrawable(context)?.apply {
            colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(context, R.color.ic__surface),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        toolbar.navigationIcon = navIcon
        toolbar.setNavigationOnClickListener {
            context.getActivity().onBackPressed()
        }
        // adjust the toolbar to offset the status bar height
        WindowInsetProvider.onInsetChanged(rootView) {
            val layoutParams = toolbar.layoutParams
            // The top margin tracks the status bar inset; an inset of 24px gives a topMargin of
            // 24. The params are reassigned and a relayout is requested so the change takes
            // effect.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = it.systemWindowInsetTop
            }
            toolbar.layoutParams = layoutParams
            rootView.requestLayout()
        }
    }

    /**
     * Every render reassigns the url and sets playing to true, even when the model has not
     * changed.
     */
    override val render: Renderer<ICFullScreenVideoRenderModel> = Renderer { model ->
        videoView.url = model.videoUrl
        videoView.playing = true
    }
}
