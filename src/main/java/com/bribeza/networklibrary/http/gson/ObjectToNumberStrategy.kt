package com.bribeza.networklibrary.http.gson

import com.google.gson.ToNumberStrategy
import com.google.gson.stream.JsonReader

/**
 * Numbers read into Object (Map<String, Any>, List<Any>) keep their kind: an integral value
 * becomes a Long, any other a Double, instead of Gson's default Double for all.
 */
class ObjectToNumberStrategy : ToNumberStrategy {
    override fun readNumber(reader: JsonReader): Number {
        val value = reader.nextString()
        // "3" becomes 3L and "3.5" becomes 3.5. An integer outside Long range falls back to Double
        // and loses precision.
        return value.toLongOrNull() ?: value.toDouble()
    }
}
