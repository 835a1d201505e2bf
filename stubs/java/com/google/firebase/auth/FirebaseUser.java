// Stand-in for Firebase's FirebaseUser: the signed-in user, with one UserInfo per linked provider
// (the first entry is the "firebase" one); the entries are themselves FirebaseUsers of their provider.
package com.google.firebase.auth;

import android.net.Uri;

import java.util.List;

public class FirebaseUser implements UserInfo {

    private final String uid;
    private final String providerId;
    private final String displayName;
    private final Uri photoUrl;
    private final List<UserInfo> providerData;

    FirebaseUser(String uid, String providerId, String displayName, Uri photoUrl, List<UserInfo> providerData) {
        this.uid = uid;
        this.providerId = providerId;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.providerData = providerData;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public Uri getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public String getProviderId() {
        return providerId;
    }

    public List<? extends UserInfo> getProviderData() {
        return providerData;
    }
}
