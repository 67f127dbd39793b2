/*
 * Models each checkout step as an immutable state object that pairs the module data for that step
 * with the value the user has picked (selectedValue) and the value they have committed
 * (confirmedValue). The sealed base decides completeness from confirmedValue and the module's
 * editability. It also turns the confirmed value into a map of order attributes keyed by module
 * parameter names, and most subclasses override that conversion, each dropping entries whose key
 * or value is null. Every subclass computes its loadingState once, at construction, from its own
 * async sources. toCopy lets generic code rebuild any step with a new id, values or module while
 * keeping the fields specific to that variant.
 */
package com.instacart.client.checkout.v3

import android.graphics.drawable.Drawable
import com.google.android.gms.maps.model.LatLngBounds
import com.instacart.client.api.address.ICV3Address
import com.instacart.client.api.cart.ICItemReplacementInfo
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.api.checkout.v3.ICV3RetailerLocation
import com.instacart.client.api.checkout.v3.modules.ICCheckoutAccountCreationModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutAlcoholModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutBuyClubMembership
import com.instacart.client.api.checkout.v3.modules.ICCheckoutCertifiedDeliveryModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryAddressChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryInstructionsModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryOptionChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutGiftModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutPaymentMethodChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutPickupLocationChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutReviewModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutStepModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutTieredDeliveryOptionChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutUserNameModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutUserPhoneModuleData
import com.instacart.client.api.checkout.v3.modules.ICExpressCashBackPlacementModuleData
import com.instacart.client.api.checkout.v3.modules.ICPaymentInstrument
import com.instacart.client.api.checkout.v3.modules.ICRetailerMarketingOptInModuleData
import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptions
import com.instacart.client.checkout.v3.steps.ICAddressEditorState
import com.instacart.client.checkout.v3.steps.ICAddressPhone
import com.instacart.client.checkout.v3.steps.ICCheckoutBuyMembershipResult
import com.instacart.client.checkout.v3.steps.ICCheckoutCertifiedDeliveryResult
import com.instacart.client.checkout.v3.steps.ICCheckoutDeliveryInstructionsResult
import com.instacart.client.checkout.v3.steps.ICCheckoutGiftResult
import com.instacart.client.checkout.v3.steps.ICCheckoutPaymentEditor
import com.instacart.client.checkout.v3.steps.ICDeliveryOptionDateTime
import com.instacart.client.checkout.v3.steps.ICRetailerMarketingOptInResult
import com.instacart.client.checkout.v3.steps.ICScheduledSelection
import com.instacart.client.checkout.v3.steps.ICTierSelection
import com.instacart.client.checkout.v3.steps.ICVerifyAndSaveIntlPhoneRequest
import com.instacart.client.checkout.v3.steps.NameStep
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.items.quantity.ICQuantityTypeFactory
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.paypal.ICPayPalRepository
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputRenderModel
import com.instacart.client.zipcode.ui.ICZipFieldInputInfo
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import java.math.BigDecimal
import java.util.Date

/**
 * DATA is the module type that drives the step, and PRODUCES is the type of the value the step
 * yields. Both selectedValue and confirmedValue hold a PRODUCES, so toCopy must cast its untyped
 * arguments back to that type for each variant.
 */
sealed class ICCheckoutStep<DATA : ICCheckoutStepModuleData, PRODUCES> : ICIdentifiable, ICHasOrderDependencies {
    abstract val icon: Drawable?
    abstract val module: DATA
    /**
     * selectedValue is the value currently chosen, while confirmedValue is the committed one. The
     * base class reads only confirmedValue, for completeness and order attributes; Alcohol reads
     * selectedValue to choose its error text.
     */
    abstract val selectedValue: PRODUCES?
    abstract val confirmedValue: PRODUCES?

    abstract val loadingState: ICCheckoutStepLoadingState

    /**
     * Default conversion, used by the variants that do not override it: AccountCreation,
     * ExpressCashBackPlacement and Review. It passes the module's first parameter name and the
     * confirmed value to toOrderAttributes, which returns at most one entry.
     */
    open fun getOrderAttributes(): Map<String, Any> {
        val firstParamName = getFirstParamName()
        val secondParamValue = confirmedValue
        // A Unit value means the step confirms without producing data, so it is treated like null
        // and yields no entry. A confirmed Unit therefore gives an empty map, while a confirmed
        // Date would give a single entry keyed by firstParamName.
        val data = if (secondParamValue != null && secondParamValue !is Unit) secondParamValue else null
        return toOrderAttributes(firstParamName, data)
    }

    /**
     * Order dependencies come straight from the module, so a step depends on whatever order
     * parameters its module lists.
     */
    override val orderDependencies: List<String>
        get() = module.orderDependencies

    /**
     * This is the attribute key used by the default conversion and by most overrides. Whenever it
     * is null, the corresponding entry is filtered out of the result.
     */
    fun getFirstParamName() = module.firstParamName

    /**
     * isComplete is the exact negation of isIncomplete, so both always agree.
     */
    val isComplete: Boolean
        get() = !isIncomplete

