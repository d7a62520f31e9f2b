// Cursor helper: the string in a column of the cursor's current row.
package e.m.a;

import android.database.Cursor;

public class s {
    public static String D(Cursor cursor, int column) {
        return cursor.getString(column);
    }
}
