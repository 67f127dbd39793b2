/*
 * Measures how many fixed-width quick actions fit across the padded width, then lays out that many
 * views in a row and folds the rest into one overflow action built by the model. onMeasure
 * recomputes canFit only when the measured width changes, then posts a render of the stored
 * renderModel. render stores a new model and lays it out with the last canFit. Laying out reuses
 * QuickActionView children, adding or removing them at the end, rebuilds a ConstraintSet each time
 * and then binds each view to its action by index.
 */
package com.instacart.design.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.instacart.client.starmarket.R
import com.instacart.formula.Renderer

class QuickActionContainerView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    /**
     * Fixed width of one action; the fit count assumes every child takes exactly this much.
     */
    private val itemWidth = context.resources.getDimensionPixelSize(R.dimen.ds_quick_action_width)
    /**
     * Least spacing counted between neighbours when fitting; the chain may spread them wider.
     */
    private val minItemGap = context.resources.getDimensionPixelSize(R.dimen.ds_quick_action_gap)
    /**
     * Child views in row order; view i is bound to laid-out action i.
     */
    private var views = mutableListOf<QuickActionView>()
    /**
     * Width seen by the last measure pass; it starts at 0, so a first pass at zero width changes
     * nothing and canFit stays 0.
     */
    private var lastMeasure = 0
    /**
     * How many actions fit the current width; it stays 0 until a measure pass, so a render before
     * then draws nothing.
     */
    private var canFit = 0
    /**
     * Last model given to render, kept so that a width change can lay it out again.
     */
    var renderModel: QuickActions<*>? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val newMeasure = measuredWidth
        // The same width means the fit count and layout are unchanged, so repeated measure passes
        // skip the work.
        if (newMeasure == lastMeasure) {
            return
        }
        lastMeasure = newMeasure
        canFit = 0
        var maxWidth = newMeasure - paddingStart - paddingEnd
        // The loop tests only the width for the first item and width plus gap for each later one,
        // so a row exactly one item wide counts one.
        while (maxWidth >= if (canFit == 0) itemWidth else (itemWidth + minItemGap)) {
            // Example: 300 px inside the padding, 64 px items and a 16 px gap: 300-64=236,
            // -80=156, -80=76, and 76 < 80 stops the loop, so canFit is 3.
            maxWidth -= if (canFit == 0) itemWidth else (itemWidth + minItemGap)
            canFit++
        }

        // Adding views and applying constraints are deferred until after this measure pass instead
        // of running inside it; nothing is drawn if no model has been rendered yet.
        post {
            val model = renderModel
            if (model != null) {
                renderLaidOutActions(canFit to model)
            }
        }
    }

    /**
     * Takes the slot count and the model; with no slots it returns early and leaves the current
     * children as they are.
     */
    private val renderLaidOutActions = Renderer<Pair<Int, QuickActions<*>>> { (availableActionCount, model) ->
        if (availableActionCount == 0) {
            return@Renderer
        }

        var laidOutActions: List<QuickAction<*>> = emptyList()
        val alwaysOverflowActions = model.actions.filter { it.isAlwaysOverflow }
        val allButAlwaysOverflow = model.actions.filterNot { it.isAlwaysOverflow }

        // Overflow is needed when any action must always overflow or when the regular actions
        // outnumber the slots.
        val requiresOverflow = alwaysOverflowActions.isNotEmpty() || allButAlwaysOverflow.count() > availableActionCount
        if (!requiresOverflow) {
            laidOutActions = allButAlwaysOverflow
        } else {
            // One slot is kept for the overflow action, so at most slots-1 regular actions stay
            // visible.
            val firstActions = allButAlwaysOverflow.take(availableActionCount - 1)

            // Example: 5 regular actions and 3 slots: the first 2 stay, the last 3 go to overflow,
            // and the row shows 3 items.
            val extraActionCount = allButAlwaysOverflow.count() - firstActions.count()
            val extraActions = mutableListOf<QuickAction<*>>()
            if (extraActionCount > 0) {
                //This picks items to go to overflow, truncating the end of the list
                extraActions.addAll(allButAlwaysOverflow.takeLast(extraActionCount))
            }
            extraActions.addAll(alwaysOverflowActions)

            if (extraActions.isNotEmpty()) {
                //Keep the overflow items in their original order
                val orderedOverflow = model.actions.intersect(extraActions)
                @Suppress("UNCHECKED_CAST")
                val produceOverflowAction = model.produceOverflowAction as (List<QuickAction<*>>) -> QuickAction<*>
                laidOutActions = firstActions + produceOverflowAction(orderedOverflow.toList())
            } else {
                laidOutActions = extraActions
            }
        }

        // Children are reused and are added or removed at the end, so their count matches the
        // laid-out actions before binding.
        if (views.size != laidOutActions.size) {
            if (views.size > laidOutActions.size) {
                repeat(views.size - laidOutActions.size) {
                    removeView(views.removeLast())
                }
            } else if (views.size < laidOutActions.size) {
                repeat(laidOutActions.size - views.size) {
                    val newView = QuickActionView(context)
                    // Each child needs its own id so the ConstraintSet can refer to it.
                    newView.id = View.generateViewId()
                    addView(newView)
                    views.add(newView)
                }
            }
        }

        val set = ConstraintSet()
        // A single action is connected to all four sides of the parent, so it sits centred
        // horizontally, and a vertical bias of 0 keeps it at the top.
        if (views.size <= 1) {
            views.getOrNull(0)?.let {
                set.constrainHeight(it.id, ViewGroup.LayoutParams.WRAP_CONTENT)
                set.constrainWidth(it.id, ViewGroup.LayoutParams.WRAP_CONTENT)
                set.getConstraint(it.id).layout.verticalBias = 0f
                connectSideToParent(set, it.id, ConstraintSet.START)
                connectSideToParent(set, it.id, ConstraintSet.TOP)
                connectSideToParent(set, it.id, ConstraintSet.END)
                connectSideToParent(set, it.id, ConstraintSet.BOTTOM)
            }
        } else {
            //Chain the views horizontally across the parent
            val horizontalId = id

            val firstHorizontal = horizontalId
            val lastHorizontal = horizontalId

            // Ids in row order; chain[0] is the start of the chain.
            val chain = views.map { it.id }.toIntArray()

            if (chain.size < 2) {
                throw IllegalArgumentException("must have 2 or more widgets in a chain")
            }
            set.setHorizontalChainStyle(chain[0], ConstraintSet.CHAIN_SPREAD)
            //Chain should start at the left of the provided view
            set.connect(chain[0], ConstraintSet.START, firstHorizontal, ConstraintSet.START, -1)
            for (index in 1 until chain.size) {
                val left: Int = index - 1
                val right: Int = index

                set.connect(chain[right], ConstraintSet.START, chain[left], ConstraintSet.END, -1)
                // Both directions are connected so that ConstraintLayout treats the neighbours as
                // one chain, which CHAIN_SPREAD spaces evenly.
                set.connect(chain[left], ConstraintSet.END, chain[right], ConstraintSet.START, -1)
            }

            //Chain should end at the right of the provided view
            set.connect(chain[chain.size - 1], ConstraintSet.END, lastHorizontal, ConstraintSet.END, -1)

            views.forEach {
                set.constrainHeight(it.id, ViewGroup.LayoutParams.WRAP_CONTENT)
                set.constrainWidth(it.id, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Top and bottom connections plus a bias of 0 pin each child to the top edge.
                set.getConstraint(it.id).layout.verticalBias = 0f
                connectSideToParent(set, it.id, ConstraintSet.TOP)
                connectSideToParent(set, it.id, ConstraintSet.BOTTOM)
            }
        }

        // The set is rebuilt on every render, so links left from an earlier view count are not
        // carried over.
        set.applyTo(this)

        // laidOutActions and views have equal sizes here, so every index is valid.
        views.forEachIndexed { index, view ->
            view.bind(laidOutActions[index])
        }
    }

    /**
     * Links one side of a child to the same side of this container with no margin.
     */
    fun connectSideToParent(set: ConstraintSet, componentId: Int, side: Int) {
        set.connect(componentId, side, id, side, 0)
    }

    /**
     * Public entry point: stores the model and lays it out at once with the current fit count,
     * which is 0, and so draws nothing, until a measure pass has run.
     */
    val render = Renderer<QuickActions<*>> { model ->
        renderModel = model
        renderLaidOutActions(canFit to model)
    }
}
