// Stand-in for the marketing SDK's configuration: holds what the app sets through the builder.
package com.braze.configuration;

public class BrazeConfig {
    public final String apiKey;
    public final String customEndpoint;
    public final Integer defaultNotificationAccentColor;
    public final Boolean handlePushDeepLinksAutomatically;

    BrazeConfig(Builder builder) {
        apiKey = builder.apiKey;
        customEndpoint = builder.customEndpoint;
        defaultNotificationAccentColor = builder.defaultNotificationAccentColor;
        handlePushDeepLinksAutomatically = builder.handlePushDeepLinksAutomatically;
    }

    public static class Builder {
        String apiKey;
        String customEndpoint;
        Integer defaultNotificationAccentColor;
        Boolean handlePushDeepLinksAutomatically;

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setCustomEndpoint(String customEndpoint) {
            this.customEndpoint = customEndpoint;
            return this;
        }

        public Builder setDefaultNotificationAccentColor(int color) {
            this.defaultNotificationAccentColor = color;
            return this;
        }

        public Builder setHandlePushDeepLinksAutomatically(boolean handle) {
            this.handlePushDeepLinksAutomatically = handle;
            return this;
        }

        public BrazeConfig build() {
            return new BrazeConfig(this);
        }
    }
}
