package com.instacart.client.deliveryhandoff.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.recycler.ICBindingAdapterDelegate
import com.instacart.client.core.recycler.ICBindingViewHolder
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.span.setFormattedTexts
import com.instacart.client.deliveryhandoff.databinding.IcModuleRowContactlessConsultationBinding
import com.instacart.client.logging.ICLog
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.snacks.component.RadioButton

class ICContactlessConsultationRowDelegate : ICBindingAdapterDelegate<IcModuleRowContactlessConsultationBinding, ICContactlessConsultationRowDelegate.ViewHolder, Any>() {

    data class RenderModel(
        override val id: String,
        val options: List<Option>,
        val onClicked: (Option) -> Unit
    ) : ICIdentifiable, ICUsesCustomPayload

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun itemDiffer(): ICDiffer<*> = ICIdentifiableDiffer

    override fun onCreate(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
        val binding = IcModuleRowContactlessConsultationBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(binding: IcModuleRowContactlessConsultationBinding) : ICBindingViewHolder<IcModuleRowContactlessConsultationBinding, Any>(binding) {
        /**
         * Maps each generated view id to its option, so the checked-change listener can turn a
         * checked id back into an option. It is refreshed on every bind.
         */
        val viewMap = mutableMapOf<Int, Option>()
        override fun bind(model: Any, position: Int, payloads: List<Any>) {
            val castedModel = model as RenderModel
            val binding = binding as IcModuleRowContactlessConsultationBinding
            //On rebinds we set this to null and re-add it later
            binding.icContactlessConsultationOptionGroup.setOnCheckedChangeListener(null)
            val group = binding.icContactlessConsultationOptionGroup
            // When the option count is unchanged, the existing buttons are reused by position and
            // only their checked state, text and id map entries are updated. This keeps view ids
            // stable.
            if (group.childCount == castedModel.options.size) {
                castedModel.options.forEachIndexed { index, option ->
                    val child = group.getChildAt(index) as RadioButton
                    applyOptionModel(child, option)
                    viewMap[child.id] = option
                }
            } else {
                // The map is cleared together with the views, so ids of removed buttons can never
                // resolve to an option.
                group.removeAllViews()
                viewMap.clear()
                castedModel.options.forEach { option ->
                    val id = View.generateViewId()
                    // inflated against the group so the button gets the group's layout params
                    val radioButton = LayoutInflater.from(binding.rootView.context)
                        .inflate(R.layout.ic__view_contactless_single_select, binding.icContactlessConsultationOptionGroup, false).also {
                            it.id = id
                        } as RadioButton
                    applyOptionModel(radioButton, option)
                    viewMap[id] = option
                    group.addView(radioButton)
                }
            }
            //Prevents firing on rebinds
            binding.icContactlessConsultationOptionGroup.setOnCheckedChangeListener { _, checkedId ->
                viewMap[checkedId]?.let {
                    // Invokes the current model's callback; the listener is re-registered on every
                    // bind, so it never calls a stale model.
                    castedModel.onClicked.invoke(it)
                } ?: ICLog.w("No option found for given id")
            }
        }

        fun applyOptionModel(radioButton: RadioButton, option: Option) {
            // A null selection counts as unchecked.
            radioButton.isChecked = option.isSelected ?: false
            radioButton.setFormattedTexts(
                option.text,
                semanticColors = true
            )
        }
    }

    /**
     * Only text and isSelected are applied to the view; serverValue is carried through to
     * onClicked.
     */
    data class Option(
        val serverValue: String,
        val text: List<ICFormattedText>,
        val isSelected: Boolean?,
    )
}
