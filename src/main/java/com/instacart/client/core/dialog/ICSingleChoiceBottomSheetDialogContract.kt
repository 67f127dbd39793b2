/*
 * Builds a bottom-sheet dialog where the user picks one choice from a list and confirms it with a
 * single button. createComponent inflates the layout and wires a delegating adapter and a typed
 * diff manager to its recycler. It then returns the dialog, a renderer and a sheet-expanding hook
 * together as an ICDialogComponent. Each render call writes the model's title, subtitle,
 * cancelability, list items and button into views that are built only once.
 */
package com.instacart.client.core.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.views.util.showOrHide
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDivider
import com.instacart.client.ui.delegates.ICBottomSheetDialogSingleSelectAdapterDelegate
import com.instacart.client.ui.delegates.ICCoreDelegateFactory
import com.instacart.design.atoms.Dimension
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICSingleChoiceBottomSheetDialogContract(
    val coreDelegateFactory: ICCoreDelegateFactory
) : ICDialogContract<ICSingleChoiceBottomSheetDialogRenderModel> {

    override fun createComponent(context: Context): ICDialogComponent<ICSingleChoiceBottomSheetDialogRenderModel> {
        val view = View.inflate(context, R.layout.ic__single_choice_bottom_sheet, null)
        val container = view.findViewById<RecyclerView>(R.id.ic__container_view_recycler)
        val primaryButton = view.findViewById<Button>(R.id.ic__primary_button)
        val title = view.findViewById<TextView>(R.id.ic__title)
        val subtitle = view.findViewById<TextView>(R.id.ic__subtitle)
        val theAdapter = ICSimpleDelegatingAdapter()
        // One delegate is registered for each kind of item the render step builds: choice rows,
        // dividers and the bottom spacer.
        theAdapter.registerDelegate(ICBottomSheetDialogSingleSelectAdapterDelegate())
        theAdapter.registerDelegate(coreDelegateFactory.dividerDelegate())
        theAdapter.registerDelegate(ICSpaceAdapterDelegate())
        // Diffing is registered for ICIdentifiable items, which the choice models are, so rows are
        // matched by id across renders.
        val diffManager = ICTypedDiffManager.build {
            register(ICIdentifiable::class.java, ICIdentifiableDiffer)
        }

        container.layoutManager = ICLinearLayoutManager(context)
        container.adapter = theAdapter
        val dialog = ICRoundedBottomSheetDialog(context).also { dialog ->
            dialog.setContentView(view)
        }

        // Passed as onShow so the sheet is moved to the fully expanded state rather than being
        // left at its default position.
        val expandSheet: () -> Unit = {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        val renderView = object : RenderView<ICSingleChoiceBottomSheetDialogRenderModel> {
            override val render: Renderer<ICSingleChoiceBottomSheetDialogRenderModel> = Renderer { renderModel ->
                dialog.setCancelable(renderModel.isCancelable)
                title.showOrHide(renderModel.title)
                subtitle.showOrHide(renderModel.subtitle)

                // Choices separated by dividers, followed by a bottom spacer
                val items = mutableListOf<Any>()
                // With three choices the list becomes choice, divider, choice, divider, choice and
                // then the spacer, which is six items.
                renderModel.choices.forEachIndexed { index, item ->
                    items.add(item)
                    // Dividers go only between choices, never after the last one; each divider's
                    // id is built from the label of the choice above it.
                    if (index != renderModel.choices.lastIndex) {
                        items.add(
                            ICDivider(
                                "option-item-divider-${item.label}",
                                1,
                                startMargin = ILDisplayUtils.dpToPx(28),
                                endMargin = ILDisplayUtils.dpToPx(28)
                            )
                        )
                    }
                }
                items.add(
                    ICSpaceAdapterDelegate.RenderModel(
                        randomUUID(),
                        Dimension.Dp(0),
                        Dimension.Dp(28),
                        R.color.ic__transparent
                    )
                )
                // The adapter gets the diffed changes instead of a full replacement, so rows that
                // keep their id are updated in place.
                diffManager.applyChanges(theAdapter, items)

                renderModel.positiveButton.let { button ->
                    primaryButton.text = button.label
                    // The listener is set again on every render, so a click runs the onClick from
                    // the latest model and then dismisses the dialog.
                    primaryButton.setOnClickListener {
                        button.onClick.invoke()
                        dialog.dismiss()
                    }
                }
            }
        }
        return ICDialogComponent(
            dialog = dialog,
            renderView = renderView,
            onShow = expandSheet
        )
    }
}
