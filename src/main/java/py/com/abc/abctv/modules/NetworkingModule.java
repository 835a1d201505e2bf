/*
 * Builds the HTTP stack for one base URL, with each piece a singleton. A disk cache feeds the
 * OkHttpClient, which Retrofit uses together with Gson conversion and RxJava 2 call adapters.
 */
package py.com.abc.abctv.modules;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkingModule {

    /**
     * 10 MiB: 10 × 1024 × 1024 = 10485760 bytes.
     */
    private static final long HTTP_CACHE_SIZE = 10 * 1024 * 1024;

    private final String baseUrl;

    public NetworkingModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    Cache provideHttpCache(Context context) {
        // The cache lives in the app's cache directory, taken from the injected Context.
        return new Cache(context.getCacheDir(), HTTP_CACHE_SIZE);
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new GsonBuilder().create();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Cache cache) {
        return new OkHttpClient.Builder().cache(cache).build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // Retrofit's Builder rejects a base URL whose path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
