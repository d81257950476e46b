/*
 * Gson adapters for loose server JSON. Each number type hands LenientNumberAdapter its zero and a
 * parser. The enum factory handles only enums that declare a field named value, writing that
 * field's text and matching it on read. For any other type the factory returns null, so Gson uses
 * its own adapter.
 */
package com.evrano.sanaig.library.utils.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** Lenient number: null or a blank string reads as zero, a quoted number as the number. */
open class LenientNumberAdapter<T : Number>(private val zero: T, private val parse: (String) -> T) : TypeAdapter<T>() {
    override fun write(out: JsonWriter, value: T?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): T {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return zero
        }
        // nextString also accepts an unquoted number token, so 12 and "12" both arrive here as
        // text. A non-numeric string throws from the parser.
        val text = reader.nextString()
        return if (text.isBlank()) zero else parse(text.trim())
    }
}

/**
 * Parsing through BigDecimal lets "3.0" or "1e2" read as 3 and 100. toInt drops the fraction, so
 * "2.9" gives 2.
 */
class IntegerTypeAdapter : LenientNumberAdapter<Int>(0, { it.toBigDecimal().toInt() })
class LongTypeAdapter : LenientNumberAdapter<Long>(0L, { it.toBigDecimal().toLong() })
class DoubleTypeAdapter : LenientNumberAdapter<Double>(0.0, { it.toDouble() })
class FloatTypeAdapter : LenientNumberAdapter<Float>(0f, { it.toFloat() })

/** The app's enums go over the wire by their `value` field (e.g. Gender.MALE as "male"); a name is read too. */
class EnumTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val raw = type.rawType
        if (!raw.isEnum) return null
        val field = raw.declaredFields.firstOrNull { it.name == "value" } ?: return null
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        val constants = raw.enumConstants as Array<T>
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                if (value == null) out.nullValue() else out.value(field.get(value)?.toString())
            }

            override fun read(reader: JsonReader): T? {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                val text = reader.nextString()
                // Text that matches neither a field value nor a constant name reads as null, not
                // an error.
                return constants.firstOrNull { field.get(it)?.toString() == text || (it as Enum<*>).name == text }
            }
        }
    }
}
