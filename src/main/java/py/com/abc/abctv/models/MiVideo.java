/*
 * Defines a video record that Realm can store and Gson can fill from JSON, with several keys
 * renamed through SerializedName. Every public getter and setter forwards to a matching realmGet$
 * or realmSet$ method instead of touching the field. A Realm proxy subclass overrides those
 * methods to work on the stored object, while a plain instance uses its own fields. The
 * no-argument constructor gives each new instance a random UUID as its id.
 */
package py.com.abc.abctv.models;

import com.google.gson.annotations.SerializedName;

import io.realm.MiVideoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

public class MiVideo extends RealmObject implements MiVideoRealmProxyInterface {

    /**
     * Bound to the JSON key none, so only input carrying that key overwrites the UUID set in the
     * constructor. All fields are Strings, the count and the date included, so nothing is parsed
     * here.
     */
    @SerializedName("none")
    private String id;
    private String seccion;
    private String titulo;
    @SerializedName("video_id")
    private String videoId;
    @SerializedName("thumb_url")
    private String thumbUrl;
    @SerializedName("cantidad_reproduccion")
    private String cantidadReproduccion;
    private String fecha;
    private String fuente;


    /**
     * Only a Realm proxy subclass passes the instanceof check and gets its object context injected
     * first; a plain new MiVideo() skips it. The id then goes through realmSet$id rather than the
     * field, so a proxy that overrides that method receives it.
     */
    public MiVideo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(UUID.randomUUID().toString());
    }

    public String getCantidadReproduccion() {
        return realmGet$cantidadReproduccion();
    }

    public void setCantidadReproduccion(String cantidadReproduccion) {
        realmSet$cantidadReproduccion(cantidadReproduccion);
    }

    public String getFecha() {
        return realmGet$fecha();
    }

    public void setFecha(String fecha) {
        realmSet$fecha(fecha);
    }

    public String getFuente() {
        return realmGet$fuente();
    }

    public void setFuente(String fuente) {
        realmSet$fuente(fuente);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getSeccion() {
        return realmGet$seccion();
    }

    public void setSeccion(String seccion) {
        realmSet$seccion(seccion);
    }

    public String getThumbUrl() {
        return realmGet$thumbUrl();
    }

    public void setThumbUrl(String thumbUrl) {
        realmSet$thumbUrl(thumbUrl);
    }

    public String getTitulo() {
        return realmGet$titulo();
    }

    public void setTitulo(String titulo) {
        realmSet$titulo(titulo);
    }

    public String getVideoId() {
        return realmGet$videoId();
    }

    public void setVideoId(String videoId) {
        realmSet$videoId(videoId);
    }

    /**
     * These are bare field reads and writes used by an unmanaged instance. A Realm proxy overrides
     * them, so logic added here is bypassed once the object is managed.
     */
    @Override
    public String realmGet$cantidadReproduccion() {
        return cantidadReproduccion;
    }

    @Override
    public String realmGet$fecha() {
        return fecha;
    }

    @Override
    public String realmGet$fuente() {
        return fuente;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$seccion() {
        return seccion;
    }

    @Override
    public String realmGet$thumbUrl() {
        return thumbUrl;
    }

    @Override
    public String realmGet$titulo() {
        return titulo;
    }

    @Override
    public String realmGet$videoId() {
        return videoId;
    }

    @Override
    public void realmSet$cantidadReproduccion(String cantidadReproduccion) {
        this.cantidadReproduccion = cantidadReproduccion;
    }

    @Override
    public void realmSet$fecha(String fecha) {
        this.fecha = fecha;
    }

    @Override
    public void realmSet$fuente(String fuente) {
        this.fuente = fuente;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$seccion(String seccion) {
        this.seccion = seccion;
    }

    @Override
    public void realmSet$thumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    @Override
    public void realmSet$titulo(String titulo) {
        this.titulo = titulo;
    }

    @Override
    public void realmSet$videoId(String videoId) {
        this.videoId = videoId;
    }
}
