/*
 * Applies a fetched phone-module response to the matching phone step and recomputes which phone
 * and opt-in values stand. It then lets the step service move back a step if the new state calls
 * for it. The phone is kept as both the selected and the confirmed value only when it parses and
 * validates with US as the default region. Where the module requires SMS opt-in, the opt-in must
 * also be preselected or checked; otherwise both values are null.
 */
package com.instacart.client.checkout.v3

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.instacart.client.api.checkout.v3.modules.ICCheckoutUserPhoneModuleData
import com.pelvora.lce.UCT

internal class RefreshPhoneReducer(private val phoneState: ICCheckoutStep.Phone,
                                   private val service: ICCheckoutAsyncDependencyService,
                                   private val response: UCT<ICCheckoutUserPhoneModuleData>) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        val id = phoneState.id
        val response = response
        val steps = state.rows.map { row ->
            val stepId = (row as? ICCheckoutStep.Phone)?.id
            if (stepId == id) {
                @Suppress("UNCHECKED_CAST")
                row as ICCheckoutStep.Phone
                // A response without content falls back to the step's current module, so the rules
                // below always have module data.
                val contents = response.contentOrNull() ?: row.module
                val hasSmsOptInPreselected: Boolean

                /**
                 * If API does not enable phone or sms selections, then initialize values to initial state
                 */
                val isValidPhone = try {
                    val phoneNumberUtil = PhoneNumberUtil.getInstance()
                    phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(row.phone, "US"))
                } catch (e: NumberParseException) {
                    false
                }
                // When opt-in is not required, the phone alone decides validity. For example,
                // optInRequired true, preselected false and the box unchecked make the selection
                // null even for a valid phone.
                val isSmsOptInValid = if (contents.optInRequired) {
                    contents.preselectedSmsOptIn || row.smsOptInChecked
                } else {
                    true
                }
                // The checkbox stays checked only when opt-in is required; otherwise it resets to
                // false even if it had been checked.
                hasSmsOptInPreselected = when {
                    contents.optInRequired -> {
                        contents.preselectedSmsOptIn || row.smsOptInChecked
                    }

                    else -> {
                        false
                    }
                }
                // A hidden marketing checkbox is forced to false, so no unseen choice carries
                // over.
                val isMarketingOptInPreselected = when {
                    contents.isMarketingSmsVisible -> {
                        row.marketingSmsOptInChecked
                    }

                    else -> {
                        false
                    }
                }
                row.copy(
                    asyncState = row.asyncState.copy(state = response),
                    selectedValue = when {
                        isValidPhone && isSmsOptInValid -> {
                            row.phone
                        }
                        else -> {
                            null
                        }
                    },
                    smsOptInChecked = hasSmsOptInPreselected,
                    marketingSmsOptInChecked = isMarketingOptInPreselected,
                    confirmedValue = when {
                        // Same rule as selectedValue, so the confirmed phone and the selection
                        // always agree.
                        isValidPhone && isSmsOptInValid -> {
                            row.phone
                        }
                        else -> {
                            null
                        }
                    },
                    module = contents,
                )
            } else {
                row
            }
        }

        // Re-check earlier steps against the refreshed phone step.
        return service.stepService.moveToPreviousStepIfNecessary(
            state.copy(
                rows = steps,
            ))
    }
}
