package com.dalbenia.smartapprove.extension

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

 /**
  * Returns null when the text is not valid JSON for the given type; other exceptions still
  * propagate.
  */
 fun <T> String.fromJsonToList(type: Type): ArrayList<T>? {
    return try {
        Gson().fromJson(this, type)
    } catch (e: JsonParseException) {
        null
    }
}

 fun Any.jsonFromModel(): JSONObject? {
    var jObjError: JSONObject? = null
    when (val model = this) {
        is String -> {
            // A String model is parsed as JSON object text first, so malformed text throws here
            // rather than returning null.
            jObjError = JSONObject(model)
        }
        else -> {
            jObjError = JSONObject(Gson().toJson(model))
        }
    }
    return jObjError
}


/**
 * Starts a coroutine in a new scope on the IO dispatcher, not tied to any ViewModel lifecycle.
 * @param work This is the block of code which will be run on the IO thread
 * @return job of the started coroutine
 */
 fun <T> coroutineIO(work: suspend (() -> T?)): Job = CoroutineScope(Dispatchers.IO).launch { work() }
