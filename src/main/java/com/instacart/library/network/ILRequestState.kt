package com.instacart.library.network

/**
 * Holds the request value it was built with and nothing else.
 */
class ILRequestState<T>(val request: T) {

}