    /**
     * A step is incomplete only while nothing is confirmed and the module is editable. A
     * non-editable module with a null confirmedValue still counts as complete, and any non-null
     * confirmed value counts as complete even when it carries no data.
     */
    val isIncomplete: Boolean
        get() = confirmedValue == null && module.isEditable

    /**
     * Rebuilds this step with the given id, values and module, keeping the rest of its state.
     */
    fun toCopy(
        id: String = this.id,
        selectedValue: Any? = this.selectedValue,
        confirmedValue: Any? = this.confirmedValue,
        module: ICCheckoutStepModuleData = this.module,
    ): ICCheckoutStep<*, *> {
        // The when is exhaustive over the sealed subclasses, so adding a variant fails to compile
        // until it gets a branch here. Each branch casts the Any? arguments to the variant's own
        // types, so callers must pass a value and module that match the step, or the cast throws
        // ClassCastException. The Gift branch casts to non-null types, so its values must not be
        // null. Name passes its current getOrderAttributes() result forward, so the copy keeps the
        // original attribute map whatever confirmedValue is given.
        return when (val step = this) {
            is Alcohol -> Alcohol(
                id = id,
                isLegalTextExpanded = step.isLegalTextExpanded,
                showEducationOnComplete = step.showEducationOnComplete,
                selectedValue = selectedValue as Date?,
                confirmedValue = confirmedValue as Date?,
                module = module as ICCheckoutAlcoholModuleData,
                icon = step.icon,
            )
            is DeliveryInstructions -> DeliveryInstructions(
                id = id,
                input = step.input,
                selectedValue = selectedValue as ICCheckoutDeliveryInstructionsResult?,
                confirmedValue = confirmedValue as ICCheckoutDeliveryInstructionsResult?,
                module = module as ICCheckoutDeliveryInstructionsModuleData,
                icon = step.icon,
            )
            is CertifiedDelivery -> CertifiedDelivery(
                id = id,
                input = step.input,
                selectedValue = selectedValue as ICCheckoutCertifiedDeliveryResult?,
                confirmedValue = confirmedValue as ICCheckoutCertifiedDeliveryResult?,
                module = module as ICCheckoutCertifiedDeliveryModuleData,
                icon = step.icon,
            )
            is BuyClubMembership -> BuyClubMembership(
                id = id,
                selectedValue = selectedValue as ICCheckoutBuyMembershipResult?,
                confirmedValue = confirmedValue as ICCheckoutBuyMembershipResult?,
                module = module as ICCheckoutBuyClubMembership,
                icon = step.icon,
            )
            is MarketingOptIn -> MarketingOptIn(
                id = id,
                selectedValue = selectedValue as ICRetailerMarketingOptInResult?,
                confirmedValue = confirmedValue as ICRetailerMarketingOptInResult?,
                module = module as ICRetailerMarketingOptInModuleData,
                icon = step.icon,
            )
            is ExpressCashBackPlacement -> ExpressCashBackPlacement(
                id = id,
                isCashBackPreviewChecked = step.isCashBackPreviewChecked,
                isExpressPlacementChecked = step.isExpressPlacementChecked,
                selectedValue = selectedValue as Unit?,
                confirmedValue = confirmedValue as Unit?,
                module = module as ICExpressCashBackPlacementModuleData,
                icon = step.icon,
            )
            is Review -> Review(
                id = id,
                module = module as ICCheckoutReviewModuleData,
                selectedValue = selectedValue as Unit?,
                confirmedValue = confirmedValue as Unit?,
                cartState = step.cartState,
                quantityTypeFactory = step.quantityTypeFactory,
                asyncState = step.asyncState,
                icon = step.icon,
            )
            is Address -> Address(
                id = id,
                selectedValue = selectedValue as ICAddressPhone?,
                confirmedValue = confirmedValue as ICAddressPhone?,
                module = module as ICCheckoutDeliveryAddressChooserModuleData,
                isEditing = step.isEditing,
                zipFieldHint = step.zipFieldHint,
                zipFieldInputInfo = step.zipFieldInputInfo,
                defaultZipCode = step.defaultZipCode,
                pendingAddress = step.pendingAddress,
                phone = step.phone,
                shouldDisplayPhoneInput = step.shouldDisplayPhoneInput,
                addresses = step.addresses,
                asyncState = step.asyncState,
                autoCompleteLatLngBoundsBias = step.autoCompleteLatLngBoundsBias,
                editorState = step.editorState,
                icon = step.icon,
            )
            is Phone -> Phone(
                id = id,
                selectedValue = selectedValue as String?,
                confirmedValue = confirmedValue as String?,
                module = module as ICCheckoutUserPhoneModuleData,
                phoneErrorText = step.phoneErrorText,
                smsErrorText = step.smsErrorText,
                phone = step.phone,
                requestAutofill = step.requestAutofill,
                smsOptInChecked = step.smsOptInChecked,
                marketingSmsOptInChecked = step.marketingSmsOptInChecked,
                intlPhone = step.intlPhone,
                initialConfirmedValueCalculated = step.initialConfirmedValueCalculated,
                asyncState = step.asyncState,
                icon = step.icon,
            )
            is Name -> Name(
                id = id,
                selectedValue = selectedValue as NameStep.Input?,
                confirmedValue = confirmedValue as NameStep.Input?,
                module = module as ICCheckoutUserNameModuleData,
                errorText = step.errorText,
                input = step.input,
                labels = step.labels,
                asyncState = step.asyncState,
                requestAutofill = step.requestAutofill,
                orderAttributes = step.getOrderAttributes(),
                icon = step.icon,
            )
            is Payment -> Payment(
                id = id,
                selectedValue = selectedValue as Payment.PaymentSelection?,
                confirmedValue = confirmedValue as Payment.PaymentSelection?,
                module = module as ICCheckoutPaymentMethodChooserModuleData,
                googlePayStatus = step.googlePayStatus,
                paymentMethods = step.paymentMethods,
                editor = step.editor,
                icon = step.icon,
            )
            is PaymentSplitTender -> PaymentSplitTender(
                id = id,
                selectedValue = selectedValue as List<ICPaymentInstrument>?,
                confirmedValue = confirmedValue as List<ICPaymentInstrument>?,
                module = module as ICCheckoutPaymentMethodChooserModuleData,
                googlePayStatus = step.googlePayStatus,
                editor = step.editor,
                pendingPaymentId = step.pendingPaymentId,
                asyncState = step.asyncState,
                createPayPalResponse = step.createPayPalResponse,
                icon = step.icon,
            )
            is DeliveryOption -> DeliveryOption(
                id = id,
                selectedValue = selectedValue as ICDeliveryOptionDateTime?,
                confirmedValue = confirmedValue as ICDeliveryOptionDateTime?,
                module = module as ICCheckoutDeliveryOptionChooserModuleData,
                placement = step.placement,
                deliveryOptions = step.deliveryOptions,
                shippingOptions = step.shippingOptions,
                error = step.error,
                showFullList = step.showFullList,
                isExpressPlacementChecked = step.isExpressPlacementChecked,
                asyncState = step.asyncState,
                icon = step.icon,
            )
            is TieredDeliveryOption -> TieredDeliveryOption(
                id = id,
                selectedValue = selectedValue as ICTierSelection?,
                confirmedValue = confirmedValue as ICTierSelection?,
                module = module as ICCheckoutTieredDeliveryOptionChooserModuleData,
                placement = step.placement,
                deliveryOptions = step.deliveryOptions,
                tiers = step.tiers,
                selectedScheduledOption = step.selectedScheduledOption,
                error = step.error,
                isExpressPlacementChecked = step.isExpressPlacementChecked,
                asyncState = step.asyncState,
                icon = step.icon,
            )
            is PickupLocation -> PickupLocation(
                id = id,
                selectedValue = selectedValue as ICV3RetailerLocation?,
                confirmedValue = confirmedValue as ICV3RetailerLocation?,
                module = module as ICCheckoutPickupLocationChooserModuleData,
                pendingRetailerLocation = step.pendingRetailerLocation,
                asyncState = step.asyncState,
                icon = step.icon,
            )
            is AccountCreation -> AccountCreation(
                id = id,
                selectedValue = selectedValue as Unit?,
                confirmedValue = confirmedValue as Unit?,
                module = module as ICCheckoutAccountCreationModuleData,
                icon = step.icon,
            )
            is Gift -> Gift(
                id = id,
                selectedValue = selectedValue as ICCheckoutGiftResult,
                confirmedValue = confirmedValue as ICCheckoutGiftResult,
                module = module as ICCheckoutGiftModuleData,
                recipientName = step.recipientName,
                senderName = step.senderName,
                recipientPhone = step.recipientPhone,
                phoneErrorText = step.phoneErrorText,
                giftMessage = step.giftMessage,
                digitalCardId = step.digitalCardId,
                icon = step.icon,
            )
        }
    }

