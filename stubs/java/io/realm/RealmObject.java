// Stand-in for Realm's RealmObject: the base class of the app's models. It carries no state;
// the in-memory store in Realm keeps plain instances of the subclasses.
package io.realm;

public abstract class RealmObject {
}
