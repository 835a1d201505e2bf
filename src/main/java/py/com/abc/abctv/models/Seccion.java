/*
 * Realm-stored record with an id, a title and an ordered RealmList of Video objects. Its public
 * accessors forward to realmGet$ and realmSet$ methods so that a Realm proxy subclass can override
 * them.
 */
package py.com.abc.abctv.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.SeccionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Seccion extends RealmObject implements SeccionRealmProxyInterface {

    private String id;
    private String titulo;
    private RealmList<Video> videos;

    /**
     * No id is assigned here, so id, titulo and videos are all null on a plain new instance until
     * their setters run.
     */
    public Seccion() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getTitulo() {
        return realmGet$titulo();
    }

    public void setTitulo(String titulo) {
        realmSet$titulo(titulo);
    }

    public RealmList<Video> getVideos() {
        return realmGet$videos();
    }

    public void setVideos(RealmList<Video> videos) {
        realmSet$videos(videos);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$titulo() {
        return titulo;
    }

    /**
     * Returns the raw RealmList type; getVideos hands it out as RealmList<Video> through its own
     * return type.
     */
    @Override
    public RealmList realmGet$videos() {
        return videos;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$titulo(String titulo) {
        this.titulo = titulo;
    }

    @Override
    public void realmSet$videos(RealmList videos) {
        this.videos = videos;
    }
}