    /**
     * This is the address-chooser step. It holds the saved addresses, any address pending save,
     * the phone entry and the editor state alongside the chosen ICAddressPhone.
     */
    data class Address(
        val isEditing: Boolean,
        val zipFieldHint: String,
        val zipFieldInputInfo: ICZipFieldInputInfo,
        val defaultZipCode: String,
        val pendingAddress: ICV3Address?,
        val phone: String,
        val shouldDisplayPhoneInput: Boolean,
        val addresses: UCT<List<ICV3Address>>?,
        override val asyncState: ICAsyncModuleState,
        val autoCompleteLatLngBoundsBias: LatLngBounds?,
        override val id: String,
        override val icon: Drawable?,
        override val selectedValue: ICAddressPhone?,
        override val confirmedValue: ICAddressPhone?,
        override val module: ICCheckoutDeliveryAddressChooserModuleData,
        val editorState: ICAddressEditorState
    ) : ICCheckoutStep<ICCheckoutDeliveryAddressChooserModuleData, ICAddressPhone>(), ICHasAsyncModuleData {

        /**
         * The editor's loading flag is first converted into a loading or content state, then
         * combined with the module's async state and the address list. This makes the step report
         * loading while any of the three is in progress.
         */
        override val loadingState: ICCheckoutStepLoadingState = ICCheckoutStepHelper.combineStepLoadingState(
            if (editorState.isLoading) Type.Loading.UnitType else Type.Content(Unit),
            asyncState.state,
            addresses,
        )

        /**
         * Address ignores firstParamName and emits fixed keys. The address id comes from the
         * confirmed value, and the phone is included only when it is non-empty. For example, with
         * nothing confirmed and an empty phone the map is empty, while a confirmed address with a
         * non-empty phone yields both keys.
         */
        override fun getOrderAttributes(): Map<String, Any> {
            return listOf(
                "address_id" to confirmedValue?.address?.id,
                "user_phone" to phone.takeIf { it.isNotEmpty() },
            )
                .mapNotNull {
                    // The pair is kept only when both the key and the value are non-null. This
                    // narrows Pair<String?, Any?> to Pair<String, Any>, so toMap produces
                    // Map<String, Any>, and any missing half drops the entry silently.
                    val firstParamName = it.first
                    val secondParamValue = it.second
                    if (firstParamName != null && secondParamValue != null) {
                        firstParamName to secondParamValue
                    } else {
                        null
                    }
                }
                .toMap()
        }
    }

