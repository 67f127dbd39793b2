package com.instacart.client.global.featureflags

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.IFormula
import com.instacart.formula.delegates.UCEFormula

/**
 * Makes GraphQL call to retrieve global feature flags.
 */
interface ICV4GlobalFeatureFlagsFormula : IFormula<Unit, UCEFormula.Output<ICV4FeatureFlags, ICRetryableException>>
