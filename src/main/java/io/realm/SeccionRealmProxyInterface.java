package io.realm;

import py.com.abc.abctv.models.Video;

/**
 * Accessors of the Seccion model, read and written through realmGet$ and realmSet$.
 */
public interface SeccionRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$titulo();
    public void realmSet$titulo(String value);
    public RealmList<Video> realmGet$videos();
    public void realmSet$videos(RealmList<Video> value);
}