    /**
     * This step produces Unit and has no async sources. It relies on the base conversion, which
     * always gives an empty map for it because Unit values are discarded.
     */
    data class AccountCreation(
        override val icon: Drawable?,
        override val selectedValue: Unit?,
        override val confirmedValue: Unit?,
        override val module: ICCheckoutAccountCreationModuleData,
        override val id: String
    ) : ICCheckoutStep<ICCheckoutAccountCreationModuleData, Unit>() {
        /**
         * Static means there is no loading input, since this step holds no async data.
         */
        override val loadingState = ICCheckoutStepLoadingState.Static
    }

    /**
     * This is the pickup-location step. pendingRetailerLocation holds a location that has been
     * chosen but not yet confirmed, and loading depends only on the module's async state.
     */
    data class PickupLocation(
        val pendingRetailerLocation: ICPendingRetailerLocation?,
        override val asyncState: ICAsyncModuleState,
        override val id: String,
        override val icon: Drawable?,
        override val selectedValue: ICV3RetailerLocation?,
        override val confirmedValue: ICV3RetailerLocation?,
        override val module: ICCheckoutPickupLocationChooserModuleData
    ) : ICCheckoutStep<ICCheckoutPickupLocationChooserModuleData, ICV3RetailerLocation>(), ICHasAsyncModuleData {
        override val loadingState = ICCheckoutStepHelper.combineStepLoadingState(asyncState.state)

        override fun getOrderAttributes(): Map<String, Any> {
            // The key is the first parameter name and the value is the confirmed location's id.
            // The entry disappears when nothing is confirmed.
            return listOf(getFirstParamName() to confirmedValue?.id)
                .mapNotNull {
                    val firstParamName = it.first
                    val secondParamValue = it.second
                    if (firstParamName != null && secondParamValue != null) {
                        firstParamName to secondParamValue
                    } else {
                        null
                    }
                }
                .toMap()
        }
    }

    /**
     * This is the delivery-option step. It carries date and shipping option lists, each of which
     * may be absent, along with an optional placement and error, the full-list toggle and the
     * express placement checkbox.
     */
    data class DeliveryOption(
        val placement: ICTieredServiceOptions.Placement?,
        val deliveryOptions: UCT<List<ICTieredServiceOptions.Date>>?,
        val shippingOptions: UCT<List<ICTieredServiceOptions.Time>>?,
        val error: ICTieredServiceOptions.Error?,
        val showFullList: Boolean,
        val isExpressPlacementChecked: Boolean,
        override val asyncState: ICAsyncModuleState,
        override val id: String,
        override val icon: Drawable?,
        override val selectedValue: ICDeliveryOptionDateTime?,
        override val confirmedValue: ICDeliveryOptionDateTime?,
        override val module: ICCheckoutDeliveryOptionChooserModuleData
    ) : ICCheckoutStep<ICCheckoutDeliveryOptionChooserModuleData, ICDeliveryOptionDateTime>(), ICHasAsyncModuleData {
        /**
         * Loading combines the module's async state with the two option lists, so the step reports
         * loading while either list is still loading.
         */
        override val loadingState: ICCheckoutStepLoadingState = ICCheckoutStepHelper.combineStepLoadingState(
            asyncState.state,
            deliveryOptions,
            shippingOptions
        )

        override fun getOrderAttributes(): Map<String, Any> {
            // Only the id of the confirmed time is sent. If either confirmedValue or its time is
            // null, the map is empty.
            return listOf(getFirstParamName() to confirmedValue?.time?.id)
                .mapNotNull {
                    val firstParamName = it.first
                    val secondParamValue = it.second
                    if (firstParamName != null && secondParamValue != null) {
                        firstParamName to secondParamValue
                    } else {
                        null
                    }
                }
                .toMap()
        }
    }

