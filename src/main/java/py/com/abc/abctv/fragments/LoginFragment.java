/*
 * Inflates the login layout and makes its button start a Firebase sign-in through the facebook.com
 * OAuth provider, dismissing the dialog once that sign-in succeeds.
 */
package py.com.abc.abctv.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthProvider;

import py.com.abc.abctv.R;

/**
 * Dialogo de ingreso para el chat: inicia sesion con Facebook y se cierra.
 */
public class LoginFragment extends DialogFragment {

    @BindView(R.id.loginFragmentFacebookButton)
    Button buttonFacebook;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, rootView);

        // startActivityForSignInWithProvider runs the provider's sign-in from the host activity
        // and returns a Task. Each tap starts a new attempt.
        buttonFacebook.setOnClickListener(v -> FirebaseAuth.getInstance()
                .startActivityForSignInWithProvider(getActivity(), OAuthProvider.newBuilder("facebook.com").build())
                .addOnCompleteListener(task -> {
                    // On failure or cancellation the dialog stays open so the button can be tried
                    // again, and no error is shown.
                    if (task.isSuccessful()) {
                        dismiss();
                    }
                }));
        return rootView;
    }
}
