/*
 * Forwards typed puts and gets to the AppContext extension functions, which store them in
 * SharedPreferences.
 */
package com.example.cmppreference

class CMPPreference(private val context : AppContext){
    fun  put(key: String, value: Int) = context.putInt(key, value)
    fun  put(key: String, value: String) = context.putString(key, value)
    fun  put(key: String, value: Boolean) = context.putBoolean(key, value)

    fun  getInt(key: String, defaultValue : Int) = context.getInt(key, defaultValue)
    /**
     * Returns null for a missing key, unlike the Int and Boolean getters, which take a default.
     */
    fun  getString(key: String) = context.getString(key)
    fun  getBoolean(key: String, defaultValue : Boolean) = context.getBoolean(key, defaultValue)

}
