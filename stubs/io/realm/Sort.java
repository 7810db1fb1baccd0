// Stand-in for Realm, written for this project: the sort orders of RealmQuery and RealmResults.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