    /**
     * This is the tiered variant of the delivery-option step. It replaces the shipping list with a
     * list of tiers and adds the scheduled option the user has picked.
     */
    data class TieredDeliveryOption(
        val placement: ICTieredServiceOptions.Placement?,
        val deliveryOptions: UCT<List<ICTieredServiceOptions.Date>>?,
        val tiers: UCT<List<ICTieredServiceOptions.Tier>>?,
        val selectedScheduledOption: ICScheduledSelection?,
        val error: ICTieredServiceOptions.Error?,
        val isExpressPlacementChecked: Boolean,
        override val asyncState: ICAsyncModuleState,
        override val id: String,
        override val icon: Drawable?,
        override val selectedValue: ICTierSelection?,
        override val confirmedValue: ICTierSelection?,
        override val module: ICCheckoutTieredDeliveryOptionChooserModuleData
    ) : ICCheckoutStep<ICCheckoutTieredDeliveryOptionChooserModuleData, ICTierSelection>(), ICHasAsyncModuleData {
        /**
         * The module's async state, the date list and the tier list all feed loading.
         */
        override val loadingState: ICCheckoutStepLoadingState = ICCheckoutStepHelper.combineStepLoadingState(
            asyncState.state,
            deliveryOptions,
            tiers,
        )

        override fun getOrderAttributes(): Map<String, Any> {
            // The same key and path as DeliveryOption are used, read from the confirmed
            // ICTierSelection's time id.
            return listOf(getFirstParamName() to confirmedValue?.time?.id)
                .mapNotNull {
                    val firstParamName = it.first
                    val secondParamValue = it.second
                    if (firstParamName != null && secondParamValue != null) {
                        firstParamName to secondParamValue
                    } else {
                        null
                    }
                }
                .toMap()
        }
    }

    /**
     * This is the payment chooser step. It produces a PaymentSelection holding a primary method
     * and an optional secondary method.
     */
    data class Payment(
        val googlePayStatus: UC<ICGooglePayStatus>,
        val paymentMethods: UCT<List<ICV3PaymentMethod>>?,
        override val id: String,
        override val icon: Drawable?,
        override val selectedValue: PaymentSelection?,
        override val confirmedValue: PaymentSelection?,
        override val module: ICCheckoutPaymentMethodChooserModuleData,
        val editor: ICCheckoutPaymentEditor,
    ) : ICCheckoutStep<ICCheckoutPaymentMethodChooserModuleData, Payment.PaymentSelection>() {
        /**
         * The UC values are converted with asUCT so they can be combined with the billing
         * addresses and payment methods. Loading is reported while any of the four sources is
         * loading.
         */
        override val loadingState: ICCheckoutStepLoadingState = ICCheckoutStepHelper.combineStepLoadingState(
            editor.billingAddresses,
            editor.editorState.asUCT(),
            googlePayStatus.asUCT(),
            paymentMethods,
        )

        /**
         * Two entries are built here. The primary entry is dropped when no primary method id is
         * confirmed. The secondary entry falls back to an empty string, so it is present whenever
         * secondaryPaymentParamName is non-null, even without a secondary method. For example, a
         * primary method alone yields both keys, with "" as the secondary value.
         */
        override fun getOrderAttributes(): Map<String, Any> {
            return listOf(
                getFirstParamName() to confirmedValue?.paymentMethod?.data?.id,
                module.secondaryPaymentParamName to (confirmedValue?.secondaryPaymentMethod?.data?.id ?: ""),
            )
                .mapNotNull {
                    val firstParamName = it.first
                    val secondParamValue = it.second
                    if (firstParamName != null && secondParamValue != null) {
                        firstParamName to secondParamValue
                    } else {
                        null
                    }
                }
                .toMap()
        }

        /**
         * Both fields default to null. An empty PaymentSelection() confirmed on the step still
         * makes confirmedValue non-null, so the step counts as complete.
         */
        data class PaymentSelection(
            val paymentMethod: ICV3PaymentMethod? = null,
            val secondaryPaymentMethod: ICV3PaymentMethod? = null
        )
    }

    /**
     * This is the payment step in which the confirmed value is a list of payment instruments
     * rather than a single selection. It also tracks a pending payment id and a third-party
     * payment creation response.
     */
    data class PaymentSplitTender(
        val googlePayStatus: UC<ICGooglePayStatus>,
        val pendingPaymentId: String?,
        override val asyncState: ICAsyncModuleState,
        override val id: String,
        override val icon: Drawable?,
        override val selectedValue: List<ICPaymentInstrument>?,
        override val confirmedValue: List<ICPaymentInstrument>?,
        override val module: ICCheckoutPaymentMethodChooserModuleData,
        val createPayPalResponse: UCT<ICPayPalRepository.CreatePayPalResponse>,
        val editor: ICCheckoutPaymentEditor,
    ) : ICCheckoutStep<ICCheckoutPaymentMethodChooserModuleData, List<ICPaymentInstrument>>(), ICHasAsyncModuleData {
        /**
         * Loading covers billing addresses, editor state, the module's async state, the status
         * check and the creation response. Any of these still loading marks the step as loading.
         */
        override val loadingState: ICCheckoutStepLoadingState = ICCheckoutStepHelper.combineStepLoadingState(
            editor.billingAddresses,
            editor.editorState.asUCT(),
            asyncState.state,
            googlePayStatus.asUCT(),
            createPayPalResponse
        )

        override fun getOrderAttributes(): Map<String, Any> {
            // The whole confirmed instrument list becomes the value under the first parameter
            // name. An empty list is still non-null, so it is kept.
            return listOf(getFirstParamName() to confirmedValue)
                .mapNotNull {
                    val firstParamName = it.first
                    val secondParamValue = it.second
                    if (firstParamName != null && secondParamValue != null) {
                        firstParamName to secondParamValue
                    } else {
                        null
                    }
                }
                .toMap()
        }
    }

