/*
 * Reads a Boolean field and throws NullPointerException when the response holds null.
 */
package com.instacart.client.authv4.resetpassword

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal inline fun ResponseReader.readNonNullBoolean(field: ResponseField): Boolean = this.readBoolean(field)!!
