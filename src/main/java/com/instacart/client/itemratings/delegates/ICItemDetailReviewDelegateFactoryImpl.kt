/*
 * Builds the adapter delegate for review rows, where each review either shows in full or is
 * collapsed to a line cap with a show-all action. When collapsed, bind measures the text with a
 * StaticLayout at the view's width to decide whether the action is needed. If the view has not
 * finished layout, that measurement waits for the next layout pass. The click listener is rebound
 * on every bind.
 */
package com.instacart.client.itemratings.delegates

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.itemratings.impl.databinding.IcItemdetailReviewRowBinding

class ICItemDetailReviewDelegateFactoryImpl : ICItemDetailReviewDelegateFactory {
    override fun createDelegate(): ICAdapterDelegate<*, ICItemDetailReviewRenderModel> {
        val builder = ICAdapterDelegate.builder(ICItemDetailReviewRenderModel::class.java, null)
        builder.differ = null
        builder.spanCount = null
        builder.shouldCountForAccessibility = null
        return builder.build { arguments ->
            val binding =
                IcItemdetailReviewRowBinding.inflate(arguments.inflater, arguments.parent, false)
            ICViewInstance(
                binding.root,
                null,
                bind = { data: ICItemDetailReviewRenderModel ->
                    binding.review.setText(data.review)
                    data.showAllText?.let { binding.actionText.setText(it) }
                    if (data.showAll) {
                        // When expanded there is no line cap, so the action has nothing left to
                        // reveal.
                        binding.review.maxLines = Int.MAX_VALUE
                        binding.actionText.isVisible = false
                    } else {
                        // The action is set visible first and stays so until a measurement below
                        // hides it. In the deferred branch, that lasts until the next layout.
                        binding.review.maxLines = MAX_LINES
                        binding.actionText.isVisible = true
                        // The action is only needed when the review overflows the collapsed line limit
                        if (binding.review.isLaidOut && !binding.review.isLayoutRequested) {
                            // The text is wrapped at the current width. For example, 9 wrapped
                            // lines show the action and 4 lines hide it.
                            val lineCount = buildStaticLayout(
                                text = data.review,
                                width = binding.review.width,
                                paint = binding.review.paint
                            ).lineCount
                            binding.actionText.isVisible = lineCount > MAX_LINES
                        } else {

                            // Before layout the width may be zero or outdated, so measuring waits
                            // for the next layout and uses the width from then.
                            binding.review.doOnNextLayout { view ->
                                val lineCount = buildStaticLayout(
                                    text = data.review,
                                    width = view.width,
                                    paint = binding.review.paint
                                ).lineCount
                                binding.actionText.isVisible = lineCount > MAX_LINES
                            }
                        }
                    }
                    binding.actionText.setOnClickListener(data.onShowAll)
                }
            )
        }
    }
}

/**
 * The StaticLayout constructor is deprecated, hence the suppression. Null text counts as length 0,
 * with spacing multiplier 1, no extra spacing, and padding included.
 */
@Suppress("DEPRECATION")
private fun buildStaticLayout(text: String?, width: Int, paint: TextPaint): StaticLayout =
    StaticLayout(text, 0, (text ?: "").length, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true)

/**
 * This is the collapsed line cap. The action appears only when measured lines exceed it, so
 * exactly 6 lines hides it.
 */
private const val MAX_LINES = 6
