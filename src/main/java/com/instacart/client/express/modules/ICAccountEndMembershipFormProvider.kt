/*
 * Builds the list section for an end-membership form module: one form row, followed by one row per
 * footer button. When the form is submitted with a membership update action, the chosen reason and
 * details are merged into the action's request params under the form's field names. The rebuilt
 * action then goes to the shared action handler, and any other kind of action is only logged.
 * Footer buttons pass their actions to the handler unchanged.
 */
package com.instacart.client.express.modules

import androidx.collection.ArrayMap

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.express.actions.ICUpdateMembershipData
import com.instacart.client.api.express.modules.ICExpressEndFormData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.actions.ICExpressActionHandler
import com.instacart.client.logging.ICLog
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICAccountEndMembershipFormProvider(
    private val actionHandler: ICExpressActionHandler
) : ICModuleSectionProvider<ICExpressEndFormData> {
  override fun createType(module: ICComputedModule<ICExpressEndFormData>): ICModuleSection {
    val moduleData: ICExpressEndFormData = module.data
    // Typed as Any so that the form model and the selectable button models can share one list.
    val items = mutableListOf<Any>(
        ICExpressEndFormRenderModel(
            moduleData = moduleData,
            onSelect = { action: ICAction, reason: String, details: String ->
              // The selected reason and details are added to the update request params
              if (action.data is ICUpdateMembershipData) {
                val updateActionData = action.data as ICUpdateMembershipData
                val extras = ArrayMap<String, String>()
                // Only the fields the module defines are added, and when both are null the params
                // pass through unchanged.
                moduleData.reasonField?.let { field ->
                  extras[field.name] = reason
                }
                moduleData.detailsField?.let { field ->
                  extras[field.name] = details
                }
                // Map plus keeps the existing params but lets reason and details replace a key of
                // the same name. For example, params {plan: x} with a reason field named reason
                // become {plan: x, reason: the selected reason}.
                actionHandler.handle(
                    module = module,
                    action = ICAction(
                        type = action.type,
                        data = updateActionData.copy(requestParams = updateActionData.requestParams + extras)
                    )
                )
              } else {
                ICLog.i("Inappropriate action ${action.type} ${action.data::class.java}")
              }
            }
        )
    )
    moduleData.footerButtons?.let { footerButtons ->
      items.addAll(
          footerButtons.map { buttonData ->
            ICExpressSelectableRenderModel(
                data = buttonData,
                code = 6,
                onSelect = { action ->
                  actionHandler.handle(module = module, action = action)
                },
            )
          }
      )
    }
    return ICModuleSection.fromList(items)
  }
}
