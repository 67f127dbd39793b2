/*
 * Builds a RecyclerView adapter delegate that shows a home-modules row: a title with an optional
 * arrow button, an inner list of items, and up to two subtitles joined by a bullet. For each view
 * it creates, it makes one inner adapter and one view binding and sets up the divider and root
 * click listener once. After that, the bind lambda given to ICViewInstance runs for each model.
 * The root click listener and the bind lambda share a captured current model. Each subtitle slot
 * goes through addSubtitle, which shows plain text, tinted text with an icon, or nothing.
 */
package com.instacart.client.homemodules

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.homemodules.impl.R
import com.instacart.client.homemodules.impl.databinding.IcHomeModulesComponentViewBinding
import com.instacart.design.view.setOnClick
import com.instacart.formula.invoke

class ICHomeModulesAdapterDelegateFactoryImpl(
    val adapterFactory: ICHomeModulesAdapterFactory
) : ICHomeModulesAdapterDelegateFactory {

    /**
     * Models are compared with ICIdentifiableDiffer, and each run of the build lambda gets its own
     * adapter, binding and model holder.
     */
    fun createDelegate(): ICAdapterDelegate<*, ICHomeModulesRenderModel> {
        return ICAdapterDelegate.builder<ICHomeModulesRenderModel>(differ = ICIdentifiableDiffer).build { args ->
            val adapter = adapterFactory.createAdapter()
            // Latest bound model, read by the click listener on the root view.
            var currentModel: ICHomeModulesRenderModel? = null
            val binding = IcHomeModulesComponentViewBinding.inflate(args.inflater, args.parent, false)
            // Layout text colors, restored before each bind so a plain subtitle drops an earlier tint.
            val defaultSubtitleColors = binding.subtitle.textColors
            val defaultAdditionalSubtitleColors = binding.additionalSubtitle.textColors
            binding.run {
                recyclerView.adapter = adapter
                recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.HORIZONTAL).apply {
                    // The non-null assertion throws if the divider drawable cannot be loaded.
                    setDrawable(AppCompatResources.getDrawable(recyclerView.context, R.drawable.ic__home_modules_item_divider)!!)
                })
                root.setOnClick {
                    // Before the first bind, or when titleButton is null, the tap does nothing.
                    currentModel?.titleButton?.onTap?.invoke()
                }
            }
            ICViewInstance(binding.root, null) { model: ICHomeModulesRenderModel ->
                binding.run {
                    currentModel = model
                    title.setText(model.title)

                    // The arrow shows only when there is a title button, and its content
                    // description becomes null otherwise.
                    arrowButton.setVisibility(if (model.titleButton != null) View.VISIBLE else View.GONE)
                    arrowButton.setContentDescription(model.titleButton?.contentDescription)

                    adapter.applyChanges(model.items)

                    // A TextWithIcon bind overrides this color, so a recycled view moving to a
                    // Text subtitle gets its layout color back here.
                    subtitle.setTextColor(defaultSubtitleColors)
                    addSubtitle(model.subtitle, subtitle, subtitleIcon)

                    // The bullet depends only on both subtitles being non-null, not on their kind.
                    bullet.setVisibility(
                        if (model.additionalSubtitle != null && model.subtitle != null) View.VISIBLE else View.GONE
                    )

                    additionalSubtitle.setTextColor(defaultAdditionalSubtitleColors)
                    addSubtitle(model.additionalSubtitle, additionalSubtitle, additionalSubtitleIcon)
                }
            }
        }
    }

    /**
     * Every branch sets the visibility of both the text and the icon view, so a reused view keeps
     * no stale state.
     */
    private fun addSubtitle(subtitle: ICHomeModulesRenderModel.Subtitle?, view: TextView, iconView: ImageView) {
        when {
            subtitle is ICHomeModulesRenderModel.Subtitle.Text -> {
                view.setVisibility(View.VISIBLE)
                iconView.setVisibility(View.GONE)
                view.setText(subtitle.text)
            }
            subtitle is ICHomeModulesRenderModel.Subtitle.TextWithIcon -> {
                view.setVisibility(View.VISIBLE)
                iconView.setVisibility(View.VISIBLE)
                view.setText(subtitle.text)
                // The color is resolved against the text view and is used both for the text and as
                // the icon tint.
                val tintColor = subtitle.color.value(view)
                view.setTextColor(tintColor)

                val icon = ContextCompat.getDrawable(iconView.context, subtitle.icon.resId)
                if (icon != null) {
                    icon.setTint(tintColor)
                    iconView.setImageDrawable(icon)
                }
            }
            else -> {
                view.setVisibility(View.GONE)
                iconView.setVisibility(View.GONE)
            }
        }
    }
}
