/*
 * Base for network responses whose JSON may carry error and meta blocks; Jackson fills the private
 * fields, and the accessors below turn absent values into defaults.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.meta.ICV3Meta
import com.instacart.client.api.meta.ICV3MetaResponse
import com.instacart.library.network.ILNetworkRequest
import com.instacart.library.network.ILSimpleNetworkResponse

abstract class ICBaseExpressResponse<T : ILNetworkRequest<*>> : ILSimpleNetworkResponse<T>, ICV3MetaResponse {
    @JsonProperty("error")
    private var _error: ICExpressError? = null
    @JsonProperty("meta")
    private var _meta: ICV3Meta? = null

    constructor() : super()

    constructor(throwable: Throwable) : super(throwable)

    /**
     * Returns an empty string, not null, when the body had no error block or the error carried no
     * message.
     */
    override fun getErrorMessage(): String = _error?.message ?: ""

    @get:JsonIgnore
    override val meta: ICV3Meta
        get() = _meta ?: ICV3Meta.EMPTY
}
