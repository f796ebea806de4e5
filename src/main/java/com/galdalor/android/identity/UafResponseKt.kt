/*
 * Lenient JSON helpers for UAF responses. Each wraps parsing in runCatching and returns null on
 * any failure, such as malformed text, no challenges array, an empty array or a missing key.
 */
@file:JvmName("UafResponseKt")

package com.galdalor.android.identity

import com.galdalor.android.utils.net.response.Response
import com.google.gson.Gson
import com.google.gson.JsonObject

internal fun Response.toJsonObject() = runCatching {
    Gson().fromJson(this.stringResponse, JsonObject::class.java)
}.getOrNull()

internal fun JsonObject.getChallengeValueString(key: String) = runCatching {
    getAsJsonArray("challenges").first().asJsonObject.get(key).asString
}.getOrNull()
