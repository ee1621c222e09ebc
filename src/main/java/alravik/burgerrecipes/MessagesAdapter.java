/*
 * Gives read-only access to a SQLite database of recipes that is bundled in the app's assets. Call
 * createDatabase first to copy the asset into the app's databases folder, then open, after which
 * Catitemlist returns a cursor over every recipe row and close releases the connection. An
 * existing file at that path is never overwritten.
 */
package alravik.burgerrecipes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/** Reads the recipes database that ships in the app's assets. */
public class MessagesAdapter {

    private static final String DB_NAME = "burgers.db";

    private final Context mContext;
    private SQLiteDatabase mDb;

    public MessagesAdapter(Context context) {
        mContext = context;
    }

    /** Copies the database out of assets into the databases folder, unless it is already there. */
    public void createDatabase() {
        File dbFile = mContext.getDatabasePath(DB_NAME);
        if (dbFile.exists()) {
            return;
        }
        // The databases folder may not exist on first run, and Files.copy needs the parent
        // directory to exist.
        dbFile.getParentFile().mkdirs();
        try (InputStream in = mContext.getAssets().open(DB_NAME)) {
            Files.copy(in, dbFile.toPath());
        } catch (IOException e) {
            // The IOException is wrapped in an unchecked exception, so callers need no try block.
            throw new SQLiteException("Unable to create database", e);
        }
    }

    public void open() {
        mDb = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    public void close() {
        mDb.close();
    }

    public Cursor Catitemlist() {
        // Each row has the columns name, ingredients, steps and image asset path, at indexes 0 to
        // 3.
        return mDb.rawQuery("SELECT recipe_name, ingredients, steps, image FROM recipes", null);
    }
}
