/*
 * Turns quality guarantee checkout data from a store into a tappable banner and an information
 * bottom sheet. Evaluation reads State: latestData feeds both the banner and the sheet, while
 * showBottomSheet decides whether the sheet is shown. Tapping the banner sets the flag, and
 * closing or dismissing the sheet clears it. A store subscription declared in updates replaces
 * latestData on each event, which triggers a new evaluation.
 */
package com.instacart.client.qualityguarantee

import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.client.logging.ICLog
import com.instacart.design.sheet.information.InformationSheetBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream

class ICQualityGuaranteeFormulaImpl(
    private val qualityGuaranteeStore: ICQualityGuaranteeStore,
    private val apiUrlInterface: ICApiUrlInterface
) : Formula<ICQualityGuaranteeFormula.Input, ICQualityGuaranteeFormulaImpl.State, ICQualityGuaranteeFormula.Output>(), ICQualityGuaranteeFormula {
    override fun initialState(input: ICQualityGuaranteeFormula.Input): State = State()

    /**
     * Runs again on every state change; the banner stays null until latestData carries a
     * qualityGuarantee.
     */
    override fun Snapshot<ICQualityGuaranteeFormula.Input, State>.evaluate(): Evaluation<ICQualityGuaranteeFormula.Output> {
        val snapshot = this
        val qualityGuarantee = snapshot.state.latestData?.qualityGuarantee
        val renderModel = when {
            qualityGuarantee != null -> {
                ICQualityGuaranteeRenderModel(
                    title = qualityGuarantee.titleString,
                    description = qualityGuarantee.subtitleString,
                    icon = qualityGuarantee.ribbonImage.fragments.imageModel,
                    onTap = snapshot.context.callback {
                        // Only sets the flag; the sheet content comes later, from
                        // qualityGuaranteeModal.
                        transition(state.copy(showBottomSheet = true))
                    }
                )
            }
            else -> null
        }

        // If the flag is true but the modal data is null, an error is logged and the dialog is
        // None, while the flag stays true, so a later event with modal data shows the sheet
        // without another tap.
        val dialog: ICDialogRenderModel<*> = when {
            snapshot.state.showBottomSheet -> {
                val data = snapshot.state.latestData?.qualityGuaranteeModal
                when {
                    data != null -> {
                        // Used by both the close button and onDismiss, so either path clears the
                        // flag and the next evaluation returns None.
                        val dismissBottomSheet = snapshot.context.callback {
                            transition(state.copy(showBottomSheet = false))
                        }
                        val learnMore = snapshot.context.callback {
                            // Effect-only transition: the state is unchanged, so the sheet stays
                            // open while the navigation effect runs.
                            transition {
                                // apiUrlInterface expands the relative help path into a full URL
                                // before the caller's navigateToUrl receives it.
                                input.navigateToUrl(apiUrlInterface.getFullUrl("/help/article/quality-guarantee-terms"))
                            }
                        }

                        // The ribbon image serves as the illustration, and its altText serves as
                        // the illustration's content description.
                        val sheet = InformationSheetBuilder()
                            .apply {
                                description = data.combinedTextString.toLabel()
                                closeAction(data.buttonTextString.toLabel(), dismissBottomSheet)
                                title = data.titleString.toLabel()
                                link = data.seeFullTermsButtonTextString.toLabel()
                                linkAction = learnMore
                            }
                            .illustrationView(
                                ICQualityGuaranteeIllustrationViewProvider(
                                    image = CoilItemImage.GraphImage(data.ribbonImage.fragments.imageModel)
                                ),
                                illustrationContentDescription = data.ribbonImage.fragments.imageModel.altText
                            ).build()
                        ICDialogRenderModel.Shown(
                            state = sheet,
                            onDismiss = dismissBottomSheet
                        )
                    }
                    else -> {
                        ICLog.e("Can't show modal, unexpected null modal data")
                        ICDialogRenderModel.None
                    }
                }
            }
            else -> ICDialogRenderModel.None
        }
        return Evaluation(
            output = ICQualityGuaranteeFormula.Output(
                renderModel = renderModel,
                dialog = dialog
            ),
            updates = snapshot.context.updates {
                // Each store event overwrites latestData with event.contentOrNull() and does not
                // merge it with earlier data.
                RxStream.fromObservable { qualityGuaranteeStore.observable() }.onEvent { event ->
                    transition(state.copy(latestData = event.contentOrNull()))
                }
            }
        )
    }

    data class State(
        val latestData: QualityGuaranteeQuery.ActivationsCheckout? = null,
        val showBottomSheet: Boolean = false
    )
}
