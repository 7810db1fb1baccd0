// Stand-in for Realm, written for this project: Realm needs native libraries and a bytecode plugin
// that cannot run here. Records extend this class; it has no members.
package io.realm;

/**
 * Unlike Realm's RealmObject, it has no methods.
 */
public abstract class RealmObject {
}
