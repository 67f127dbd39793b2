/*
 * Holds the formatted phone text and phone input render model for the SMS enable form.
 */
package com.instacart.client.account.notifications.enableconfirmation

import com.instacart.client.phonenumber.ui.ICPhoneNumberInputRenderModel

data class ICAccountEnableSmsInfoForm(
    val phone: String,
    val internationalPhoneInputModel: ICPhoneNumberInputRenderModel
)
