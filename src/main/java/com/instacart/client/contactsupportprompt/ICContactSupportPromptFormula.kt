/*
 * Turns the fetched prompt layout into tappable rows for the contact-support screen. evaluate()
 * runs ICContactPromptLayoutFormula as a child and passes its loading or error state straight
 * through. On content it builds at most two rows, chat first and then phone, each only when the
 * layout has that contact method. Tapping a row's leading icon logs an analytics event and calls
 * the matching callback from Input, so the host performs the navigation.
 */
package com.instacart.client.contactsupportprompt

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.contactsupportprompt.actions.ICNavigateToChat
import com.instacart.client.contactsupportprompt.actions.ICOpenPhoneDialer
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.Icon
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.StatelessFormula
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICContactSupportPromptFormula(
    val analytics: ICAnalyticsInterface,
    val layoutFormula: ICContactPromptLayoutFormula
) : StatelessFormula<ICContactSupportPromptFormula.Input, ICContactSupportPromptRenderModel>() {
    /**
     * The host supplies these callbacks; this formula only builds the action values that it passes
     * to them.
     */
    data class Input(
        val navigateToChat: (ICNavigateToChat) -> Unit,
        val openPhoneDialer: (ICOpenPhoneDialer) -> Unit
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICContactSupportPromptRenderModel> {
        /**
         * The fixed key "none" reaches the Apollo query as its cache key, so every evaluation asks
         * for the same cached entry.
         */
        val layoutOutput = context.child(layoutFormula, ICContactPromptLayoutFormula.Input("none")).event
        val uct: UCT<List<Any>> = when (val lce = layoutOutput.asLceType()) {
            is Type.Loading.UnitType -> lce
            is Type.Error.ThrowableType -> lce
            is Type.Content -> {
                // The cast matches what the child emits in its Content case, the ViewLayout taken
                // from the query data.
                val layout = lce.value as ContactSupportPromptQuery.ViewLayout
                // Rows keep chat before phone; if both methods are null the empty list is still
                // emitted as Content, not as an error.
                val rows = ArrayList<Any>()
                val contactMethod = layout.helpCenterContactMethod
                if (contactMethod.chat != null) {
                    val content = contactMethod.chat
                    val builder = RowBuilder(
                        R.style.ds_body_medium_1,
                        R.style.ds_body_medium_2,
                        R.style.ds_body_small_2,
                        TextColor.PRIMARY
                    )
                    // When fromName returns null for the server's icon name, the row falls back to
                    // the chat icon.
                    val icon = Icon.fromName(content.iconString) ?: Icon.CHAT
                    // The callback's argument is ignored. Inside the transition it logs
                    // help.report_click with source_type ujet_native, then hands the menu key
                    // variant to the host's chat callback.
                    val callback = context.callback { _ ->
                        transition {
                            analytics.track("help.report_click", mapOf("source_type" to "ujet_native"))
                            input.navigateToChat(ICNavigateToChat(content.menuKeyVariant))
                        }
                    }
                    // Only the leading icon gets the tap callback; the trailing chevron is added
                    // without a handler.
                    builder.leading(
                        content.titleString,
                        content.descriptionString,
                        Row.LeadingOption.Icon(icon, onSelected = callback)
                    )
                    builder.trailing(option = Row.TrailingOption.Icon(Icon.CHEVRON_RIGHT), contentDescription = null)
                    rows.add(builder.build(""))
                }

                // The phone row follows the chat row's steps, but falls back to Icon.PHONE, logs
                // source_type call, and passes the phone number to the dialer callback.
                if (contactMethod.phone != null) {
                    val content = contactMethod.phone
                    val builder = RowBuilder(
                        R.style.ds_body_medium_1,
                        R.style.ds_body_medium_2,
                        R.style.ds_body_small_2,
                        TextColor.PRIMARY
                    )
                    val icon = Icon.fromName(content.iconString) ?: Icon.PHONE
                    val callback = context.callback { _ ->
                        transition {
                            analytics.track("help.report_click", mapOf("source_type" to "call"))
                            input.openPhoneDialer(ICOpenPhoneDialer(content.phoneNumberString))
                        }
                    }
                    builder.leading(
                        content.titleString,
                        content.descriptionString,
                        Row.LeadingOption.Icon(icon, onSelected = callback)
                    )
                    builder.trailing(option = Row.TrailingOption.Icon(Icon.CHEVRON_RIGHT), contentDescription = null)
                    rows.add(builder.build(""))
                }

                // Holds zero, one or two rows, depending on which contact methods the layout has.
                Type.Content(rows)
            }
            else -> throw IllegalStateException("this should not happen: $lce")
        }

        val renderModel = ICContactSupportPromptRenderModel(contentEvent = uct)
        return Evaluation(
            renderModel = renderModel,
            updates = context.updates {
                events(StartEventStream(Unit)) {
                    transition {
                    }
                }
            }
        )
    }
}
