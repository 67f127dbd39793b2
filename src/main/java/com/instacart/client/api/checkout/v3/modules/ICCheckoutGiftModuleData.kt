/*
 * Holds the server-provided text, preselected values and nested card, how-to and contact-import
 * data for a checkout gift step, with each property mapped from a snake_case JSON key by Jackson
 * annotations. The first block of constructor properties is gift-specific. The second block
 * overrides members of ICCheckoutStepModuleData, so this class can be used wherever a checkout
 * step module is expected. Every property has a constructor default: an empty string, empty list,
 * empty map, null, false or an EMPTY instance. GiftingOptions groups sender, recipient, message
 * and card id into one value.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText

data class ICCheckoutGiftModuleData(
    @JsonProperty("to_text") val toText: String = "",
    @JsonProperty("from_text") val fromText: String = "",
    @JsonProperty("personal_message_text") val personalMessageText: String = "",
    @JsonProperty("recipient_name_label") val recipientNameLabel: String = "",
    @JsonProperty("recipient_phone_number_label") val recipientPhoneLabel: String = "",
    @JsonProperty("recipient_phone_number_error") val recipientPhoneNumberError: String = "",
    @JsonProperty("sender_name_label") val senderNameLabel: String = "",
    @JsonProperty("recipient_message_label") val recipientMessageLabel: String = "",
    @JsonProperty("characters_remaining_text") val charactersRemainingText: String = "",
    @JsonProperty("save_button_label") val saveButtonLabel: String = "",
    @JsonProperty("close_button_label") val closeButtonLabel: String = "",
    @JsonProperty("cancel_button_label") val cancelButtonLabel: String = "",
    @JsonProperty("terms_disclaimer") val termsDisclaimerText: String = "",
    @JsonProperty("lowercase_to_text") val lowercaseToText: String = "",
    @JsonProperty("new_text") val newText: String = "",
    @JsonProperty("gift_for_text") val giftForText: String = "",
    @JsonProperty("optional_text") val optionalText: String = "",
    @JsonProperty("preselected_sender_name") val preselectedSenderName: String = "",
    @JsonProperty("preselected_receiver_name") val preselectedReceiverName: String = "",
    @JsonProperty("preselected_receiver_phone_number") val preselectedReceiverPhoneNumber: String = "",
    @JsonProperty("preselected_gift_message") val preselectedGiftMessage: String = "",
    @JsonProperty("preselected_digital_card_id") val preselectedDigitalCardId: String = "",
    @JsonProperty("digital_cards_label") val digitalCardsLabel: String = "",
    @JsonProperty("digital_cards") val digitalCards: List<DigitalCard> = emptyList(),
    @JsonProperty("how_to_title") val howToTitle: String = "",
    @JsonProperty("how_to_title_background_image") val howToTitleBackgroundImage: ICImageModel? = null,
    @JsonProperty("how_to_steps") val howToSteps: List<HowToStep> = emptyList(),
    @JsonProperty("contact_import") val contactImport: ContactImport = ContactImport.EMPTY,
    @JsonProperty("autosave_enabled") val autoSaveEnabled: Boolean = false,

    @JsonProperty("title") override val title: String = "",
    @JsonProperty("expanded_title") override val expandedTitle: String = "",
    @JsonProperty("formatted_description") override val formattedDescription: ICFormattedText? = null,
    @JsonProperty("description_lines") override val descriptionLines: List<String> = emptyList(),
    @JsonProperty("icon") override val icon: String = "",
    @JsonProperty("resource_path") override val resourcePath: String = "",
    @JsonProperty("required_params_message") override val requiredParamsMessage: Map<String, String> = emptyMap(),
    @JsonProperty("current_order_async_data_dependencies") override val orderDependencies: List<String> = emptyList(),
    @JsonProperty("param_reset_dependencies") override val paramResetDependencies: List<String> = emptyList(),
    @JsonProperty("flow") override val flow: String = "",
    @JsonProperty("param_name") override val paramName: String = "",
    @JsonProperty("editable") override val isEditable: Boolean = false,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICCheckoutStepModuleData {

    // Each of these three overrides only returns the interface's own implementation. The override
    // exists so @get:JsonIgnore can sit on the getter, which keeps these derived values out of
    // Jackson's property mapping in both directions.
    @get:JsonIgnore
    override val firstParamName: String?
        get() {
        return super.firstParamName
    }

    @get:JsonIgnore
    override val requiredParamNames: List<String>
        get() {
        return super.requiredParamNames
    }

    @get:JsonIgnore
    override val isOptional: Boolean
        get() {
        return super.isOptional
    }

    // The image defaults to a new ICImageModel rather than null, so a card's image is never null,
    // unlike HowToStep's image below.
    data class DigitalCard(
        @JsonProperty("id") val id: String = "",
        @JsonProperty("image") val image: ICImageModel = ICImageModel()
    )

    // The image is nullable here, so code reading how-to steps must handle a step without a
    // picture.
    data class HowToStep(
        @JsonProperty("title") val title: String = "",
        @JsonProperty("image") val image: ICImageModel? = null
    )

    // The JSON key is "label", but the Kotlin name is ctaLabel, so code and payload use different
    // names for the same value.
    data class ContactImport(
        @JsonProperty("label") val ctaLabel: String = ""
    ) {
        companion object {
            /**
             * This is the shared default for contactImport when no value is supplied. Its only
             * property is a val, so one instance can back every default.
             */
            val EMPTY = ContactImport()
        }
    }

    // The bare @JsonProperty annotations carry no names, so Jackson uses the Kotlin property names
    // such as senderName as keys. These are camelCase, unlike the snake_case keys of the enclosing
    // class.
    data class GiftingOptions(
        @JsonProperty val senderName: String = "",
        @JsonProperty val recipientName: String = "",
        @JsonProperty val recipientPhoneNumber: String = "",
        @JsonProperty val recipientMessage: String = "",
        @JsonProperty val digitalCardId: String = "",
    ) {
        companion object {
            /**
             * This is a reusable instance whose five properties are all empty strings. All are
             * vals, so it cannot be changed through this reference.
             */
            val EMPTY = GiftingOptions()
        }
    }
}
