/*
 * A titled row of pills with a tappable label for the selected pill. The init block inflates the
 * internal layout into this view and finds its parts. bind then fills in the title and the label,
 * and hides the title group when the title is empty. It also makes the pill row match the model
 * list by reusing, adding or removing Pill children, and then binds each one.
 */
package com.instacart.design.selectors

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.instacart.client.starmarket.R

class PillsContainer : ConstraintLayout {
    constructor(context: Context) : super(context)

    @JvmField
    val titleGroupHeight = context.resources.getDimensionPixelSize(R.dimen.ds_pill_container_height)
    @JvmField
    val pillsGroupHeight = context.resources.getDimensionPixelSize(R.dimen.ds_pill_container_reduced_height)

    lateinit var title: TextView
    lateinit var selectedPill: TextView
    lateinit var pillContainer: LinearLayout
    lateinit var pillContainerParent: View
    lateinit var titleGroup: Group

    data class RenderModel(
        val pills: List<Pill.RenderModel>,
        val title: String,
        val selectedPillLabel: String,
        val onOpenSheetTap: (() -> Unit)?
    )

    init {
        inflate(context, R.layout.ds_internal_pill_container, this)

        title = findViewById(R.id.ds_pill_title)
        selectedPill = findViewById(R.id.ds_pill_selected_pill_name)
        pillContainer = findViewById(R.id.ds_pill_line_container)
        pillContainerParent = findViewById(R.id.ds_pill_line_container_parent)
        titleGroup = findViewById(R.id.expended_group)

        val background = AppCompatResources.getDrawable(context, R.drawable.ds_pill_container_background)
        /**
         * mutate gives this container its own drawable instance, so changes to it do not reach
         * other users of the same resource.
         */
        setBackground(background?.mutate())
    }

    /**
     * Shows the title and the selected pill's label, and one pill per model; a tap on the label
     * opens the sheet when the model has a handler for it.
     */
    fun bind(model: RenderModel) {
        title.text = model.title
        selectedPill.text = model.selectedPillLabel
        val onOpenSheetTap = model.onOpenSheetTap
        titleGroup.visibility = if (model.title.isEmpty()) View.GONE else View.VISIBLE
        // A null handler sets a null listener, which clears any listener left from an earlier
        // bind.
        selectedPill.setOnClickListener(onOpenSheetTap?.let { tap -> View.OnClickListener { tap() } })
        // Surplus pills are removed from the end, and then new ones are added, so existing views
        // are reused. For example, with 5 children and 3 models, indices 4 and 3 are removed and
        // indices 0 to 2 are bound again.
        while (pillContainer.childCount > model.pills.size) pillContainer.removeViewAt(pillContainer.childCount - 1)
        while (pillContainer.childCount < model.pills.size) pillContainer.addView(Pill(context))
        // The cast requires every child of the row to be a Pill.
        model.pills.forEachIndexed { index, pill -> (pillContainer.getChildAt(index) as Pill).bind(pill) }
    }
}
