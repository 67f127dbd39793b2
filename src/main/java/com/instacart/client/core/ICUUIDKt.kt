/*
 * Returns a random UUID in its standard string form.
 */
@file:JvmName("ICUUIDKt")

package com.instacart.client.core

import java.util.UUID

fun randomUUID(): String = UUID.randomUUID().toString()
