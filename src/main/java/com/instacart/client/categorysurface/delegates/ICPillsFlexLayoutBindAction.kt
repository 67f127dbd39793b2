/*
 * Renders a pills row model into its ConstraintLayout root. Each call empties the root, then shows
 * one of two states. The loading state inflates a skeleton layout. The loaded state builds a Flow
 * helper and one generated Pill per render model, and the Flow wraps those pills onto chained,
 * left-packed rows.
 */
package com.instacart.client.categorysurface.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewbinding.ViewBinding
import arrow.core.Either
import com.instacart.client.categorysurface.databinding.IcPillsFlexLayoutBinding
import com.instacart.client.categorysurface.databinding.IcPillsFlexLayoutSkeletonBinding
import com.instacart.client.starmarket.R
import com.instacart.design.selectors.Pill

internal class ICPillsFlexLayoutBindAction(
    private val binding: ViewBinding,
) : (Any?) -> Unit {
    override fun invoke(model: Any?) {
        // These casts throw ClassCastException if the binding or model has another type; the view
        // factory pairs this action with an IcPillsFlexLayoutBinding.
        val b = binding as IcPillsFlexLayoutBinding
        val root = b.rootView
        model as ICPillsFlexLayoutRenderModel
        // Clearing first drops the previous bind's skeleton, Flow and pills, so views never pile
        // up when a row is rebound.
        root.removeAllViews()
        when (val pills = model.pills) {
            is Either.Left -> {
                // The skeleton is inflated with attachToRoot false, so it takes the root's layout
                // params but is only added by the addView call below.
                val skeletonRoot = LayoutInflater.from(root.context).inflate(R.layout.ic__pills_flex_layout_skeleton, root, false)
                val s = IcPillsFlexLayoutSkeletonBinding.bind(skeletonRoot)
                root.addView(s.rootView)
            }
            is Either.Right -> {
                val flow = Flow(root.context).apply {
                    id = View.generateViewId()
                    setWrapMode(Flow.WRAP_CHAIN)
                    setHorizontalStyle(Flow.CHAIN_PACKED)
                    setHorizontalAlign(Flow.HORIZONTAL_ALIGN_START)
                    setHorizontalBias(0f)
                    setVerticalGap(resources.getDimensionPixelSize(R.dimen.ic__pills_flex_layout_vertical_gap))
                    setHorizontalGap(resources.getDimensionPixelSize(R.dimen.ic__pills_flex_layout_horizontal_gap))
                    setOrientation(Flow.HORIZONTAL)
                    layoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }

                // Starts from the root's current constraints and pins the Flow's start, end and
                // bottom to the parent. Its top is left unconstrained.
                val constraint = ConstraintSet().apply {
                    clone(root)
                    clear(flow.id, ConstraintSet.BOTTOM)
                    clear(flow.id, ConstraintSet.START)
                    clear(flow.id, ConstraintSet.END)
                    connect(flow.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(flow.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    connect(flow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
                constraint.applyTo(root)
                root.addView(flow)

                // Ids are filled in list order, so the Flow places pills in model order; three
                // models fill indices 0, 1 and 2. An empty list leaves the Flow with no referenced
                // views.
                val ids = IntArray(pills.value.size)
                pills.value.forEachIndexed { index, renderModel ->
                    val pill = Pill(root.context).apply {
                        id = View.generateViewId()
                        bind(renderModel)
                    }
                    ids[index] = pill.id
                    root.addView(pill)
                }

                flow.referencedIds = ids
                // Posting defers the layout request to a later pass of the root's message queue,
                // after this bind has returned.
                root.post {
                    root.requestLayout()
                }
            }
        }
    }
}
