package com.instacart.client.payment

import com.instacart.client.account.ICPaymentMethodEvent
import com.instacart.client.account.payments.ICCreatePaymentTracking
import com.instacart.client.account.payments.model.ICCreateCreditCardParams
import com.instacart.client.account.payments.nux.ICAddressDropDownItem
import com.instacart.client.api.checkout.v3.ICV3CreditCardProductType
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.payment.address.ICAddressFormula
import com.instacart.client.payments.ICPaymentsRepo
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Text
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT

/**
 * The add credit card form: loads the saved billing addresses, keeps the validity of the card and
 * address inputs, and saves the card through [ICPaymentsRepo.saveCreditCard]; the matching
 * [ICPaymentMethodEvent.CreditCardEvent] ends the save, calling [Input.onCreditCardAdded] on
 * success or showing an error dialog on failure.
 */
class ICAddCreditCardFormula(
    private val analytics: ICCreditCardFormAnalyticsService,
    private val dataUseCase: ICAddCreditCardDataUseCase,
    private val paymentsRepo: ICPaymentsRepo,
    private val addressFormula: ICAddressFormula,
    private val dialogRenderModelFactory: ICDialogRenderModelFactory,
    private val resourceLocator: ICResourceLocator,
) : Formula<ICAddCreditCardFormula.Input, ICAddCreditCardState, ICAddCreditCardRenderModel>() {

    /**
     * [title] null keeps the screen's default title; [useNewAddressOnly] hides the saved addresses
     * so a new billing address is always entered; [trackViewOnStart] tracks the form view once.
     */
    class Input(
        val title: String?,
        val useNewAddressOnly: Boolean,
        val trackViewOnStart: Boolean,
        val onCreditCardAdded: (ICV3PaymentMethod) -> Unit,
        val creditCardProductType: ICV3CreditCardProductType?,
        val tracking: ICCreatePaymentTracking,
    )

    private val addressFormInput = ICAddressFormula.Input()

    override fun initialState(input: Input): ICAddCreditCardState {
        return ICAddCreditCardState(dataEvent = UCT.loading())
    }

    override fun Snapshot<Input, ICAddCreditCardState>.evaluate(): Evaluation<ICAddCreditCardRenderModel> {
        val addressForm = context.child(addressFormula, addressFormInput).orNull()
        val isSaving = state.pendingCreateCreditCardParams != null
        val addNewItem = ICAddressDropDownItem(
            null,
            resourceLocator.getString(R.string.ic__checkout_text_new_address),
            true
        )

        val lce = (state.dataEvent ?: UCT.loading()).map { data ->
            val addresses = if (input.useNewAddressOnly) emptyList() else data.addresses
            // Without a choice yet, the first saved address is used; with none, a new one.
            val selected = state.selectedAddressDropDown
                ?: addresses.firstOrNull()?.let { ICAddressDropDownItem(it, it.addressLine1, false) }
                ?: addNewItem
            // A saved address is complete; a new one is valid once the screen reports its fields.
            val isAddressValid = !selected.isAddNew || state.isAddressFormValid
            ICAddCreditCardRenderModel.Content(
                addresses = addresses,
                selectedAddress = selected,
                defaultZipCode = data.defaultZipCode,
                addressForm = addressForm,
                isSaveEnabled = state.isCreditCardFormValid && isAddressValid && !isSaving,
            )
        }

        val dialog = state.errorDialogMessage?.let { message ->
            dialogRenderModelFactory.error(
                text = Text.value(message),
                onDismiss = context.eventCallback { _: Boolean ->
                    transition(state.copy(errorDialogMessage = null))
                }
            )
        } ?: ICDialogRenderModel.None

        val onSave = context.eventCallback { params: ICCreateCreditCardParams ->
            // A second tap while a card is being saved is ignored.
            if (state.pendingCreateCreditCardParams != null) {
                none()
            } else {
                transition(state.copy(hasSaveBeenTriggered = true, pendingCreateCreditCardParams = params)) {
                    paymentsRepo.saveCreditCard(params)
                }
            }
        }
        val productType = input.creditCardProductType

        return Evaluation(
            output = ICAddCreditCardRenderModel(
                title = input.title,
                lce = lce,
                isSaving = isSaving,
                dialog = dialog,
                onRetry = context.callback {
                    transition(state.copy(dataEvent = UCT.loading()))
                },
                onCreditCardFormValidityChanged = context.eventCallback { isValid: Boolean ->
                    if (isValid == state.isCreditCardFormValid) none() else transition(state.copy(isCreditCardFormValid = isValid))
                },
                onAddressFormValidityChanged = context.eventCallback { isValid: Boolean ->
                    if (isValid == state.isAddressFormValid) none() else transition(state.copy(isAddressFormValid = isValid))
                },
                onAddressSelected = context.eventCallback { item: ICAddressDropDownItem ->
                    transition(state.copy(selectedAddressDropDown = item))
                },
                onSaveSelected = { card, address ->
                    onSave(ICCreateCreditCardParams(card, address, productType))
                },
            ),
            updates = context.updates {
                if (input.trackViewOnStart) {
                    events(Stream.onInit()) {
                        transition { analytics.trackViewCreditCardForm(input.tracking) }
                    }
                }

                // After an error the load stops; a retry sets loading again, which restarts it.
                if (state.dataEvent?.isError() != true) {
                    events(RxStream.fromObservable { dataUseCase.data() }) { event ->
                        transition(state.copy(dataEvent = event))
                    }
                }

                events(RxStream.fromObservable { paymentsRepo.saveCreditCardEvents() }) { event ->
                    val pending = state.pendingCreateCreditCardParams
                    val result = (event as? ICPaymentMethodEvent.CreditCardEvent)
                        ?.takeIf { pending != null && it.creditCardParams == pending }
                        ?.result
                    val paymentMethod = result?.contentOrNull()
                    val error = result?.errorOrNull()
                    when {
                        paymentMethod != null -> transition(state.copy(pendingCreateCreditCardParams = null)) {
                            analytics.trackCompleteCreditCardForm(input.tracking)
                            input.onCreditCardAdded(paymentMethod)
                        }
                        error != null -> {
                            val message = error.errorMessage(resourceLocator)
                                ?: resourceLocator.getString(R.string.il__text_generic_error)
                            transition(state.copy(pendingCreateCreditCardParams = null, errorDialogMessage = message))
                        }
                        // Other cards' events and loading leave the form as it is.
                        else -> none()
                    }
                }
            }
        )
    }
}
