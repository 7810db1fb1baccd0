// Stand-in for Realm, written for this project: conditions on fields by name. As in Realm, the
// conditions are ANDed, and or() starts another group of them.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private final List<List<Condition>> groups = new ArrayList<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
        groups.add(new ArrayList<Condition>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(new Condition(fieldName, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(new Condition(fieldName, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(new Condition(fieldName, value, false));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(new Condition(fieldName, value, true));
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        sortFields.add(fieldName);
        sortOrders.add(sortOrder);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(copy());
    }

    public E findFirst() {
        List<E> list = evaluate();
        return list.isEmpty() ? null : list.get(0);
    }

    RealmQuery<E> copy() {
        RealmQuery<E> query = new RealmQuery<>(clazz);
        query.groups.clear();
        for (List<Condition> group : groups) {
            query.groups.add(new ArrayList<>(group));
        }
        query.sortFields.addAll(sortFields);
        query.sortOrders.addAll(sortOrders);
        return query;
    }

    /**
     * The matching objects, in stored order, then sorted by each sort in turn (a later sort
     * decides first, the earlier ones break its ties).
     */
    List<E> evaluate() {
        List<E> list = new ArrayList<>();
        for (Object object : Realm.objects(clazz)) {
            if (matches(object)) {
                list.add(clazz.cast(object));
            }
        }
        for (int i = 0; i < sortFields.size(); i++) {
            final String fieldName = sortFields.get(i);
            final int sign = sortOrders.get(i) == Sort.ASCENDING ? 1 : -1;
            Collections.sort(list, (a, b) -> {
                @SuppressWarnings("unchecked")
                Comparable<Object> value = (Comparable<Object>) get(a, fieldName);
                return sign * value.compareTo(get(b, fieldName));
            });
        }
        return list;
    }

    private RealmQuery<E> add(Condition condition) {
        // Unlike Realm, which rejects an unknown field name when the condition is added, this stub
        // fails only when the query runs, from get.
        groups.get(groups.size() - 1).add(condition);
        return this;
    }

    private boolean matches(Object object) {
        for (List<Condition> group : groups) {
            boolean all = true;
            for (Condition condition : group) {
                all = all && condition.matches(object);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private static Object get(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: " + fieldName, e);
        }
    }

    private static class Condition {
        private final String fieldName;
        private final Object value;
        private final boolean contains;

        Condition(String fieldName, Object value, boolean contains) {
            this.fieldName = fieldName;
            this.value = value;
            this.contains = contains;
        }

        boolean matches(Object object) {
            Object fieldValue = get(object, fieldName);
            if (contains) {
                return fieldValue != null && ((String) fieldValue).contains((String) value);
            }
            // Unlike Realm, where equalTo with null matches fields holding null, a null value here
            // throws NullPointerException when the query runs.
            return value.equals(fieldValue);
        }
    }
}