    /**
     * This is the user phone step. It carries input text, error texts, opt-in checkboxes and an
     * international phone render model, and exposes that model's dialog through ICHasDialog.
     */
    data class Phone(
        val phoneErrorText: String?,
        val smsErrorText: String?,
        val phone: String,
        val requestAutofill: Boolean,
        val smsOptInChecked: Boolean,
        val marketingSmsOptInChecked: Boolean,
        val intlPhone: IntlPhoneRenderModel,
        val initialConfirmedValueCalculated: Boolean,
        override val asyncState: ICAsyncModuleState,
        override val id: String,
        override val icon: Drawable?,
        override val selectedValue: String?,
        override val confirmedValue: String?,
        override val module: ICCheckoutUserPhoneModuleData
    ) : ICCheckoutStep<ICCheckoutUserPhoneModuleData, String>(), ICHasAsyncModuleData, ICHasDialog {

        /**
         * The keyboard is requested only when the phone input model reports an error and, in
         * addition, either opt-in is not required or the marketing SMS option is visible. The
         * value is computed once per instance, so it updates only when a new step is built.
         */
        val shouldShowKeyboardOnExpand: Boolean = intlPhone.inputRenderModel.isError() && (!module.optInRequired || module.isMarketingSmsVisible)

        /**
         * A save in progress is represented as a loading state, so saving keeps the step loading
         * alongside the async state and the input model.
         */
        override val loadingState = ICCheckoutStepHelper.combineStepLoadingState(
            asyncState.state,
            intlPhone.inputRenderModel,
            if (intlPhone.isSaving) Type.Loading.UnitType else Type.Content(Unit)
        )

        /**
         * The phone step shows whatever dialog the international phone model currently exposes.
         */
        override val dialogRenderModel: ICDialogRenderModel<*> = intlPhone.dialogRenderModel

        /**
         * Render state for the international phone input. The defaults are a loading input, no
         * save in progress and a no-op verify callback, so a fresh instance shows loading and does
         * nothing when invoked.
         */
        data class IntlPhoneRenderModel(
            val inputRenderModel: UCT<ICPhoneNumberInputRenderModel> = Type.Loading.UnitType,
            val isSaving: Boolean = false,
            val onVerifyAndSave: (ICVerifyAndSaveIntlPhoneRequest) -> Unit = {},
        ) : ICHasDialog {
            // The dialog is the country selector sheet from the loaded input content. It falls
            // back to ICDialogRenderModel.None when there is no content or no sheet.
            override val dialogRenderModel: ICDialogRenderModel<*> = inputRenderModel.contentOrNull()?.countrySelectorSheet ?: ICDialogRenderModel.None
        }
    }

    /**
     * This is the user name step. Unlike the other steps, its order attributes are held as a
     * constructor value rather than derived from confirmedValue.
     */
    data class Name(
        val labels: NameStep.Labels,
        val input: NameStep.Input,
        val requestAutofill: Boolean,
        val errorText: NameStep.ErrorText,
        override val asyncState: ICAsyncModuleState,
        override val id: String,
        override val icon: Drawable?,
        override val selectedValue: NameStep.Input?,
        override val confirmedValue: NameStep.Input?,
        override val module: ICCheckoutUserNameModuleData,
        private val orderAttributes: Map<String, Any>
    ) : ICCheckoutStep<ICCheckoutUserNameModuleData, NameStep.Input>(), ICHasAsyncModuleData {

        /**
         * Loading depends only on the module's async state.
         */
        override val loadingState = ICCheckoutStepHelper.combineStepLoadingState(asyncState.state)
        /**
         * This returns the stored map unchanged, so changing confirmedValue alone does not change
         * what this step contributes to the order.
         */
        override fun getOrderAttributes(): Map<String, Any> = orderAttributes
    }

    /**
     * This is the review step. cartState maps a (retailerId, itemId) pair to that item's quantity,
     * instructions and replacement choice.
     */
    data class Review(
        val cartState: Map<Pair<String, String>, ItemMetadata>,
        val quantityTypeFactory: ICQuantityTypeFactory,
        override val asyncState: ICAsyncModuleState,
        override val id: String,
        override val icon: Drawable?,
        override val selectedValue: Unit?,
        override val confirmedValue: Unit?,
        override val module: ICCheckoutReviewModuleData
    ) : ICCheckoutStep<ICCheckoutReviewModuleData, Unit>(), ICHasAsyncModuleData {
        override val loadingState = ICCheckoutStepHelper.combineStepLoadingState(asyncState.state)

        /**
         * The lookup key is the retailerId and itemId pair, in that order; swapping them finds
         * nothing.
         */
        fun getItemMetadata(retailerId: String, itemId: String): ItemMetadata {
            // A missing item never yields null. It falls back to a fresh ItemMetadata with zero
            // quantity, empty instructions and a default replacement info.
            return cartState[retailerId to itemId] ?: ItemMetadata()
        }

        /**
         * These defaults describe an item with no user edits, and they are what getItemMetadata
         * returns for unknown items.
         */
        data class ItemMetadata(
            val itemQuantity: ICItemQuantity = ICItemQuantity(BigDecimal.ZERO, null),
            val instructions: String = "",
            val replacement: ICItemReplacementInfo? = ICItemReplacementInfo()
        )
    }

