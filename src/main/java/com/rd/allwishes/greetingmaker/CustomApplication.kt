package com.rd.allwishes.greetingmaker

import android.app.Application
import android.content.Context
import com.elvizo.apis.db.DatabaseManager
import com.elvizo.apis.repository.CustomWishesClient

/**
 * The app's Application: hands out the API client, the database manager and the app context.
 */
class CustomApplication : Application() {

    val databaseManager: DatabaseManager by lazy { DatabaseManager.getInstance(this) }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: CustomApplication

        val apiService: CustomWishesClient
            get() = CustomWishesClient.getInstance()

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext
    }
}
