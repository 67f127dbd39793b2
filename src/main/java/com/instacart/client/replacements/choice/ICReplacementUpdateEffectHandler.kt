/*
 * Callers pass a chosen ICReplacementPayload to saveReplacement, and implementations decide what
 * happens to it.
 */
package com.instacart.client.replacements.choice

import com.instacart.client.api.replacement.ICReplacementPayload

interface ICReplacementUpdateEffectHandler {
    fun saveReplacement(payload: ICReplacementPayload)
}
