/*
 * Jackson type token for deserializing a value as formatted text.
 */
package com.instacart.client.auth

import com.fasterxml.jackson.core.type.TypeReference
import com.instacart.client.api.modules.text.ICFormattedText

class ICFormattedTextTypeReference : TypeReference<ICFormattedText>()
