/*
 * Builds the bottom sheet that lists a recipe's nutrition facts. createComponent inflates the
 * layout, checks that its list and pull handle exist, wires an adapter to the list, shows the
 * dialog at once, and returns it with a render view. Each render then rebuilds the whole list from
 * the model: title, one row per fact, spacing, a close button and closing space.
 */
package com.instacart.client.recipes.recipedetails.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.recipes.recipedetails.delegates.ICNutritionFactDelegateFactory
import com.instacart.client.recipes.recipedetails.delegates.ICNutritionFactRenderModel
import com.instacart.client.recipes.recipedetails.delegates.ICPageButtonDelegateFactory
import com.instacart.client.recipes.recipedetails.delegates.ICPageButtonRenderModel
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.ResourceText
import com.instacart.design.molecules.Button
import com.instacart.design.molecules.Section
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

internal class ICRecipeNutritionFactsDialogContract : ICDialogContract<ICRecipeNutritionFactsDialogRenderModel> {
    override fun createComponent(context: Context): ICDialogComponent<ICRecipeNutritionFactsDialogRenderModel> {
        val view = LayoutInflater.from(context).inflate(R.layout.ic__recipe_nutrition_facts_sheet, null, false)

        // Both the list and the pull handle must be present in the inflated sheet layout
        var missingId = com.stripe.android.R.id.content
        // The list is kept for wiring below; if it is absent, control falls to the throw with the
        // list's id.
        val content = ViewBindings.findChildViewById<RecyclerView>(view, com.stripe.android.R.id.content)
        if (content != null) {
            // From here on, a failed lookup is reported as the missing pull handle rather than the
            // list.
            missingId = R.id.pull
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.pull) != null) {
                // The cast assumes the layout's root is a ConstraintLayout; any other root throws
                // ClassCastException.
                val root = view as ConstraintLayout

                // One delegate for each kind of row the render adds below: facts, title section,
                // spacers and the close button.
                val adapter = ICSimpleDelegatingAdapter.build(
                    ICNutritionFactDelegateFactory().createDelegate(),
                    ICSectionAdapterDelegate(),
                    ICSpaceAdapterDelegate(),
                    ICPageButtonDelegateFactory().createDelegate()
                )

                // Vertical and not reversed, so rows show in the order they are added.
                content.layoutManager = ICLinearLayoutManager(root.context, RecyclerView.VERTICAL, false)
                content.adapter = adapter

                // The dialog is shown before any model is rendered, so the list stays empty until
                // the first render.
                val dialog = RoundedBottomSheetDialog(context).apply {
                    setContentView(root)
                    show()
                }

                // The close button's click handler captures the dialog, so the dialog must be
                // built first.
                val renderView = object : RenderView<ICRecipeNutritionFactsDialogRenderModel> {
                    // Each model replaces the full list through applyChanges; nothing is appended.
                    override val render: Renderer<ICRecipeNutritionFactsDialogRenderModel> = Renderer.create { model ->
                        adapter.applyChanges(buildList {
                            add(
                                Section(
                                    model.title,
                                    R.style.ds_subtitle_large,
                                    model.title,
                                    Section.Spacing.CLASSIC
                                )
                            )
                            // Each fact is tagged with its position: facts [A, B] become rows with
                            // index 0 and 1. Empty facts leave only the title, spacers and button.
                            addAll(model.facts.mapIndexed { index, fact ->
                                ICNutritionFactRenderModel(index, fact)
                            })

                            // 34 dp of transparent space above the button; its id comes from
                            // randomUUID, so it changes on every render.
                            add(
                                ICSpaceAdapterDelegate.RenderModel(
                                    randomUUID(),
                                    Dimension.Dp(0),
                                    Dimension.Dp(34),
                                    R.color.ic__transparent
                                )
                            )

                            // A fixed id and secondary style; clicking it dismisses the same
                            // dialog this component returns.
                            add(ICPageButtonRenderModel(
                                id = "nutrition_close_button",
                                buttonText = ResourceText(R.string.ic__recipe_close_text),
                                style = Button.Style.SECONDARY,
                                onClick = {
                                    dialog.dismiss()
                                }
                            ))

                            add(
                                ICSpaceAdapterDelegate.RenderModel(
                                    randomUUID(),
                                    Dimension.Dp(0),
                                    Dimension.Dp(24),
                                    R.color.ic__transparent
                                )
                            )
                        })
                    }
                }

                return ICDialogComponent(dialog, renderView)
            }
        }
        // getResourceName turns missingId into its full resource name, so the message names the
        // absent view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
