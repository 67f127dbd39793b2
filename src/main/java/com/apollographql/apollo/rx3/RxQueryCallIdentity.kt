/*
 * Holds a lambda that returns its ApolloQueryCall receiver unchanged.
 */
package com.apollographql.apollo.rx3

import com.apollographql.apollo.ApolloQueryCall

internal val RxQueryCallIdentity: ApolloQueryCall<*>.() -> ApolloQueryCall<*> = { this }
