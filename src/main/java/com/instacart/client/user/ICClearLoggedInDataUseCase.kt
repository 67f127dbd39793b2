/*
 * Holds an ICGlobalHomeEducationStore as its only property and declares no methods.
 */
package com.instacart.client.user

import com.instacart.client.globalhometabs.ICGlobalHomeEducationStore

class ICClearLoggedInDataUseCase(
    val globalHomeEducationStore: ICGlobalHomeEducationStore,
)
