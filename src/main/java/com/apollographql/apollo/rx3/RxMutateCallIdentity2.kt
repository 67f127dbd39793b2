/*
 * Holds a lambda that returns its ApolloMutationCall receiver unchanged.
 */
package com.apollographql.apollo.rx3

import com.apollographql.apollo.ApolloMutationCall

internal val RxMutateCallIdentity2: ApolloMutationCall<*>.() -> ApolloMutationCall<*> = { this }
