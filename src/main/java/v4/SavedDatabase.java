/*
 * Keeps the saved-documents list in a one-table SQLite database, saved.db, at schema version 1.
 * Rows are written as raw SQL through execute, looked up by exact name through findIdByName, and
 * read back in id order as SavedItem objects. Callers test for the "N" result to tell that no row
 * has a given name.
 */
package v4;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The saved-documents list: one row per PDF kept in the app's files directory.
 */
public class SavedDatabase extends SQLiteOpenHelper {

    public SavedDatabase(Context context) {
        super(context, "saved.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The type column is stored but getSavedItems does not read it.
        db.execSQL("create table saved(id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, dist TEXT, tah TEXT, vil TEXT, type TEXT, photo TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void execute(String sql) {
        getWritableDatabase().execSQL(sql);
    }

    /**
     * Returns the id of the row with this name, or "N" when there is none.
     */
    public String findIdByName(String name) {
        // The name is bound as a parameter, and the cursor is closed by try-with-resources. If
        // several rows share a name, the first row the cursor returns wins.
        try (Cursor c = getReadableDatabase().rawQuery("select id from saved where name=?", new String[]{name})) {
            return c.moveToFirst() ? c.getString(0) : "N";
        }
    }

    public ArrayList<SavedItem> getSavedItems() {
        ArrayList<SavedItem> items = new ArrayList<>();
        // The column order matches the SavedItem constructor, so photo becomes the file name. An
        // empty table yields an empty list.
        try (Cursor c = getReadableDatabase().rawQuery("select id,name,dist,tah,vil,photo from saved order by id", null)) {
            while (c.moveToNext()) {
                items.add(new SavedItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)));
            }
        }
        return items;
    }
}
