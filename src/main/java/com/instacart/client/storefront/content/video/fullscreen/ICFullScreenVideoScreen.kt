package com.instacart.client.storefront.content.video.fullscreen

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import com.instacart.client.core.views.util.getActivity
import androidx.core.content.ContextCompat
import com.google.firebase.ml.vision.label.zzd
import com.instacart.client.core.ICViewProvider
import com.instacart.client.order.cancelation.databinding.IcCancelationSurveyRowRadioBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.view.insets.WindowInsetProvider
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

internal class ICFullScreenVideoScreen(
    override val rootView: View
) : RenderView<ICFullScreenVideoRenderModel>, ICViewProvider {

    private val binding: IcCancelationSurveyRowRadioBinding = IcCancelationSurveyRowRadioBinding.bind(rootView)
    private val context = rootView.context

    init {
        val navIcon = ICNavigationIcon.BACK.icon?.toDrawable(context)?.apply {
            colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(context, R.color.ic__surface),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        binding.icSurveyChoice.navigationIcon = navIcon
        // Back navigation goes through the activity's back handling rather than calling onClose.
        zzd.setOnNavigationClickListener(binding.icSurveyChoice) {
            context.getActivity().onBackPressed()
        }
        // adjust the toolbar to offset the status bar height
        WindowInsetProvider.onInsetChanged(binding.root) {
            val layoutParams = binding.icSurveyChoice.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // The inset is applied only when the params support margins. Otherwise the params
                // are reassigned unchanged.
                layoutParams.topMargin = it.systemWindowInsetTop
            }
            // Reassigning the params and requesting layout make the new margin take effect.
            binding.icSurveyChoice.layoutParams = layoutParams
            binding.root.requestLayout()
        }
    }

    /**
     * Each render sets the url again and starts playback, whether or not the url has changed.
     */
    override val render: Renderer<ICFullScreenVideoRenderModel> = Renderer { model ->
        binding.icSurveyChoiceRoot.setUrl(
            uri = model.videoUrl
        )
        binding.icSurveyChoiceRoot.setPlaying(true)
    }
}
