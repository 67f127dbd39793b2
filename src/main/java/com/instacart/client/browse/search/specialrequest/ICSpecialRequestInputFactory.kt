/*
 * Declares an empty interface that asks nothing of its implementers.
 */
package com.instacart.client.browse.search.specialrequest

interface ICSpecialRequestInputFactory
