/*
 * Wraps an injected ICSaveReplacementV3Repository and exposes it as a public property.
 */
package com.instacart.client.replacements.choice

import javax.inject.Inject

class ICSaveReplacementChoiceUseCase @Inject constructor(
    val repository: ICSaveReplacementV3Repository
){
}
