/*
 * Renders a horizontal row of pills from a model that holds either a list of pills or a single
 * Left item. bind turns the model into adapter items and pads the pills with spacers. It then
 * posts a scroll that centers a selected pill and applies the items.
 */
package com.instacart.design.organisms

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import arrow.core.Either

import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.design.atoms.Dimension
import com.instacart.design.delegates.ICPillInHorizontalListAdapterDelegate
import com.instacart.design.delegates.ICPillsHorizontalListRenderModel
import com.instacart.design.delegates.ICPillsRowSkeletonRenderModel
import com.instacart.design.selectors.Pill
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICPillsHorizontalList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private val adapter = ICSimpleDelegatingAdapter().apply {
        registerDelegate(ICPillInHorizontalListAdapterDelegate.Delegate())
        registerDelegate(ICPillsRowSkeletonRenderModel.Delegate())
        registerDelegate(ICSpaceAdapterDelegate(0))
    }
    private val linearLayoutManger = ICLinearLayoutManager(context, RecyclerView.HORIZONTAL)

    init {
        setLayoutManager(linearLayoutManger)
        setAdapter(adapter)
    }

    fun bind(model: ICPillsHorizontalListRenderModel) {
        // Example: three pills give seven items: spacer 12dp, pill, spacer 6dp, pill, spacer 6dp,
        // pill, spacer 12dp. An empty list gives no items, and a Left value becomes one item.
        val items = when (val pills = model.pills) {
            is Either.Right -> {
                // A spacer before every pill and one more after the last pill
                val pillsList = pills.value.mapIndexed { index, pill ->
                    listOfNotNull(
                        ICSpaceAdapterDelegate.RenderModel(
                            id = randomUUID(),
                            width = Dimension.Dp(if (index == 0) 12 else 6)
                        ),
                        pill,
                        if (index == pills.value.lastIndex) {
                            ICSpaceAdapterDelegate.RenderModel(
                                id = randomUUID(),
                                width = Dimension.Dp(12)
                            )
                        } else {
                            null
                        }
                    )
                }
                pillsList.flatten()
            }
            is Either.Left -> listOf(pills.value)
        }
        // The index comes from the new items. findViewByPosition reads the views laid out before
        // applyChanges, so the width is whatever view sits at that position now, or 0 if none.
        val selectedPillIndex = items.indexOfFirst { it is Pill.RenderModel && it.isSelected }
        if (selectedPillIndex >= 0) {
            val selectedPillWidth = linearLayoutManger.findViewByPosition(selectedPillIndex)?.width ?: 0
            // rootView is the topmost view of the hierarchy, not this list. A root width of 1080
            // and a pill width of 200 give an offset of 540 - 100 = 440.
            val listCenterPoint = rootView.width / 2
            val selectedPillCenterPost = listCenterPoint - (selectedPillWidth / 2)
            // Posted, so the scroll runs after bind returns and after applyChanges has received
            // the new items.
            rootView.post {
                linearLayoutManger.scrollToPositionWithOffset(selectedPillIndex, selectedPillCenterPost)
            }
        }
        adapter.applyChanges(items)
    }
}
