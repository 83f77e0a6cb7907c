// Stand-in for the remote-desktop (VNC) client's store of connections: one SQLite table of ConnectionItemSettings rows.
package com.glavsoft.common.backend.storage

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class ConnectionsDBAdapter(context: Context) {
    private val helper = object : SQLiteOpenHelper(context, "connections.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE $TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, host TEXT, port INTEGER," +
                        " password TEXT, image_quality TEXT, mode INTEGER, use_ssh INTEGER, mouse_hidden INTEGER)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }
    private lateinit var db: SQLiteDatabase

    fun open() = apply { db = helper.writableDatabase }

    fun removeAllRows() = db.delete(TABLE, null, null)

    /** Inserts the settings as a new row and returns its id. */
    fun saveConnection(settings: ConnectionItemSettings): Long = db.insert(TABLE, null, ContentValues().apply {
        put("name", settings.name)
        put("host", settings.host)
        put("port", settings.port)
        put("password", settings.password)
        put("image_quality", settings.imageQuality.name)
        put("mode", settings.mode)
        put("use_ssh", settings.isUseSsh)
        put("mouse_hidden", settings.isMouseHidden)
    })

    fun close() = helper.close()

    private companion object {
        const val TABLE = "connections"
    }
}
