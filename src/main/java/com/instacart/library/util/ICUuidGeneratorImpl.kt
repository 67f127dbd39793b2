/*
 * Produces each UUID by delegating to the shared randomUUID function.
 */
package com.instacart.library.util

import com.instacart.client.core.randomUUID

class ICUuidGeneratorImpl : ICUuidGenerator {
	override fun generateUuid(): String {
		return randomUUID()
	}
}
