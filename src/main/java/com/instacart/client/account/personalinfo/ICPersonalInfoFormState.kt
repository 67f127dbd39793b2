/*
 * Holds the render models for the first name, last name and phone inputs, plus the international
 * phone number input model.
 */
package com.instacart.client.account.personalinfo

import com.instacart.client.phonenumber.ui.ICPhoneNumberInputRenderModel

data class ICPersonalInfoFormState(
    val firstNameInputModel: ICPersonalInfoScreenInputRenderModel,
    val lastNameInputModel: ICPersonalInfoScreenInputRenderModel,
    val phoneInputModel: ICPersonalInfoScreenInputRenderModel,
    val intlPhoneInputModel: ICPhoneNumberInputRenderModel
)
