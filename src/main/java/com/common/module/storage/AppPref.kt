package com.common.module.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preferences file, prepared by BaseApplication before any screen reads it.
 */
class AppPref private constructor(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)

    companion object {
        private var instance: AppPref? = null

        @JvmStatic
        fun init(context: Context) {
            instance = AppPref(context.applicationContext)
        }

        @JvmStatic
        fun getInstance(): AppPref = instance!!
    }
}
