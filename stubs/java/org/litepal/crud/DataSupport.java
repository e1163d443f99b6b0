package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for LitePal's DataSupport (org.litepal, not served on Maven Central): the base of the
 * models kept in SQLite. A model's table is named after its class and has one column per declared
 * field of a basic type (String, numbers, boolean, char, Date), plus the id primary key; a model
 * field named id receives the row id. Conditions are a clause with ? placeholders followed by its
 * values, which go to SQLite as parameters. As in LitePal, update(id) and updateAll(...) write only
 * the fields whose values differ from those of a newly made model.
 */
public class DataSupport {

    private long baseObjId;

    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        query.conditions = conditions;
        return query;
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = database(modelClass);
        return db.delete(LitePal.tableName(modelClass), whereClause(conditions), whereArgs(conditions));
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Inserts the model, or writes all its fields to its row when it was saved or found before. */
    public synchronized boolean save() {
        SQLiteDatabase db = database(getClass());
        ContentValues values = values(this, false);
        String table = LitePal.tableName(getClass());
        try {
            if (isSaved()) {
                db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
            } else {
                long rowId = db.insertOrThrow(table, null, values);
                setBaseObjId(rowId);
            }
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    public synchronized int update(long id) {
        ContentValues values = values(this, true);
        if (values.size() == 0) {
            return 0;
        }
        return database(getClass()).update(LitePal.tableName(getClass()), values, "id = ?",
                new String[]{String.valueOf(id)});
    }

    public synchronized int updateAll(String... conditions) {
        ContentValues values = values(this, true);
        if (values.size() == 0) {
            return 0;
        }
        return database(getClass()).update(LitePal.tableName(getClass()), values, whereClause(conditions),
                whereArgs(conditions));
    }

    // ---------------------------------------------------------------------------------------------

    static SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        LitePal.ensureTable(db, modelClass);
        return db;
    }

    static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** The fields kept as columns: declared, not static or transient, of a basic type, not the id. */
    public static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Fields whose type is another model or a collection are skipped, so associations
                // are neither stored nor loaded here, unlike LitePal, which keeps them through
                // foreign key columns or join tables.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || isIdField(field) || !isBasic(field.getType())) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean isIdField(Field field) {
        Class<?> type = field.getType();
        return ("id".equalsIgnoreCase(field.getName()) || "_id".equalsIgnoreCase(field.getName()))
                && (type == int.class || type == long.class || type == Integer.class || type == Long.class);
    }

    private static boolean isBasic(Class<?> type) {
        return type.isPrimitive() || type == String.class || type == Date.class || type == Integer.class
                || type == Long.class || type == Short.class || type == Byte.class || type == Float.class
                || type == Double.class || type == Boolean.class || type == Character.class;
    }

    private static ContentValues values(DataSupport model, boolean changedOnly) {
        ContentValues values = new ContentValues();
        Object blank = changedOnly ? newInstance(model.getClass()) : null;
        try {
            for (Field field : columnFields(model.getClass())) {
                Object value = field.get(model);
                if (changedOnly) {
                    Object initial = field.get(blank);
                    if (value == null ? initial == null : value.equals(initial)) {
                        continue;
                    }
                }
                put(values, field.getName().toLowerCase(), value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else if (value instanceof Character) {
            values.put(column, value.toString());
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).longValue());
        } else {
            values.put(column, value.toString());
        }
    }

    static <T> T newInstance(Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(modelClass.getName() + " needs a constructor without arguments", e);
        }
    }

    /** Builds a model from the current row of the cursor. */
    static <T> T fromCursor(Class<T> modelClass, Cursor cursor) {
        T model = newInstance(modelClass);
        try {
            for (Field field : columnFields(modelClass)) {
                int index = cursor.getColumnIndex(field.getName().toLowerCase());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                field.set(model, read(field.getType(), cursor, index));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (model instanceof DataSupport) {
            ((DataSupport) model).setBaseObjId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        }
        return model;
    }

    private static Object read(Class<?> type, Cursor cursor, int index) {
        if (type == String.class) return cursor.getString(index);
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == short.class || type == Short.class) return cursor.getShort(index);
        if (type == byte.class || type == Byte.class) return (byte) cursor.getInt(index);
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            return s.isEmpty() ? '\0' : s.charAt(0);
        }
        if (type == Date.class) return new Date(cursor.getLong(index));
        return null;
    }

    /** Keeps the row id, and gives it to the model's own id field when it has one. */
    private void setBaseObjId(long id) {
        baseObjId = id;
        for (Class<?> c = getClass(); c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && isIdField(field)) {
                    try {
                        field.setAccessible(true);
                        Class<?> type = field.getType();
                        if (type == int.class || type == Integer.class) {
                            field.set(this, (int) id);
                        } else {
                            field.set(this, id);
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                    return;
                }
            }
        }
    }

    static long count(Class<?> modelClass, String[] conditions) {
        return DatabaseUtils.queryNumEntries(database(modelClass), LitePal.tableName(modelClass),
                whereClause(conditions), whereArgs(conditions));
    }
}
