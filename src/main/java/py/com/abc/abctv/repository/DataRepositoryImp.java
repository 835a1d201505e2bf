/*
 * Implements the repository on the default Realm, opening an instance for each call and closing it
 * before returning. Reads return detached copies via copyFromRealm, so callers can keep using the
 * lists after the realm closes. saveSecciones replaces all stored sections in one transaction and
 * then posts UpdateSecciones on the default EventBus. getTestData builds a fixed list in memory
 * without touching Realm.
 */
package py.com.abc.abctv.repository;

import io.realm.Case;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import py.com.abc.abctv.events.UpdateSecciones;
import py.com.abc.abctv.models.MiVideo;
import py.com.abc.abctv.models.Seccion;
import py.com.abc.abctv.models.Video;

public class DataRepositoryImp implements DataRepository {

    @Override
    public List<Video> getTestData() {

        // Four entries built in memory; the second and fourth are equal.
        List<Video> lista = new ArrayList<>();
        lista.add(new Video("Viceministro de Transporte señala que excesiva espera es por tráfico y obras", "https://img.youtube.com/vi/7CU-KXm6lG4/0.jpg", "7CU-KXm6lG4"));
        lista.add(new Video("Pasajeros esperan bus hasta 2 horas en hora pico", "https://img.youtube.com/vi/IYU3yzl2Pu0/0.jpg", "IYU3yzl2Pu0"));
        lista.add(new Video("Viceministro de Transporte señala que excesiva espera es por tráfico y obras", "https://img.youtube.com/vi/vnrkxVuSq4I/0.jpg", "vnrkxVuSq4I"));
        lista.add(new Video("Pasajeros esperan bus hasta 2 horas en hora pico", "https://img.youtube.com/vi/IYU3yzl2Pu0/0.jpg", "IYU3yzl2Pu0"));

        return lista;


    }

    @Override
    public void saveSecciones(List<Seccion> secciones) {

        Realm realm = Realm.getDefaultInstance();

        try {
            realm.executeTransaction(transactionRealm -> {

                // Deleting and inserting in the same transaction means readers see either the old
                // set or the new one, never a mix.
                transactionRealm.where(Seccion.class).findAll().deleteAllFromRealm();

                for (Seccion sec : secciones) {
                    // Each section gets a fresh random id on every save, so ids do not stay stable
                    // across refreshes.
                    sec.setId(UUID.randomUUID().toString());
                    transactionRealm.copyToRealm(sec);
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        // Posted after the realm is closed, only when the transaction succeeded; a failure reaches
        // the caller.
        EventBus.getDefault().post(new UpdateSecciones());
    }

    @Override
    public List<Seccion> getSecciones() {

        Realm realm = Realm.getDefaultInstance();
        List<Seccion> secciones = realm.copyFromRealm(realm.where(Seccion.class).findAll());
        realm.close();
        return secciones;

    }

    @Override
    public void saveMiVideo(MiVideo miVideo) {

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(transactionRealm -> {

            // Inserts the object, or overwrites the stored one that has the same primary key.
            transactionRealm.copyToRealmOrUpdate(miVideo);
        });
        realm.close();
    }

    @Override
    public List<Video> getVideosBySeccion(String seccion, Video videoActual) {

        Realm realm = Realm.getDefaultInstance();
        // Matches the section name ignoring case, leaves out the current video's idAbc, and keeps
        // one row per idAbc.
        List<Video> videos = realm.copyFromRealm(realm.where(Video.class).
                equalTo("seccion", seccion, Case.INSENSITIVE)
                .notEqualTo("idAbc", videoActual.getIdAbc())
                .distinct("idAbc"));
        realm.close();
        return videos;
    }
}
