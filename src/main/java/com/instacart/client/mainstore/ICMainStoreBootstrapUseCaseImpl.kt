/*
 * Bundles the dependencies of the main store bootstrap. The events mapper reads only the
 * application context, to format string resources.
 */
package com.instacart.client.mainstore

import android.content.Context
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula

class ICMainStoreBootstrapUseCaseImpl(
    val application: Context,
    val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    val tabContractFactory: ICTabContractFactory,
    val featureFlagUseCase: ICMainStoreFeatureFlagUseCase
)
