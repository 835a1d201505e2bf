/*
 * Declares the two Retrofit endpoints, each picked by an accion query parameter: a paged text
 * search as an Observable, and a front-page section fetch as a Call.
 */
package py.com.abc.abctv.networking;

import io.reactivex.Observable;

import java.util.List;

import py.com.abc.abctv.models.Seccion;
import py.com.abc.abctv.models.Video;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NetworkService {

    @GET("?accion=buscar")
    Observable<List<Video>> getBusqueda(@Query("buscar") String texto, @Query("begin") Integer begin, @Query("limit") Integer limit);

    @GET("?accion=portada")
    Call<List<Seccion>> getPortada();
}
