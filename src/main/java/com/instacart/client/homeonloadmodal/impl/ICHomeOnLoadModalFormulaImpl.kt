/*
 * Drives the home screen's on-load retailer intro sheet as a Formula whose state holds at most one
 * sheet. Each evaluation takes the repo's stream for the current input and registers it as an
 * update source. Each loading, content or error event from that stream then either sets or clears
 * the sheet. While a sheet is held, evaluate builds a shown dialog around a StandardSheet. Each
 * user action on that dialog clears the sheet and then records an engagement through the tracking
 * use case.
 */
package com.instacart.client.homeonloadmodal.impl

import com.instacart.client.dismissableplacement.ICDismissablePlacementCacheKeyManager
import com.instacart.client.dismissableplacement.ICTrackDismissablePlacementUseCase
import com.instacart.client.dismissableplacement.TrackDismissablePlacementOperation
import com.instacart.client.homeonloadmodal.ICHomeOnLoadModalFormula
import com.instacart.client.homeonloadmodal.ICHomeOnLoadModalFormula.Input
import com.instacart.client.homeonloadmodal.ICHomeOnLoadModalFormula.Output
import com.instacart.client.homeonloadmodal.ICHomeOnLoadModalFormula.State
import com.instacart.client.homeonloadmodal.ICRetailerIntroSheet
import com.instacart.client.homeonloadmodal.RetailerIntroSheetQuery
import com.instacart.design.atoms.Text
import com.instacart.design.icon.Icon
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.standard.SheetAction
import com.instacart.design.sheet.standard.StandardSheet
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.FormulaContext
import com.instacart.formula.Snapshot
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type

import javax.inject.Inject

@Suppress("EXPERIMENTAL_API_USAGE")
internal class ICHomeOnLoadModalFormulaImpl @Inject constructor(
    private val trackPlacementUseCase: ICTrackDismissablePlacementUseCase,
    private val bannerCacheKeyManager: ICDismissablePlacementCacheKeyManager,
    private val homeOnLoadModalRepo: ICHomeOnLoadModalRepoImpl
) : Formula<Input, State, Output>(), ICHomeOnLoadModalFormula {

    /**
     * Starts with no sheet, so the output is the None dialog until a content event arrives.
     */
    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        val snapshot = this
        // The returned Observable is subscribed only through the stream registered in the updates
        // block below.
        val onLoadModalEvent = homeOnLoadModalRepo.fetch(snapshot.input)

        val model = snapshot.state.modal?.let { modal ->
            ICDialogRenderModel.Shown(
                state = standardSheet(modal, snapshot.context),
                onDialogDismissedByUser = snapshot.context.callback {
                    // Clearing the modal hides the dialog on the next evaluation; the engagement
                    // is tracked as an effect, using the modal captured before it was cleared.
                    transition(state.copy(modal = null)) { trackEngaged(modal, "dismiss") }
                },
                onDialogShown = snapshot.context.callback {
                    // Tracking only: showing the dialog changes no state and does not clear the
                    // modal.
                    transition { trackEngaged(modal, "view") }
                }
            )
        }
        return Evaluation(
            output = Output(dialog = model ?: ICDialogRenderModel.None),
            updates = snapshot.context.updates {
                // Loading and error both clear the sheet, so a later loading or error event hides
                // a sheet already shown; only Content sets it, and any other LCE type throws.
                onEvent(RxStream.fromObservable { onLoadModalEvent }) { event ->
                    when (val result = event.asLceType()) {
                        is Type.Loading.UnitType -> transition(state.copy(modal = null))
                        is Type.Content -> transition(state.copy(modal = result.value))
                        is Type.Error.ThrowableType -> transition(state.copy(modal = null))
                        else -> throw IllegalStateException("this should not happen: $result")
                    }
                }
            }
        )
    }

    /**
     * Sends the engagement type ("view", "dismiss" or "cta" in this class) with the sheet's modal
     * id and its retailer id; the fourth argument is always null here.
     */
    private fun trackEngaged(modal: ICRetailerIntroSheet, engagementType: String) {
        trackPlacementUseCase.execute(
            TrackDismissablePlacementOperation.Engaged(engagementType, modal.modalData.id, modal.retailerId, null)
        )
    }

    /**
     * Both buttons close the sheet; they differ only in the engagement type they track.
     */
    private fun standardSheet(modal: ICRetailerIntroSheet, context: FormulaContext<Input, State>): StandardSheet {
        // Missing header, CTA and footer strings fall back to empty text, while the dismiss and
        // title strings are used as given.
        val title = modal.modalData.viewSection.sheetHeaderString ?: ""
        val primaryAction = SheetAction(
            label = Label(Text.value(modal.modalData.viewSection.ctaString ?: "")),
            onSelected = context.callback {
                transition(state.copy(modal = null)) { trackEngaged(modal, "cta") }
            }
        )
        val cancelAction = SheetAction(
            label = Label(Text.value(modal.modalData.viewSection.dismissString)),
            onSelected = context.callback {
                transition(state.copy(modal = null)) { trackEngaged(modal, "dismiss") }
            }
        )

        // The three value prop slots read indices 0, 1 and 2; with two props, for example, end is
        // null, and props past index 2 are not shown.
        val viewModel = ICRetailerIntroSheetViewProvider(
            headerText = title,
            titleText = modal.modalData.viewSection.titleString,
            subtitleText = modal.modalData.viewSection.imageFooterString ?: "",
            imageUrl = modal.modalData.viewSection.contentImage.url,
            start = modal.modalData.viewSection.valuePropIcon(0),
            middle = modal.modalData.viewSection.valuePropIcon(1),
            end = modal.modalData.viewSection.valuePropIcon(2),
        )

        return StandardSheet(
            contentViewProvider = viewModel,
            primaryAction = primaryAction,
            closeAction = cancelAction,
            dismissOnOutsideTouch = true,
        )
    }

    // Only value props whose icon name resolves to a known icon are shown.
    fun RetailerIntroSheetQuery.ViewSection.valuePropIcon(i: Int): ICRetailerIntroSheetViewProvider.ValueProp? {
        // getOrNull gives null for an index past the list, so i = 3 on a three-item list reaches
        // the null return without throwing.
        valueProps.getOrNull(i)?.let { prop ->
            Icon.fromName(prop.iconString)?.let { icon ->
                return ICRetailerIntroSheetViewProvider.ValueProp(imageRes = icon.resId, label = prop.valuePropString)
            }
        }
        return null
    }
}
