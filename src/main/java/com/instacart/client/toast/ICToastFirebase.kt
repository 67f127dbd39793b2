/*
 * Holds the background-action use case it is given, as a read-only property.
 */
package com.instacart.client.toast

import com.instacart.client.backgroundactions.ICBackgroundActionUseCase

class ICToastFirebase(
    val backgroundActionUseCase: ICBackgroundActionUseCase
)
