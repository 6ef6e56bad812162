// Stand-in for the LitePal class of the library LitePal 1.x (org.litepal), written for this project
// (not the library's code): holds the application context and opens the one database of the app.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LitePal {

    /**
     * Fixed here; LitePal itself takes the database name, version and tables from
     * assets/litepal.xml.
     */
    private static final String DATABASE_NAME = "litepal.db";

    private static Context sContext;
    private static SQLiteOpenHelper sHelper;

    /** Called once from the Application's onCreate; a new context closes the database of the old one. */
    public static synchronized void initialize(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (appContext != sContext && sHelper != null) {
            sHelper.close();
            sHelper = null;
        }
        sContext = appContext;
    }

    /**
     * The app's database, opened on first use. The entity tables are created by the crud classes
     * when they are first used.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (sContext == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        if (sHelper == null) {
            sHelper = new SQLiteOpenHelper(sContext, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }
}
