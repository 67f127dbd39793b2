/*
 * Builds a recycler adapter delegate that inflates the slim text banner layout and binds an
 * ICSlimTextBannerRenderModel to it. createDelegate hands InflateBanner to the builder, and each
 * inflation pairs a new view binding with a BindModel that holds it. On every bind, BindModel sets
 * the colors, texts and click listeners and then reports the banner as viewed. Each color goes
 * through sanitizeColor, which falls back to a theme color resource.
 */
package com.instacart.client.ui.slimbanner

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICContexts
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.starmarket.R
import com.instacart.client.ui.slimbanner.databinding.IcSlimTextBannerBinding

class ICSlimTextBannerDelegateFactoryImpl : ICSlimTextBannerDelegateFactory {

    /**
     * Each call builds a new delegate, and InflateBanner keeps this factory so the bind step can
     * reach sanitizeColor.
     */
    override fun createDelegate(): ICAdapterDelegate<*, ICSlimTextBannerRenderModel> =
        ICAdapterDelegate.builder<ICSlimTextBannerRenderModel>().build(InflateBanner(this))

    // Server-provided colors are ignored in dark mode; the theme color is used instead.
    private fun sanitizeColor(context: Context, @ColorRes defaultColor: Int, serverColor: Int?): Int {
        // A non-null server color in light mode is returned as is, while null in light mode, or
        // any value in dark mode, resolves defaultColor through the context.
        return if (!ICContexts.isAppInDarkMode(context) && serverColor != null) {
            serverColor
        } else {
            ContextCompat.getColor(context, defaultColor)
        }
    }

    private class InflateBanner(
        private val impl: ICSlimTextBannerDelegateFactoryImpl
    ) : (ICViewArguments) -> ICViewInstance<ICSlimTextBannerRenderModel> {

        override fun invoke(build: ICViewArguments): ICViewInstance<ICSlimTextBannerRenderModel> {
            // Passing false leaves attaching the view to the recycler.
            val binding = IcSlimTextBannerBinding.inflate(build.inflater, build.parent, false)
            return ICViewInstance<ICSlimTextBannerRenderModel>(
                view = binding.root,
                null,
                bind = BindModel(binding, impl)
            )
        }
    }

    private class BindAction(
        private val action: (binding: ViewBinding) -> Unit,
        private val binding: ViewBinding
    ) : () -> Unit {

        override fun invoke() {
            action.invoke(binding)
        }
    }

    private class BindModel(
        private val binding: ViewBinding,
        private val impl: ICSlimTextBannerDelegateFactoryImpl
    ) : (ICSlimTextBannerRenderModel) -> Unit {

        /**
         * The cast holds because InflateBanner is the only place that creates a BindModel.
         * Recycled views are rebound, so every field and listener is set again here.
         */
        override fun invoke(model: ICSlimTextBannerRenderModel): Unit = (binding as IcSlimTextBannerBinding).run {
            val context = rootView.context
            rootView.setBackgroundColor(impl.sanitizeColor(context, R.color.ds_brand_secondary_light, model.backgroundColor))
            body.text = model.body
            body.setTextColor(impl.sanitizeColor(context, R.color.ds_brand_secondary_dark, model.bodyColor))
            cta.text = model.cta
            cta.setTextColor(impl.sanitizeColor(context, R.color.ds_brand_highlight_dark, model.ctaColor))
            cta.setOnClickListener(CtaClickListener(model))

            // A null, empty or whitespace-only secondaryCta hides both the bullet and the
            // secondary link. Otherwise it gets ctaColor, like the main link.
            val hasSecondaryCta = model.secondaryCta?.isNotBlank() == true
            bullet.isVisible = hasSecondaryCta
            secondaryCta.isVisible = hasSecondaryCta
            if (hasSecondaryCta) {
                secondaryCta.text = model.secondaryCta
                secondaryCta.setTextColor(impl.sanitizeColor(context, R.color.ds_brand_highlight_dark, model.ctaColor))
                secondaryCta.setOnClickListener(SecondaryCtaClickListener(model))
            }
            // This runs on every bind, so rebinding the same model calls it again.
            model.onBannerViewed.invoke()
        }
    }

    /**
     * Holds the model from the bind that set it, and the next bind replaces it.
     */
    private class CtaClickListener(private val model: ICSlimTextBannerRenderModel) : View.OnClickListener {
        override fun onClick(v: View?) {
            model.onCtaClicked.invoke()
        }
    }

    private class SecondaryCtaClickListener(private val model: ICSlimTextBannerRenderModel) : View.OnClickListener {
        override fun onClick(v: View?) {
            model.onSecondaryCtaClicked.invoke()
        }
    }
}
