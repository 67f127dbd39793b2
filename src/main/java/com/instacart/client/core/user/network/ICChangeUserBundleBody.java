package com.instacart.client.core.user.network;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * Body of a bundle update: the changed keys under "params"; tracking properties are sent only when
 * given.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ICChangeUserBundleBody {

    @JsonProperty("params")
    public final Map<String, String> params;

    @JsonProperty("tracking_params")
    public final Map<String, Object> trackingProperties;

    public ICChangeUserBundleBody(Map<String, String> params, Map<String, Object> trackingProperties) {
        this.params = params;
        this.trackingProperties = trackingProperties;
    }
}
