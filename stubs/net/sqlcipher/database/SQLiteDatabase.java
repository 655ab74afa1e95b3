/*
 * Stand-in for SQLCipher for Android's SQLiteDatabase, with the members that the app calls. The
 * real library's native code is built for Android devices and can't load in the JVM that runs
 * Robolectric, so this one hands on to Android's own SQLite. The bundled database is plain SQLite
 * here, so the password is not used.
 */
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

public class SQLiteDatabase {
  public static final int OPEN_READONLY = android.database.sqlite.SQLiteDatabase.OPEN_READONLY;

  private final android.database.sqlite.SQLiteDatabase database;

  private SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
    this.database = database;
  }

  /** Android's SQLite needs no native library of its own: nothing to load. */
  public static void loadLibs(Context context) {
  }

  public static SQLiteDatabase openDatabase(String path, String password,
      android.database.sqlite.SQLiteDatabase.CursorFactory factory, int flags) {
    return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, factory, flags));
  }

  public Cursor rawQuery(String sql, String[] selectionArgs) {
    return database.rawQuery(sql, selectionArgs);
  }

  public void close() {
    database.close();
  }
}
