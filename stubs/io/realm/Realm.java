// Stand-in for Realm, written for this project: an in-memory store, one per process. It is
// cleared when init is called with another application Context than the last call.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Realm {

    private static final Realm instance = new Realm();
    private static final Map<Class<?>, List<Object>> store = new HashMap<>();
    private static Context lastContext;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    public static void init(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != lastContext) {
            store.clear();
            lastContext = applicationContext;
        }
    }

    public static Realm getDefaultInstance() {
        return instance;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void executeTransaction(Transaction transaction) {
        // Unlike Realm, which begins a write transaction, commits it and cancels it if the body
        // throws, this stub only runs the body.
        transaction.execute(this);
    }

    /**
     * Stores a copy of the object, as Realm does, and returns that copy.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        // Unlike Realm, which throws outside a write transaction, this stub copies at any time.
        try {
            @SuppressWarnings("unchecked")
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Field field : object.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                field.set(copy, field.get(object));
            }
            objects(object.getClass()).add(copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static List<Object> objects(Class<?> clazz) {
        List<Object> list = store.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            store.put(clazz, list);
        }
        return list;
    }
}
