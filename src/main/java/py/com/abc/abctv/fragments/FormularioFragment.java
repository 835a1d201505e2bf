/*
 * Fills its preferences and Retrofit fields from the application component in onAttach, so both
 * are set before onCreate and every later callback.
 */
package py.com.abc.abctv.fragments;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import py.com.abc.abctv.app.AbcTvApp;

import retrofit2.Retrofit;

public class FormularioFragment extends Fragment {

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    Retrofit retrofit;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AbcTvApp.instance.getApplicationComponent().inject(this);
    }
}
