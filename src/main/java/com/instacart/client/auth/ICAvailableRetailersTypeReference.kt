/*
 * Jackson type token keeping the nullable retailer-list generic type despite erasure.
 */
package com.instacart.client.auth

import com.fasterxml.jackson.core.type.TypeReference
import com.instacart.client.api.auth.ICAvailableRetailer

class ICAvailableRetailersTypeReference : TypeReference<List<ICAvailableRetailer>?>()
