/*
 * Gives SQLCipher a handler for database corruption reports. The handler holds the object of type
 * b and the database name it was built with.
 */
package app.data.db;

import com.netease.nimlib.g.b.b;

import net.sqlcipher.DatabaseErrorHandler;
import net.sqlcipher.database.SQLiteDatabase;

public final class CipherDbErrorHandler implements DatabaseErrorHandler {
    public final b dbConfig;
    public final String dbName;

    public CipherDbErrorHandler(b dbConfig, String dbName) {
        this.dbConfig = dbConfig;
        this.dbName = dbName;
    }

    @Override
    public final void onCorruption(SQLiteDatabase database) {
    }
}
