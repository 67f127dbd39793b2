/*
 * Holds a javax.inject provider that supplies the replacement choice module formula.
 */
package com.instacart.client.replacements.choice

import javax.inject.Provider

class ICPickReplacementSectionProviders(
    val replacementChoiceFormula: Provider<ICReplacementChoiceModuleFormula>
)
