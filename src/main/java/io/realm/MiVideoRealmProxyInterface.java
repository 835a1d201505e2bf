/*
 * Declares eight String fields, each with a get and set pair. Compared with the Video accessors,
 * it has no urlArticulo and no idAbc.
 */
package io.realm;

/**
 * Accessors of the MiVideo model, read and written through realmGet$ and realmSet$.
 */
public interface MiVideoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$seccion();
    public void realmSet$seccion(String value);
    public String realmGet$titulo();
    public void realmSet$titulo(String value);
    public String realmGet$videoId();
    public void realmSet$videoId(String value);
    public String realmGet$thumbUrl();
    public void realmSet$thumbUrl(String value);
    /**
     * This value is a String like every other field here, so any numeric use needs parsing first.
     */
    public String realmGet$cantidadReproduccion();
    public void realmSet$cantidadReproduccion(String value);
    public String realmGet$fecha();
    public void realmSet$fecha(String value);
    public String realmGet$fuente();
    public void realmSet$fuente(String value);
}
