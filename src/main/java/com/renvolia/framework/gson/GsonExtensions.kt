package com.renvolia.framework.gson

import com.google.gson.Gson

/** this object as a JSON string */
fun Any.toJson(): String = Gson().toJson(this)
