/*
 * Builds the item-variant picker model from the formula's input and state. When the input has no
 * variant group id, evaluate returns an empty model and declares no fetch. Otherwise it emits a
 * header row for each section of the loaded group, plus a thumbnail row for each section that is
 * not a dropdown. While a dropdown section is stored in state, it also emits a selection sheet. On
 * evaluation with no raw group it subscribes to getVariants and stores both the raw group and its
 * item-mapped form. Thumbnail and sheet taps both go through updateSelection, which remaps the
 * stored raw group locally, so it needs the fetch to have finished first.
 */
package com.instacart.client.itemvariants

import arrow.core.Option
import arrow.core.toOption
import androidx.collection.ArrayMap
import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.func.noOp
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.itemvariants.delegates.ICItemVariantThumbnailRenderModel
import com.instacart.client.itemvariants.delegates.ICItemVariantThumbnailRowRenderModel
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.IconResourceImpl
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.selection.SelectionSheet
import com.instacart.design.sheet.selection.SelectionSheetBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream

class ICItemVariantsFormulaImpl(
    val resourceLocator: ICResourceLocator,
    val variantUseCase: ICItemVariantUseCase,
    val analyticsTracker: ICItemVariantAnalytics,
    val configurationFormula: ICLoggedInConfigurationFormula
) : Formula<ICItemVariantsFormula.Input, ICItemVariantsFormulaImpl.State, ICItemVariantsRenderModel>(),
    ICItemVariantsFormula {

    /**
     * State starts with only the input's item id and no loaded group. After that, the item id
     * changes only through updateSelection.
     */
    override fun initialState(input: ICItemVariantsFormula.Input) = State(input.itemId)

    override fun Snapshot<ICItemVariantsFormula.Input, State>.evaluate(): Evaluation<ICItemVariantsRenderModel> {
        val variantGroupId = input.variantGroupId

        // Returning here also skips the updates block below, so a missing group id never triggers
        // a fetch.
        if (variantGroupId == null) {
            return Evaluation(ICItemVariantsRenderModel.EMPTY)
        }

        val config = context.child(configurationFormula).value
        // A null config or a missing flag both count as disabled, which routes selections to the
        // legacy-id callback.
        val variantAsyncReloadEnabled = config?.featureFlagsV3?.isVariantAsyncReloadEnabled == true
        val renderItems = mutableListOf<Any>()
        val variantGroupForItemId = state.variantGroupForItemId
        // Stays null until the fetch result is stored, so the first evaluations render no rows.
        val sections = variantGroupForItemId?.variantSections

        sections?.forEach { section ->
            val sectionId = section.id
            val row = RowBuilder(
                R.style.ds_body_large_1,
                R.style.ds_body_large_2,
                R.style.ds_body_medium_2,
                TextColor.PRIMARY
            )
            // The trailing text is the label of the first selected option, or an empty string when
            // no option in the section is selected.
            row.leading(
                label = section.title,
                remaining = section.options.firstOrNull { it.selected }?.label.orEmpty(),
                option = null,
                contentDescription = null
            )
            val sectionType = section.sectionType
            // Only dropdown sections get the chevron. Tapping it stores the section in state, and
            // the next evaluation turns that section into the selection sheet.
            if (sectionType == ICVariantSectionType.Dropdown) {
                val icon = IconResourceImpl(R.drawable.ds_chevron_down)
                row.trailing(
                    text = null,
                    contentDescription = null,
                    option = Row.TrailingOption.Icon(
                        icon = icon,
                        onSelected = context.callback("sheet selection ${section.id}") {
                            transition(state.copy(sectionForDialog = section))
                        }
                    )
                )
            }
            renderItems.add(row.build(sectionId))

            if (sectionType != ICVariantSectionType.Dropdown) {
                // ImageRow maps to IMAGE. Every other non-dropdown type falls through to SWATCH.
                val thumbnailType = if (sectionType == ICVariantSectionType.ImageRow) {
                    ICItemVariantThumbnailRenderModel.ICThumbnailType.IMAGE
                } else {
                    ICItemVariantThumbnailRenderModel.ICThumbnailType.SWATCH
                }

                // The thumbnail id is the option value, and a missing image falls back to EMPTY.
                // The callback is keyed by the option itself so each thumbnail keeps a separate
                // handler.
                fun thumbnail(variantOption: ICItemVariantOption, imageValue: String) = ICItemVariantThumbnailRenderModel(
                    id = imageValue,
                    image = variantOption.imageModel ?: ICImageModel.EMPTY,
                    selected = variantOption.selected,
                    available = variantOption.available,
                    type = thumbnailType,
                    onSelected = context.callback(variantOption) {
                        updateSelection(
                            VariantSelection(section.id, variantOption.value, variantOption.legacyItemId, variantOption.option, variantOption.itemData),
                            variantAsyncReloadEnabled
                        )
                    },
                    itemName = variantOption.itemName
                )

                // Options are shown in the order the section lists them, including unavailable
                // ones, which are marked through the available flag.
                val variantOptions = section.options

                renderItems.add(
                    ICItemVariantThumbnailRowRenderModel(
                        id = section.id,
                        thumbnails = variantOptions.map { o -> thumbnail(o, o.value) }
                    )
                )
            }
        }


        val renderModel: ICDialogRenderModel<SelectionSheet>
        val variantSection = state.sectionForDialog

        // The sheet is built from the section object stored when it was opened, not from the
        // freshly mapped sections above.
        if (variantSection != null) {
            // Used both as the close action and as the dismiss callback, so closing by button or by
            // hiding the sheet both clear the dialog state.
            val onCloseDialog = context.callback { transition(state.copy(sectionForDialog = null)) }
            // Each option becomes a sheet entry labelled with its label. It is enabled only when
            // the option is available.
            val sectionOptions = variantSection.options.map { variant ->
                SelectionSheet.Selection(
                    label = Label(
                        text = Text.value(variant.label),
                        contentDescription = Text.value(variant.label)
                    ),
                    image = null,
                    isSelected = variant.selected,
                    isEnabled = variant.available,
                    onItemSelected = context.callback(variant) {
                        // Same path as a thumbnail tap. A successful selection also clears
                        // sectionForDialog, which closes the sheet.
                        updateSelection(
                            VariantSelection(variantSection.id, variant.value, variant.legacyItemId, variant.option, variant.itemData),
                            variantAsyncReloadEnabled
                        )
                    }
                )
            }
            val sheet = SelectionSheetBuilder().apply {
                selectionItems = sectionOptions
                // The close label text doubles as its content description.
                closeLabel = resourceLocator.getString(R.string.il__text_close).let {
                    Label(
                        text = Text.value(it),
                        contentDescription = Text.value(it)
                    )
                }
                closeAction = onCloseDialog
            }.build()
            renderModel = ICDialogRenderModel.Shown(
                state = sheet,
                onDialogDismissedByUser = onCloseDialog
            )
        } else {
            // With no open section, the dialog model is None, so no sheet is shown.
            renderModel = ICDialogRenderModel.None
        }

        val evaluation = Evaluation(
            output = ICItemVariantsRenderModel(renderItems, renderModel),
            updates = context.updates {
                // the variant group hasn't been loaded yet, so fetch it.
                if (state.rawVariantGroup.isEmpty()) {
                    // Errors are turned into an empty Option, so a failed request reaches the
                    // handler as a value rather than terminating the stream with an error.
                    events(
                        RxStream.fromObservable {
                            variantUseCase
                                .getVariants(input.cacheKey, input.variantGroupId.orEmpty())
                                .map { it.toOption() }
                                .onErrorReturnItem(Option.empty())
                        }
                    ) {
                        // The raw result is mapped against the input's item id. When the result is
                        // empty, both stored fields reflect the failure.
                        val variantGroup = variantUseCase.mapForCurrentItem(input.itemId, it)

                        transition(
                            state.copy(
                                variantGroupForItemId = variantGroup,
                                rawVariantGroup = it
                            )
                        ) {
                            // An empty result here means the request failed; it is logged after the
                            // state is stored.
                            val showError = it.isEmpty()
                            if (showError) {
                                ICLog.e("Variant group ${input.variantGroupId} could not be loaded")
                            }
                        }
                    }
                }
            }
        )

        return evaluation
    }

    private fun TransitionContext<ICItemVariantsFormula.Input, State>.updateSelection(
        variantSelection: VariantSelection,
        isEagerReloadEnabled: Boolean
    ): Transition.Result<State> {
        // A selection is handled in three cases: a missing legacy id, the id already shown, or a
        // different item. Only the last one changes state.
        return if (variantSelection.legacyItemId == null) {
            // there was an issue getting a legacy id for this option selection
            ICLog.e("Variant selected without legacyItemId. VariantGroup ${variantSelection.variantGroup}. DimensionId/Value ${variantSelection.option.dimensionId}/${variantSelection.option.dimensionValue} ")
            // none() leaves state untouched and runs no analytics or input callbacks.
            none()
        } else if (variantSelection.legacyItemId == state.itemId) {
            // no-op since the user selected the option that's already selected.
            none()
        } else {
            // The new item's view comes from the already-loaded raw group, so switching variants
            // makes no new request. If the raw group is empty, the mapping receives that empty
            // value.
            val selection = variantUseCase.mapForCurrentItem(variantSelection.legacyItemId, state.rawVariantGroup)
            transition(
                state.copy(
                    itemId = variantSelection.legacyItemId,
                    variantGroupForItemId = selection,
                    sectionForDialog = null
                )
            ) {
                // Tracking and the callbacks run as the transition's effect, after the new item id
                // and group are stored.
                analyticsTracker.trackVariantSelectionEvent(input.variantGroupId, input.productFlow, input.trackingParams, variantSelection)

                // The eager path needs both the flag and inline item data. For example, with the
                // flag on but itemData null, onVariantSelected gets the legacy id instead.
                if (isEagerReloadEnabled && variantSelection.itemData != null) {
                    input.onEagerVariantSelected(variantSelection.itemData)
                } else {
                    input.onVariantSelected(variantSelection.legacyItemId)
                }
            }
        }
    }

    /**
     * Collects everything updateSelection and the tracker need from one tapped option: the section
     * id, the option value, the target item id, the sorted option and any inline item data.
     */
    data class VariantSelection(
        val variantGroup: String,
        val variantId: String,
        val legacyItemId: String?,
        val option: ItemVariantGroupQuery.SortedOption,
        val itemData: ItemData?
    )

    /**
     * variantGroupForItemId is derived from rawVariantGroup and itemId, so both are updated
     * together wherever either changes. sectionForDialog being non-null means the selection sheet
     * is open.
     */
    data class State(
        val itemId: String,
        val variantGroupForItemId: ICItemVariantGroup? = null,
        val rawVariantGroup: Option<ItemVariantGroupQuery.ItemVariantGroup> = Option.empty(),
        val sectionForDialog: ICVariantSection? = null
    )
}

/**
 * Tracks a picked variant under its option's click event; options without one are not tracked.
 * The input's tracking params are merged with the group and the picked dimension value.
 */
private fun ICItemVariantAnalytics.trackVariantSelectionEvent(
    variantGroupId: String?,
    productFlow: String,
    trackingParams: Map<String, Any>,
    selection: ICItemVariantsFormulaImpl.VariantSelection
) {
    // Options whose view section has no click tracking event are dropped here, before any
    // properties are built.
    val eventName = selection.option.viewSection.clickTrackingEvent?.name ?: return
    val properties = ArrayMap<String, Any>()
    // The group id is added only when present. The dimension id and value are always sent.
    variantGroupId?.let { properties["item_variant_group_id"] = it }
    properties["dimension_id"] = selection.option.dimensionId
    properties["dimension_value"] = selection.option.dimensionValue
    // The input's tracking params are the base, and the three selection properties are merged into
    // them.
    val params = ICTrackingParamMerger(ICTrackingParams(trackingParams))
        .merge(ICTrackingParams.create(properties))
        .params
    // The product flow from the input, the option's event name and the merged params make up the
    // V3 event.
    analyticsTracker.trackV3Event(ICV3AnalyticsEvent(productFlow, eventName, params))
}
