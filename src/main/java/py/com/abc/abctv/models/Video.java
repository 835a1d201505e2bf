/*
 * Defines a Serializable video record kept in Realm and filled by Gson. The JSON key id lands in
 * idAbc, while id holds a locally generated value. Public accessors route through realmGet$ and
 * realmSet$ so that a Realm proxy subclass overriding them can serve the stored object, while a
 * plain instance reads its own fields. Both constructors assign a fresh random UUID as id, and the
 * three-argument one also sets the title, thumbnail and video id through the same realmSet$ calls.
 */
package py.com.abc.abctv.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.VideoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.UUID;

public class Video extends RealmObject implements Serializable, VideoRealmProxyInterface {
    /**
     * Gson maps the JSON key none here, so only input that carries that key replaces the UUID. The
     * payload's own id goes to idAbc below.
     */
    @SerializedName("none")
    // Identificador unico de la app.
    private String id;
    private String seccion;
    private String titulo;
    @SerializedName("video_id")
    private String videoId;
    @SerializedName("thumb_url")
    private String thumbUrl;
    @SerializedName("url_articulo")
    // url del articulo de la noticia.
    private String urlArticulo;
    /**
     * Kept as text, so callers must parse it before doing any arithmetic.
     */
    @SerializedName("cantidad_reproduccion")
    private String cantidadReproduccion;
    /**
     * The JSON id key fills this field and keeps it apart from the local id, so two records with
     * the same idAbc still get different id values.
     */
    @SerializedName("id")
    private String idAbc;
    private String fecha;
    private String fuente;


    /**
     * The instanceof check passes only for a Realm proxy subclass, which gets its object context
     * injected before the id is set; new Video() skips it. Gson builds objects through this
     * constructor, so each parsed record starts with its own UUID.
     */
    public Video() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(UUID.randomUUID().toString());
    }

    /**
     * @param titulo   -> titulo del video
     * @param thumbUrl -> url del thumbnail del video
     * @param videoId  -> id del video
     */
    public Video(String titulo, String thumbUrl, String videoId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Each new object gets a different UUID: building two videos with identical arguments
        // still yields two distinct id values.
        realmSet$id(UUID.randomUUID().toString());
        realmSet$titulo(titulo);
        realmSet$thumbUrl(thumbUrl);
        realmSet$videoId(videoId);

    }

    public String getUrlArticulo() {
        return realmGet$urlArticulo();
    }

    public void setUrlArticulo(String urlArticulo) {
        realmSet$urlArticulo(urlArticulo);
    }

    public String getIdAbc() {
        return realmGet$idAbc();
    }

    public void setIdAbc(String idAbc) {
        realmSet$idAbc(idAbc);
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
     * These are bare field access for an unmanaged object. A Realm proxy overrides them, so logic
     * placed here is bypassed once the object is managed.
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
    public String realmGet$idAbc() {
        return idAbc;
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
    public String realmGet$urlArticulo() {
        return urlArticulo;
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
    public void realmSet$idAbc(String idAbc) {
        this.idAbc = idAbc;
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
    public void realmSet$urlArticulo(String urlArticulo) {
        this.urlArticulo = urlArticulo;
    }

    /**
     * Like every realmSet$ here, this writes one field with no check, so a null is stored as
     * given.
     */
    @Override
    public void realmSet$videoId(String videoId) {
        this.videoId = videoId;
    }
}
