/*
 * Models a GraphQL phone-number fragment as nested immutable data classes and parses it from an
 * Apollo ResponseReader. Each class carries a RESPONSE_FIELDS array whose entries give the
 * response name, the field name and whether the field may be null. The reader here and the
 * separate marshallers address these entries only by index, so array order is a shared contract.
 * Parsing descends from the top-level layout into phoneNumber, then into its descriptors,
 * calling-code list and variants, building each object from the inside out. Required fields are
 * forced with !!, so a missing value throws instead of yielding null.
 */
package com.instacart.client.phonenumber.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Root of the fragment; phoneNumber is required and forced with !!, so a response lacking it fails
 * parsing.
 */
data class PhoneNumberLayout(
    val __typename: String,
    val phoneNumber: PhoneNumber
) {
    /**
     * Only phoneNumberDescriptors and phoneNumberVariants may be null, matching the true optional
     * flag on their entries; the list and each of its elements are required.
     */
    data class PhoneNumber(
        val __typename: String,
        val phoneNumberDescriptors: PhoneNumberDescriptors?,
        val supportedCountryCallingCodeLists: List<SupportedCountryCallingCodeList>,
        val phoneNumberVariants: PhoneNumberVariants?
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("phoneNumberDescriptors", "phoneNumberDescriptors", null, true, null),
                ResponseField.forList("supportedCountryCallingCodeLists", "supportedCountryCallingCodeLists", null, false, null),
                ResponseField.forObject("phoneNumberVariants", "phoneNumberVariants", null, true, null)
            )
        }
    }

    /**
     * All four strings are required, so a null for any of them throws while parsing.
     */
    data class PhoneNumberDescriptors(
        val __typename: String,
        val phoneNumberString: String,
        val invalidPhoneNumberString: String,
        val noPhoneNumberString: String
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("phoneNumberString", "phoneNumberString", null, false, null),
                ResponseField.forString("invalidPhoneNumberString", "invalidPhoneNumberString", null, false, null),
                ResponseField.forString("noPhoneNumberString", "noPhoneNumberString", null, false, null)
            )
        }
    }

    /**
     * One supported country; the reader builds one per list element and rejects null elements.
     */
    data class SupportedCountryCallingCodeList(
        val __typename: String,
        val countryCallingCodeString: String,
        val countryIsoString: String,
        val countryNameString: String
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("countryCallingCodeString", "countryCallingCodeString", null, false, null),
                ResponseField.forString("countryIsoString", "countryIsoString", null, false, null),
                ResponseField.forString("countryNameString", "countryNameString", null, false, null)
            )
        }
    }

    /**
     * Five required strings, written back by the marshaller at indices 0 to 4 in this order.
     */
    data class PhoneNumberVariants(
        val __typename: String,
        val accountSettingsVariant: String,
        val checkoutVariant: String,
        val giftingVariant: String,
        val loginOrSignupVariant: String
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("accountSettingsVariant", "accountSettingsVariant", null, false, null),
                ResponseField.forString("checkoutVariant", "checkoutVariant", null, false, null),
                ResponseField.forString("giftingVariant", "giftingVariant", null, false, null),
                ResponseField.forString("loginOrSignupVariant", "loginOrSignupVariant", null, false, null)
            )
        }
    }

    companion object {
        /**
         * Index 0 is the typename and index 1 the phoneNumber object.
         */
        @JvmField
        val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("phoneNumber", "phoneNumber", null, false, null)
        )

        /**
         * Each nested readObject lambda gets a reader scoped to that object, which shadows the
         * outer objectReader. readList calls its lambda once per element, and that lambda reads
         * the element as an object; the list is then forced non-null and mapped with it!!. For
         * example, two countries give a two-element list, but one null entry aborts the whole
         * parse. Absent optional objects stay null.
         */
        operator fun invoke(reader: ResponseReader): PhoneNumberLayout {
            return PhoneNumberLayout(__typename = reader.readString(RESPONSE_FIELDS[0])!!, phoneNumber = reader.readObject<PhoneNumber>(RESPONSE_FIELDS[1]) { objectReader ->
                PhoneNumber(__typename = objectReader.readString(PhoneNumber.RESPONSE_FIELDS[0])!!, phoneNumberDescriptors = objectReader.readObject<PhoneNumberDescriptors>(PhoneNumber.RESPONSE_FIELDS[1]) { objectReader ->
                    PhoneNumberDescriptors(__typename = objectReader.readString(PhoneNumberDescriptors.RESPONSE_FIELDS[0])!!, phoneNumberString = objectReader.readString(PhoneNumberDescriptors.RESPONSE_FIELDS[1])!!, invalidPhoneNumberString = objectReader.readString(PhoneNumberDescriptors.RESPONSE_FIELDS[2])!!, noPhoneNumberString = objectReader.readString(PhoneNumberDescriptors.RESPONSE_FIELDS[3])!!)
                }, supportedCountryCallingCodeLists = objectReader.readList<SupportedCountryCallingCodeList>(PhoneNumber.RESPONSE_FIELDS[2]) { objectReader ->
                    objectReader.readObject<SupportedCountryCallingCodeList> { objectReader ->
                        SupportedCountryCallingCodeList(__typename = objectReader.readString(SupportedCountryCallingCodeList.RESPONSE_FIELDS[0])!!, countryCallingCodeString = objectReader.readString(SupportedCountryCallingCodeList.RESPONSE_FIELDS[1])!!, countryIsoString = objectReader.readString(SupportedCountryCallingCodeList.RESPONSE_FIELDS[2])!!, countryNameString = objectReader.readString(SupportedCountryCallingCodeList.RESPONSE_FIELDS[3])!!)
                    }
                }!!.map { it!! }, phoneNumberVariants = objectReader.readObject<PhoneNumberVariants>(PhoneNumber.RESPONSE_FIELDS[3]) { objectReader ->
                    PhoneNumberVariants(__typename = objectReader.readString(PhoneNumberVariants.RESPONSE_FIELDS[0])!!, accountSettingsVariant = objectReader.readString(PhoneNumberVariants.RESPONSE_FIELDS[1])!!, checkoutVariant = objectReader.readString(PhoneNumberVariants.RESPONSE_FIELDS[2])!!, giftingVariant = objectReader.readString(PhoneNumberVariants.RESPONSE_FIELDS[3])!!, loginOrSignupVariant = objectReader.readString(PhoneNumberVariants.RESPONSE_FIELDS[4])!!)
                })
            }!!)
        }
    }
}
