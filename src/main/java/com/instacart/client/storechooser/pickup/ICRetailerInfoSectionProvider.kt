/*
 * Builds the rows for a retailer information module: optional title and body texts, each preceded
 * by a transparent spacer, then a fixed spacer and a button bar. The bar's confirm and cancel
 * buttons come from the module's labeled responses. Both buttons report their response's action
 * through onButtonTapped, which the owner assigns.
 */
package com.instacart.client.storechooser.pickup

import android.content.Context
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.findLabeledAction
import com.instacart.client.api.modules.retailer.ICRetailerInformationData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.toCharSequence
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICTextContainer
import com.instacart.design.atoms.Dimension

class ICRetailerInfoSectionProvider(
    val applicationContext: Context,
    val containerAnalyticsService: ICContainerAnalyticsService,
    val generalRowFactory: ICGeneralRowFactory
) : ICModuleSectionProvider<ICRetailerInformationData> {

    /**
     * Read only at tap time, so it must be assigned before a button is pressed, or the tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onButtonTapped: (ICAction) -> Unit
    override fun createType(module: ICComputedModule<ICRetailerInformationData>): ICModuleSection {
        // With a blank title and a non-blank body the list has four rows: body spacer, body text,
        // button spacer and button bar; with both present it has six.
        return ICModuleSection.fromList(
            buildList {
                val title = module.data.title
                if (title.isNotBlank()) {
                    // Spacer ids combine a fixed prefix with the module id, so the three spacers
                    // stay distinct within a module and across modules.
                    add(ICSpaceAdapterDelegate.RenderModel("title space ${module.id}", Dimension.Dp(0), Dimension.Dp(40), R.color.ic__transparent))
                    add(
                        ICTextContainer(3, null, true, title)
                    )
                }
                // The body lines need the application context to become text, and a blank result
                // drops both the body and its spacer.
                val subtitle = module.data.formattedBodyLines.toCharSequence(applicationContext)
                if (subtitle.isNotBlank()) {
                    add(ICSpaceAdapterDelegate.RenderModel("body space ${module.id}", Dimension.Dp(0), Dimension.Dp(24), R.color.ic__transparent))
                    add(
                        ICTextContainer(4, null, true, subtitle)
                    )
                }

                // Added unconditionally, so the spacer and button bar appear even when neither
                // labeled response exists.
                add(ICSpaceAdapterDelegate.RenderModel("button space ${module.id}", Dimension.Dp(0), Dimension.Dp(40), R.color.ic__transparent))
                val confirm = module.data.responses.findLabeledAction("confirm")
                val cancel = module.data.responses.findLabeledAction("cancel")
                // A missing response leaves that slot null, and the button bar delegate then hides
                // that button.
                add(
                    ICRetailerInfoButtonBarAdapterDelegate.RenderModel(
                        id = module.id,
                        confirmButton = confirm?.let { response ->
                            ICRetailerInfoButtonBarAdapterDelegate.BarButton(
                                text = response.label,
                                functions = ICRetailerInfoButtonBarAdapterDelegate.Functions {
                                    // Both buttons share this callback and differ only by the
                                    // action they pass.
                                    onButtonTapped.invoke(response.action)
                                }
                            )
                        },
                        cancelButton = cancel?.let { response ->
                            ICRetailerInfoButtonBarAdapterDelegate.BarButton(
                                text = response.label,
                                functions = ICRetailerInfoButtonBarAdapterDelegate.Functions {
                                    onButtonTapped.invoke(response.action)
                                }
                            )
                        }
                    )
                )
            }
        )
    }
}
