package org.litepal.crud;

import android.database.Cursor;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal's ClusterQuery (org.litepal, not served on Maven Central): a query started
 * by {@link DataSupport#where(String...)}, run against a model's table with the condition values as
 * SQL parameters.
 */
public class ClusterQuery {

    String[] conditions;

    ClusterQuery() {
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> result = new ArrayList<>();
        Cursor cursor = DataSupport.database(modelClass).query(LitePal.tableName(modelClass), null,
                DataSupport.whereClause(conditions), DataSupport.whereArgs(conditions), null, null, "id");
        try {
            while (cursor.moveToNext()) {
                result.add(DataSupport.fromCursor(modelClass, cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public int count(Class<?> modelClass) {
        return (int) DataSupport.count(modelClass, conditions);
    }
}
