/*
 * Converts JSON arrays into Java collections, and any Iterable back into an ArrayList of
 * serialized elements. For deserialization, SerializationUtils.getRawClass first resolves the
 * requested raw type. A concrete collection class is then chosen to fit that type. Finally the
 * collection is filled by converting each element through DeserializerRegistry with the first type
 * argument.
 */
package json.serializer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.TreeSet;

import org.json.alipay.zoloz.JSONArray;

import util.SerializationUtils;

public class CollectionSerializer implements Codec, Serializer {
    @Override
    public boolean supports(Class<?> type) {
        return Collection.class.isAssignableFrom(type);
    }

    @Override
    public Object deserialize(Object value, Type type) throws Exception {
        if (!value.getClass().equals(JSONArray.class)) {
            return null;
        } else {
            Class rawClass = SerializationUtils.getRawClass(type);
            Object collection = null;
            JSONArray array = (JSONArray) value;
            ParameterizedType parameterizedType;
            // The checks ask whether a concrete class fits the declared type, so their order
            // decides interface targets: Set and Collection get a HashSet, SortedSet gets a
            // TreeSet, and List gets an ArrayList. AbstractCollection is tested first because
            // HashSet extends it and would otherwise be chosen.
            if (rawClass == AbstractCollection.class) {
                collection = new ArrayList();
            } else if (rawClass.isAssignableFrom(HashSet.class)) {
                collection = new HashSet();
            } else if (rawClass.isAssignableFrom(LinkedHashSet.class)) {
                collection = new LinkedHashSet();
            } else if (rawClass.isAssignableFrom(TreeSet.class)) {
                collection = new TreeSet();
            } else if (rawClass.isAssignableFrom(ArrayList.class)) {
                collection = new ArrayList();
            } else if (rawClass.isAssignableFrom(EnumSet.class)) {
                Type enumType = Object.class;
                if (type instanceof ParameterizedType) {
                    parameterizedType = (ParameterizedType) type;
                    // EnumSet.noneOf needs the enum class, taken from the first type argument;
                    // without a parameterized type, enumType stays Object.class and noneOf throws.
                    enumType = parameterizedType.getActualTypeArguments()[0];
                }

                collection = EnumSet.noneOf((Class) enumType);
            } else {
                try {
                    // Any other concrete collection, such as LinkedList, is built through its
                    // no-argument constructor; abstract or interface types not matched above end
                    // in the IllegalArgumentException.
                    collection = (Collection) rawClass.newInstance();
                } catch (Exception e) {
                    throw new IllegalArgumentException("create instane error, class " + rawClass.getName());
                }
            }

            // Elements are converted only when the type carries type arguments; a raw type such as
            // plain List is rejected even though the collection was already created.
            if (type instanceof ParameterizedType) {
                parameterizedType = (ParameterizedType) type;
                Type elementType = parameterizedType.getActualTypeArguments()[0];

                for (int i = 0; i < array.length(); ++i) {
                    Object item = array.get(i);
                    Object converted = DeserializerRegistry.deserialize(item, elementType);
                    ((Collection) collection).add(converted);
                }

                return collection;
            } else {
                throw new IllegalArgumentException("Does not support the implement for generics.");
            }
        }
    }

    @Override
    public Object serialize(Object value) throws Exception {
        ArrayList result = new ArrayList();
        // Only Iterable is needed to walk the value, while supports restricts this serializer to
        // Collection classes.
        Iterator iterator = ((Iterable) value).iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            Object converted = SerializerRegistry.serialize(item);
            result.add(converted);
        }

        return result;
    }
}
