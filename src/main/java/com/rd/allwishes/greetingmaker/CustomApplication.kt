package com.rd.allwishes.greetingmaker

import android.app.Application
import android.content.Context
import com.elvizo.apis.db.DatabaseManager
import com.elvizo.apis.repository.CustomWishesClient
import interfaces.ContextProvider

/**
 * The app's Application: hands out the API client, the database manager and the app context, and
 * gives AndroidUtilities its context provider.
 */
class CustomApplication : Application(), ContextProvider {

    val databaseManager: DatabaseManager by lazy { DatabaseManager.getInstance(this) }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AndroidUtilities(this)
    }

    override fun getContext(): Context = this

    companion object {
        private lateinit var instance: CustomApplication

        val apiService: CustomWishesClient
            get() = CustomWishesClient.getInstance()

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext
    }
}
