// Stand-in for Realm, written for this project: like Realm's, the results are live, read again
// from the store on each access; an iterator walks a snapshot.
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int location) {
        return query.evaluate().get(location);
    }

    @Override
    public int size() {
        return query.evaluate().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(query.evaluate()).iterator();
    }

    public E first() {
        List<E> list = query.evaluate();
        if (list.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return list.get(0);
    }

    public E last() {
        List<E> list = query.evaluate();
        if (list.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return list.get(list.size() - 1);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(query.copy().sort(fieldName, sortOrder));
    }

    /**
     * Unlike Realm, which throws outside a write transaction, this stub deletes at any time.
     */
    public boolean deleteAllFromRealm() {
        List<E> list = query.evaluate();
        for (E object : list) {
            Realm.objects(object.getClass()).remove(object);
        }
        return !list.isEmpty();
    }
}
