/*
 * Maps plain objects to and from JSON objects by reflecting over the declared fields of the class
 * and each superclass up to Object. Deserialization creates an instance through the no-argument
 * constructor and fills only the fields whose names appear as keys, converting each value by the
 * field's generic type. Serialization collects non-static, non-null fields into a TreeMap keyed by
 * field name, so output keys are sorted. Because supports accepts every class, it serves as the
 * catch-all.
 */
package json.serializer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.TreeMap;

import org.json.alipay.zoloz.JSONObject;

public class BeanSerializer implements Codec, Serializer {
    @Override
    public Object deserialize(Object value, Type type) throws Exception {
        if (!value.getClass().equals(JSONObject.class)) {
            return null;
        } else {
            JSONObject object = (JSONObject) value;
            Class clazz = (Class) type;
            // Class.newInstance needs an accessible no-argument constructor; without one it throws
            // and the exception propagates to the caller.
            Object instance = clazz.newInstance();

            // Walking up to Object also fills inherited fields; if a subclass and its superclass
            // declare the same name, both fields receive the same JSON value.
            while (!clazz.equals(Object.class)) {
                Field[] fields = clazz.getDeclaredFields();
                if (fields != null && fields.length > 0) {
                    int length = fields.length;

                    for (int i = 0; i < length; ++i) {
                        Field field = fields[i];
                        String name = field.getName();
                        Type genericType = field.getGenericType();
                        if (object.has(name)) {
                            field.setAccessible(true);
                            Object fieldValue = object.get(name);
                            // The generic type is passed rather than the raw class so type
                            // arguments survive, letting a List<Foo> field have its elements
                            // converted to Foo.
                            Object converted = DeserializerRegistry.deserialize(fieldValue, genericType);
                            field.set(instance, converted);
                        }
                    }
                }

                clazz = clazz.getSuperclass();
            }

            return instance;
        }
    }

    @Override
    public Object serialize(Object value) throws Exception {
        // Keys are kept in sorted order; when a superclass declares a field with the same name,
        // its non-null value is put later and replaces the subclass entry.
        TreeMap result = new TreeMap();
        Class clazz = value.getClass();
        Field[] fields = clazz.getDeclaredFields();

        while (!clazz.equals(Object.class)) {
            if (fields != null && fields.length > 0) {
                int length = fields.length;

                for (int i = 0; i < length; ++i) {
                    Field field = fields[i];
                    Object converted = null;
                    if (field != null && !"".equals(field.getName()) && !Modifier.isStatic(field.getModifiers())) {
                        boolean accessible = field.isAccessible();
                        field.setAccessible(true);
                        Object fieldValue = field.get(value);
                        // Null field values are left out of the map entirely instead of being
                        // written as null.
                        if (fieldValue != null) {
                            field.setAccessible(accessible);
                            converted = SerializerRegistry.serialize(fieldValue);
                        }
                    }

                    if (converted != null) {
                        result.put(field.getName(), converted);
                    }
                }
            }

            clazz = clazz.getSuperclass();
            // The next class's fields are fetched at the bottom of the loop, so each pass reads
            // the fields of the class currently held in clazz.
            fields = clazz.getDeclaredFields();
        }

        return result;
    }

    @Override
    public boolean supports(Class<?> type) {
        return true;
    }
}
