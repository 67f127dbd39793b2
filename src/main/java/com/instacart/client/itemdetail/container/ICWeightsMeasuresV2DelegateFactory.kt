/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.instacart.client.itemdetail.container

class ICWeightsMeasuresV2DelegateFactory
