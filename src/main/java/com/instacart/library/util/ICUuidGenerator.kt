/*
 * Abstracts UUID string creation so callers can be given a different generator.
 */
package com.instacart.library.util

interface ICUuidGenerator {
	fun generateUuid(): String
}
