/*
 * Drives the age check shown before an alcohol purchase. State holds the chosen birthday and
 * whether the birthday picker dialog is open. Each evaluation rebuilds the prompt row, a birthday
 * row with a Change action, the terms text and, while the dialog flag is set, a birthday input
 * dialog. Change opens the dialog, save replaces the whole state with the picked date and a closed
 * dialog, and cancel or dismiss only closes it. The footer button is enabled once the birthday
 * differs from noDate, and it passes true with that birthday to the input's onResult.
 */
package com.instacart.client.alcoholagreement

import com.instacart.client.api.modules.modals.ICShowAlcoholTermsData
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.dialog.ICBirthdayInputRenderModel
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.library.util.ILDateUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ICAlcoholAgreementFormula(
    val resourceLocator: ICResourceLocator
) : Formula<ICAlcoholAgreementFormula.Input, ICAlcoholAgreementFormula.State, ICAlcoholAgreementRenderModel>() {
    /**
     * Parses the payload birthday as yyyy-MM-dd; when getDate gives null, the state starts at
     * ILDateUtil.noDate, which keeps the footer disabled until a date is saved.
     */
    override fun initialState(input: Input): State {
        return State(
            birthday = ILDateUtil.getDate(input.data.userBirthday, "yyyy-MM-dd") ?: ILDateUtil.noDate
        )
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAlcoholAgreementRenderModel> {
        val rows = mutableListOf<Row>()
        val titleRow = RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2).apply {
            // The title asks the user to provide a birth date when none is set, and to verify it
            // otherwise.
            leading(resourceLocator.getString(
                if (ILDateUtil.isEmpty(state.birthday)) R.string.ic__alcohol_agreement_providebirthdate
                else R.string.ic__alcohol_agreement_verifybirthdate
            ))
        }
        rows.add(titleRow.build(id = ""))
        RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2, R.style.ds_body_small_2, TextColor.PRIMARY)
            .apply {
                // The label shows the birthday as month/day/two-digit year through the shared
                // formatter, or an empty string when no birthday is set.
                leading(
                    label = if (ILDateUtil.isEmpty(state.birthday)) "" else birthdayDateFormat.format(state.birthday),
                    remaining = resourceLocator.getString(R.string.ic__alcohol_agreement_birthday),
                )
                trailing(
                    option = Row.TrailingOption.Selectable(
                        onSelected = context.callback {
                            // Only opens the picker; the birthday stays unchanged until the user
                            // saves.
                            transition(state.copy(showDialog = true))
                        }
                    ),
                    contentDescription = null,
                    text = label(
                        resourceLocator.getString(R.string.ic__alcohol_agreement_change),
                        TextColor.ACTION,
                    )
                )
            }
            .build(id = "")
            .let(rows::add)
        // Compared with == true so that a null flag counts as false; when the flag is set, the
        // unattended delivery notice comes before the terms, separated by a blank line.
        val unattended = if (input.data.unattendedDeliveryAlcoholPrompt == true) {
            "${resourceLocator.getString(R.string.ic_alcohol_agreement_unattended)}\n\n${resourceLocator.getString(R.string.ic__alcohol_agreement_terms)}"
        } else {
            resourceLocator.getString(R.string.ic__alcohol_agreement_terms)
        }

        // The picker's latest allowed date: today moved back 21 years, then forward one day, with
        // hour, minute and second set to zero; milliseconds are left as they are.
        val yearEighteen = Calendar.getInstance().apply {
            set(Calendar.YEAR, get(Calendar.YEAR) - 21)
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }.time

        return Evaluation(
            ICAlcoholAgreementRenderModel(
                title = resourceLocator.getString(R.string.ic__alcohol_agreement_alcoholagreement),
                footerText = resourceLocator.getString(R.string.ic__alcohol_agreement_agree),
                footerEnabled = state.birthday != ILDateUtil.noDate,
                onFooterClick = context.callback {
                    // Reports agreement without changing state; the callback receives the current
                    // birthday.
                    transition {
                        input.onResult(true, state.birthday)
                    }
                },
                termsText = unattended,
                content = rows,
                dialogRenderModel = if (state.showDialog) {
                    ICDialogRenderModel.Shown(
                        state = ICBirthdayInputRenderModel(
                            defaultDate = state.birthday ?: yearEighteen,
                            maxDate = yearEighteen,
                            title = resourceLocator.getString(R.string.ic__alcohol_agreement_birthdate),
                            message = resourceLocator.getString(R.string.ic__alcohol_agreement_message),
                            onSaveButtonClickListener = context.eventCallback<Date> { date ->
                                transition(State(
                                    birthday = date,
                                    showDialog = false,
                                ))
                            },
                            onCancelButtonClickListener = context.callback {
                                transition(state.copy(showDialog = false))
                            }
                        ),
                        onDialogDismissedByUser = context.callback {
                            // A dismissal by the user is handled like cancel: the dialog closes
                            // and the birthday keeps its value.
                            transition(state.copy(showDialog = false))
                        }
                    )
                } else ICDialogRenderModel.None
            )
        )
    }

    /**
     * The defaults mean no birthday has been chosen and the dialog is hidden.
     */
    data class State(
        val birthday: Date = ILDateUtil.noDate,
        val showDialog: Boolean = false
    )

    /**
     * data carries the payload birthday and the unattended prompt flag; onResult receives the
     * agreement flag and the chosen birthday.
     */
    data class Input(
        val data: ICShowAlcoholTermsData,
        val onResult: (Boolean, Date) -> Unit,
    )

    companion object {
        /**
         * One formatter is shared by every instance for the row label, and Locale.US keeps its
         * output layout fixed.
         */
        val birthdayDateFormat: SimpleDateFormat = SimpleDateFormat("MM/dd/yy", Locale.US)
    }
}
