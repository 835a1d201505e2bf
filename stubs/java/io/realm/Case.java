// Stand-in for Realm's Case: whether RealmQuery.equalTo compares strings case-sensitively.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
