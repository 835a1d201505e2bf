// Stand-in for Realm's RealmObjectProxy: the interface of generated managed proxies.
// No proxies exist in this stand-in; models only test for it in their constructors.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
