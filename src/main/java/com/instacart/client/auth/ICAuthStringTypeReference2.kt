/*
 * Second Jackson type token, also targeting String for deserialization.
 */
package com.instacart.client.auth

import com.fasterxml.jackson.core.type.TypeReference

class ICAuthStringTypeReference2 : TypeReference<String>()