    /**
     * This is the retailer marketing opt-in step. It has no async sources, so its loading state is
     * static.
     */
    data class MarketingOptIn(
        override val id: String,
        override val icon: Drawable?,
        override val selectedValue: ICRetailerMarketingOptInResult?,
        override val confirmedValue: ICRetailerMarketingOptInResult?,
        override val module: ICRetailerMarketingOptInModuleData
    ) : ICCheckoutStep<ICRetailerMarketingOptInModuleData, ICRetailerMarketingOptInResult>() {
        override val loadingState = ICCheckoutStepLoadingState.Static

        override fun getOrderAttributes(): Map<String, Any> {
            // The value is the confirmed opt-in flag, so both true and false are sent once a
            // result is confirmed. Nothing is sent before that.
            return listOf(
                getFirstParamName() to confirmedValue?.isOptedIn
            )
                .mapNotNull {
                    val firstParamName = it.first
                    val secondParamValue = it.second
                    if (firstParamName != null && secondParamValue != null) {
                        firstParamName to secondParamValue
                    } else {
                        null
                    }
                }
                .toMap()
        }
    }

    /**
     * This is the club membership purchase step. It produces an ICCheckoutBuyMembershipResult and
     * has no async sources.
     */
    data class BuyClubMembership(
        override val id: String,
        override val icon: Drawable?,
        override val selectedValue: ICCheckoutBuyMembershipResult?,
        override val confirmedValue: ICCheckoutBuyMembershipResult?,
        override val module: ICCheckoutBuyClubMembership
    ) : ICCheckoutStep<ICCheckoutBuyClubMembership, ICCheckoutBuyMembershipResult>() {
        override val loadingState = ICCheckoutStepLoadingState.Static

        override fun getOrderAttributes(): Map<String, Any> {
            // The value is true for a Subscribed result and false for any other confirmed result.
            // The entry is omitted while nothing is confirmed.
            return listOf(
                getFirstParamName() to confirmedValue?.let { it is ICCheckoutBuyMembershipResult.Subscribed }
            )
                .mapNotNull {
                    val firstParamName = it.first
                    val secondParamValue = it.second
                    if (firstParamName != null && secondParamValue != null) {
                        firstParamName to secondParamValue
                    } else {
                        null
                    }
                }
                .toMap()
        }
    }

    /**
     * This is the alcohol step. Its value is a Date the user enters, and it also carries flags for
     * legal-text expansion and education display.
     */
    data class Alcohol(
        val isLegalTextExpanded: Boolean,
        val showEducationOnComplete: Boolean,
        override val id: String,
        override val icon: Drawable?,
        override val selectedValue: Date?,
        override val confirmedValue: Date?,
        override val module: ICCheckoutAlcoholModuleData
    ) : ICCheckoutStep<ICCheckoutAlcoholModuleData, Date>() {
        override val loadingState = ICCheckoutStepLoadingState.Static

        /**
         * The error text is shown only while no date is selected. It uses the module's error
         * message under the "default" key, or an empty string if that key is absent. Once a date
         * is selected the error is always empty.
         */
        val error: String = if (selectedValue == null) {
            module.dateInputAttributes.error["default"] ?: ""
        } else {
            ""
        }

        /**
         * The confirmed date is formatted with ICCheckoutUtils.ISO_LOCAL_DATE into a string value.
         * Nothing is sent until a date is confirmed.
         */
        override fun getOrderAttributes(): Map<String, Any> {
            return listOf(
                getFirstParamName() to confirmedValue?.let { ICCheckoutUtils.ISO_LOCAL_DATE.format(it) }
            )
                .mapNotNull {
                    val firstParamName = it.first
                    val secondParamValue = it.second
                    if (firstParamName != null && secondParamValue != null) {
                        firstParamName to secondParamValue
                    } else {
                        null
                    }
                }
                .toMap()
        }
    }

    /**
     * This placement step produces Unit and holds its two checkbox states locally. The base
     * conversion gives it an empty attribute map.
     */
    data class ExpressCashBackPlacement(
        val isCashBackPreviewChecked: Boolean,
        val isExpressPlacementChecked: Boolean,
        override val id: String,
        override val icon: Drawable?,
        override val selectedValue: Unit?,
        override val confirmedValue: Unit?,
        override val module: ICExpressCashBackPlacementModuleData
    ) : ICCheckoutStep<ICExpressCashBackPlacementModuleData, Unit>() {
        override val loadingState = ICCheckoutStepLoadingState.Static
    }

