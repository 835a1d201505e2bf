/*
 * Refreshes the stored front-page sections in the background. Each intent triggers a synchronous
 * getPortada call, and a successful response goes to DataRepository.saveSecciones. A non-success
 * status, or any exception, including one thrown while saving, posts FailedDataService on the
 * default EventBus instead. Dependencies come from the application component in onCreate. When
 * that component is missing, the fields stay null and intents are ignored.
 */
package py.com.abc.abctv.services;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import py.com.abc.abctv.app.AbcTvApp;
import py.com.abc.abctv.events.FailedDataService;
import py.com.abc.abctv.models.Seccion;
import py.com.abc.abctv.networking.NetworkService;
import py.com.abc.abctv.repository.DataRepository;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DataService extends IntentService {

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    Retrofit retrofit;

    @Inject
    DataRepository dataRepository;

    /*
     * IntentService runs on a background thread and shuts down when tasks are executed
     * Passes the Intent to the worker thread queue as requests come in
     *
     * */
    public DataService() {
        super("DataService");

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Returning early leaves the injected fields null, which onHandleIntent checks before
        // doing any work.
        if (AbcTvApp.instance == null) {
            return;
        }

        if (AbcTvApp.instance.getApplicationComponent() == null) {
            return;
        }

        AbcTvApp.instance.getApplicationComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {

        // Without injection the intent is dropped silently, with no event posted.
        if (retrofit == null) {
            return;
        }

        if(dataRepository == null){
            return;
        }

        NetworkService networkService = retrofit.create(NetworkService.class);
        Call<List<Seccion>> call = networkService.getPortada();

        try {
            // execute blocks, which the IntentService worker thread allows.
            Response<List<Seccion>> response = call.execute();

            if (response.isSuccessful()) {

                List<Seccion> result = response.body();
                dataRepository.saveSecciones(result);

            } else {
                EventBus.getDefault().post(new FailedDataService());
            }

        } catch (Exception e) {
            EventBus.getDefault().post(new FailedDataService());
        }
    }

}
