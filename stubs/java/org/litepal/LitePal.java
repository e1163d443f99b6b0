package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.DataSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for LitePal (org.litepal, not served on Maven Central): keeps the SQLite database the
 * {@link DataSupport} models live in. {@link #initialize(Context)} is called once from the
 * application; assets/litepal.xml names the database and the model classes (mapping), whose
 * tables are made, or given the columns they lack, when the database is opened.
 */
public final class LitePal {

    private static Context context;
    private static Helper helper;
    private static final Set<String> readyTables = new HashSet<>();

    private LitePal() {
    }

    /** A new application (a new process, or a new test) starts with a fresh connection. */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != LitePal.context && helper != null) {
            helper.close();
            helper = null;
            readyTables.clear();
        }
        LitePal.context = app;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) has not been called");
            }
            Config config = readConfig(context);
            helper = new Helper(context, config);
        }
        return helper.getWritableDatabase();
    }

    /** Makes the table of a model class, or adds the columns it lacks. */
    public static synchronized void ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        // Columns are only ever added here, whatever the version in litepal.xml, and onUpgrade
        // does nothing; LitePal itself applies the model changes when that version is raised,
        // dropping the columns of removed fields as well.
        String table = tableName(modelClass);
        if (readyTables.contains(table)) {
            return;
        }
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase());
            }
        } finally {
            cursor.close();
        }
        if (existing.isEmpty()) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            existing.add("id");
        }
        for (Field field : DataSupport.columnFields(modelClass)) {
            String column = field.getName().toLowerCase();
            if (!existing.contains(column)) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column + " " + sqlType(field.getType()));
                existing.add(column);
            }
        }
        readyTables.add(table);
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    /**
     * Without assets/litepal.xml the defaults stand here, a database named litepal.db at version
     * 1, whereas LitePal stops with an error when that file cannot be found.
     */
    private static Config readConfig(Context context) {
        Config config = new Config();
        InputStream in = null;
        try {
            in = context.getAssets().open("litepal.xml");
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("dbname".equals(parser.getName())) {
                    config.dbName = parser.getAttributeValue(null, "value");
                } else if ("version".equals(parser.getName())) {
                    config.version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                } else if ("mapping".equals(parser.getName())) {
                    config.mappings.add(parser.getAttributeValue(null, "class"));
                }
            }
        } catch (IOException e) {
            // No litepal.xml: the defaults stand and tables are made on first use.
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml cannot be read", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (!config.dbName.endsWith(".db")) {
            config.dbName = config.dbName + ".db";
        }
        return config;
    }

    private static final class Config {
        String dbName = "litepal";
        int version = 1;
        final List<String> mappings = new ArrayList<>();
    }

    private static final class Helper extends SQLiteOpenHelper {
        private final Config config;

        Helper(Context context, Config config) {
            super(context, config.dbName, null, config.version);
            this.config = config;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            for (String name : config.mappings) {
                try {
                    ensureTable(db, Class.forName(name));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("litepal.xml maps a missing class " + name, e);
                }
            }
        }
    }
}
