// Stand-in for Firebase's FirebaseAuth: nobody is signed in until startActivityForSignInWithProvider,
// which signs in at once (no network or UI) as a made-up user of that provider.
package com.google.firebase.auth;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.UUID;

public class FirebaseAuth {

    private static final Random RANDOM = new SecureRandom();
    private static FirebaseApp app;
    private static FirebaseAuth instance;

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    /** The auth of the current FirebaseApp (signed out after FirebaseApp.initializeApp). */
    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp currentApp = FirebaseApp.getInstance();
        if (instance == null || app != currentApp) {
            app = currentApp;
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Signs in a new user: uid = random UUID, a provider entry with a random 15-digit uid, display
     * name "Usuario " + that uid's last 4 digits, and for "facebook.com" the Graph picture URL.
     * Returns an already successful task.
     */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        String uid = UUID.randomUUID().toString();
        StringBuilder digits = new StringBuilder().append(1 + RANDOM.nextInt(9));
        while (digits.length() < 15) {
            digits.append(RANDOM.nextInt(10));
        }
        String providerUid = digits.toString();
        String providerId = provider.getProviderId();
        String name = "Usuario " + providerUid.substring(providerUid.length() - 4);
        Uri photo = "facebook.com".equals(providerId)
                ? Uri.parse("https://graph.facebook.com/" + providerUid + "/picture") : null;
        UserInfo firebaseInfo = new FirebaseUser(uid, "firebase", name, photo, Collections.emptyList());
        UserInfo providerInfo = new FirebaseUser(providerUid, providerId, name, photo, Collections.emptyList());
        FirebaseUser user = new FirebaseUser(uid, "firebase", name, photo,
                Collections.unmodifiableList(Arrays.asList(firebaseInfo, providerInfo)));
        currentUser = user;
        return new DoneTask<>();
    }

    /** A task that has already succeeded; listeners are posted to the main looper. */
    private static final class DoneTask<T> extends Task<T> {

        @Override
        public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
            Looper main = Looper.getMainLooper();
            if (main == null) {
                listener.onComplete(this);
            } else {
                new Handler(main).post(() -> listener.onComplete(this));
            }
            return this;
        }

        @Override
        public boolean isSuccessful() {
            return true;
        }
    }
}
