package com.instacart.client.account.info

import com.pelvora.lce.UCT

/**
 * The my-account form: the email the form starts with.
 */
data class ICAccountMyInfoFormState(
    val email: String,
)

/**
 * onSaveEmail takes the update request's parameters (email, its confirmation, the current password).
 */
data class ICAccountMyInfoRenderModel(
    val event: UCT<ICAccountMyInfoFormState>,
    val errorMessage: String?,
    val hasPassword: Boolean,
    val onSaveEmail: (Map<String, String>) -> Unit,
    val onChangePasswordSelected: () -> Unit,
)
