/*
 * Response type for the update call, tied to its request type; the second constructor builds one
 * from a throwable.
 */
package com.instacart.client.express.network

import com.instacart.client.api.express.modules.ICBaseExpressResponse

class ICUpdateMembershipResponse : ICBaseExpressResponse<ICUpdateMembershipRequest> {
    constructor() : super()

    constructor(throwable: Throwable) : super(throwable)
}