    /**
     * This is the delivery-instructions step. input holds the text being edited, while
     * confirmedValue holds what is sent.
     */
    data class DeliveryInstructions(
        val input: ICCheckoutDeliveryInstructionsResult,
        override val id: String,
        override val icon: Drawable?,
        override val selectedValue: ICCheckoutDeliveryInstructionsResult?,
        override val confirmedValue: ICCheckoutDeliveryInstructionsResult?,
        override val module: ICCheckoutDeliveryInstructionsModuleData
    ) : ICCheckoutStep<ICCheckoutDeliveryInstructionsModuleData, ICCheckoutDeliveryInstructionsResult>() {
        override val loadingState = ICCheckoutStepLoadingState.Static

        /**
         * Up to three entries are built here: the instruction text, the checkbox state under the
         * checkbox's own parameter name, and a true flag under confirmedParamOrderAttribute. The
         * true flag is present whenever any value is confirmed. With nothing confirmed, every
         * value is null and the map is empty.
         */
        override fun getOrderAttributes(): Map<String, Any> {
            return listOf(
                module.instructionsParamName to confirmedValue?.instructions,
                confirmedValue?.checkbox?.paramName to confirmedValue?.checkbox?.checked,
                module.confirmedParamOrderAttribute to confirmedValue?.let { true }
            )
                .mapNotNull {
                    val firstParamName = it.first
                    val secondParamValue = it.second
                    if (firstParamName != null && secondParamValue != null) {
                        firstParamName to secondParamValue
                    } else {
                        null
                    }
                }
                .toMap()
        }
    }

    /**
     * This is the certified-delivery step. input holds the current choice, and confirmedValue
     * drives the order attribute.
     */
    data class CertifiedDelivery(
        val input: ICCheckoutCertifiedDeliveryResult,
        override val id: String,
        override val icon: Drawable?,
        override val selectedValue: ICCheckoutCertifiedDeliveryResult?,
        override val confirmedValue: ICCheckoutCertifiedDeliveryResult?,
        override val module: ICCheckoutCertifiedDeliveryModuleData
    ) : ICCheckoutStep<ICCheckoutCertifiedDeliveryModuleData, ICCheckoutCertifiedDeliveryResult>() {
        override val loadingState = ICCheckoutStepLoadingState.Static

        /**
         * The value falls back to false, so an unconfirmed step still sends false rather than
         * omitting the key.
         */
        override fun getOrderAttributes(): Map<String, Any> {
            return listOf(
                getFirstParamName() to (confirmedValue?.certified ?: false)
            )
                .mapNotNull {
                    val firstParamName = it.first
                    val secondParamValue = it.second
                    // Only the key is checked here, because the value is never null after the
                    // false fallback.
                    if (firstParamName != null) {
                        firstParamName to secondParamValue
                    } else {
                        null
                    }
                }
                .toMap()
        }
    }

    /**
     * This is the gift step. Sender, recipient, phone and message are held as plain strings. Both
     * value fields are non-nullable, so the base isIncomplete check never finds a null
     * confirmedValue for this step.
     */
    data class Gift(
        val senderName: String,
        val recipientName: String,
        val recipientPhone: String,
        val giftMessage: String,
        val phoneErrorText: String?,
        val digitalCardId: String?,
        override val id: String,
        override val icon: Drawable?,
        override val selectedValue: ICCheckoutGiftResult,
        override val confirmedValue: ICCheckoutGiftResult,
        override val module: ICCheckoutGiftModuleData
    ) : ICCheckoutStep<ICCheckoutGiftModuleData, ICCheckoutGiftResult>() {
        // The recipient's name and phone and the sender's name must be filled in; the message is
        // optional.
        fun allRequiredFieldsValid(): Boolean =
            recipientName.isNotBlank() && recipientPhone.isNotBlank() && senderName.isNotBlank()

        /**
         * The gift step has no async inputs, so its loading state is always Static.
         */
        override val loadingState = ICCheckoutStepLoadingState.Static

        /**
         * confirmedValue is non-null here, so it is read without a safe call. The recipient name
         * is sent under the first parameter name.
         */
        override fun getOrderAttributes(): Map<String, Any> {
            return listOf(
                getFirstParamName() to confirmedValue.recipientName
            ).mapNotNull {
                val firstParamName = it.first
                val secondParamValue = it.second
                if (firstParamName != null && secondParamValue != null) {
                    firstParamName to secondParamValue
                } else {
                    null
                }
            }.toMap()
        }
    }

    /**
     * Shared helper behind the default getOrderAttributes.
     */
    companion object {
        /**
         * Builds a map with at most one entry. It is empty when either the name or the value is
         * null, for example a null name with any value gives an empty map.
         */
        private fun toOrderAttributes(firstParamName: String?, secondParamValue: Any?): Map<String, Any> {
            return listOf(
                firstParamName to secondParamValue
            )
                .mapNotNull {
                    val firstParamName = it.first
                    val secondParamValue = it.second
                    if (firstParamName != null && secondParamValue != null) {
                        firstParamName to secondParamValue
                    } else {
                        null
                    }
                }
                .toMap()
        }
    }
}
