/*
 * Opens the keyword database read-only through SQLCipher and copies it from the app's assets into
 * the database path whenever it is missing.
 */
package com.crystal.lab.flightterm.model

import android.content.Context
import net.sqlcipher.database.SQLiteDatabase
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SQLiteAssetHelper(private val context: Context) {

    fun openDatabase(): SQLiteDatabase {
        // The native libraries must be loaded before any other SQLCipher call.
        SQLiteDatabase.loadLibs(context)

        val dbFile = context.getDatabasePath(DB_NAME)

        if (!dbFile.exists()) {
            try {
                // The parent directory comes from removing the file name from the path, so the
                // copy has a folder to write into.
                val directory = dbFile.path.replace("/" + DB_NAME, "")
                File(directory).mkdirs()
                copyDatabase(dbFile)
            } catch (e: IOException) {
                throw RuntimeException("Error creating source database", e)
            }
        }

        return SQLiteDatabase.openDatabase(dbFile.path, "DB_PASSWORD_PLACEHOLDER", null, SQLiteDatabase.OPEN_READONLY)
    }

    private fun copyDatabase(dbFile: File) {
        // Written to a side file and renamed once whole, so a copy cut short is made again.
        val partFile = File(dbFile.path + ".part")

        context.assets.open(DB_NAME).use { input ->
            FileOutputStream(partFile).use { output ->
                val buffer = ByteArray(1024)
                var length: Int

                // read returns -1 at the end of the stream, which ends the loop.
                while (input.read(buffer).also { length = it } > 0) output.write(buffer, 0, length)

                output.flush()
            }
        }

        // The rename happens only after both streams are closed, so dbFile never exists
        // half-written.
        partFile.renameTo(dbFile)
    }

    companion object {
        private const val DB_NAME = "flightterm.db"
    }
}
