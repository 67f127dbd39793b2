package com.instacart.library.network

/**
 * Matches requests of the given class that are still in process; subclasses narrow it further.
 */
open class ILNetworkRequestInProcessPredicate(
    private val requestClass: Class<*>
) : (ILNetworkRequest<*>) -> Boolean {
    override fun invoke(request: ILNetworkRequest<*>): Boolean {
        return requestClass.isInstance(request) && request.isInProcess
    }
}
