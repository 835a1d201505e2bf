// Stand-in for Firebase's OAuthProvider: names the provider to sign in with (e.g. "facebook.com").
package com.google.firebase.auth;

public class OAuthProvider {

    private final String providerId;

    private OAuthProvider(String providerId) {
        this.providerId = providerId;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    public String getProviderId() {
        return providerId;
    }

    /**
     * Keeps only the provider id; no scopes or custom parameters, unlike Firebase.
     */
    public static class Builder {

        private final String providerId;

        private Builder(String providerId) {
            this.providerId = providerId;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId);
        }
    }
}
