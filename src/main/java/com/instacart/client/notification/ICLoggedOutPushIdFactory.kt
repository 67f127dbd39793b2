/*
 * Hands out sequential integer IDs from a shared atomic counter, cycling through 1 to 16777215.
 */
package com.instacart.client.notification

import java.util.concurrent.atomic.AtomicInteger

class ICLoggedOutPushIdFactory {
    val NEXT_GENERATED_ID = AtomicInteger(1)

    /**
     * The compare-and-set loop retries whenever another thread moved the counter first. It returns
     * the value before the increment, so 16777215 is followed by 1.
     */
    fun getRandomId(): Int {
        while (true) {
            val id = NEXT_GENERATED_ID.get()
            // Wraps back to 1 once the counter passes 0xFFFFFF
            val newId = if (id + 1 > 16777215) 1 else id + 1

            if (NEXT_GENERATED_ID.compareAndSet(id, newId)) {
                return id
            }
        }
    }
}
