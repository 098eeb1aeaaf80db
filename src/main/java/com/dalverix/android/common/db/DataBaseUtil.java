package com.dalverix.android.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.TableUtils;

import java.util.Arrays;
import java.util.List;

public class DataBaseUtil {
    public static final String TAG = "DatabaseUtil";
    private static final String dataBasePath = "/data/data/com.example.newmtrader/databases/newmtrader.db";
    private static SQLiteDatabase db;

    /**
     * 修改表（增加或删除一个列）的操作是操作表的核心。
     * 包括重命名旧表、创建新表、将旧表的数据转移到新表里以及删除旧表4个操作。
     */
    public static <T> void upgradeTable(SQLiteDatabase database, ConnectionSource connectionSource, Class<T> clazzz, OPERATION_TYPE OPERATION_TYPE) {
        // 备份表，重命名为临时表
        String tableName = extractTableName(clazzz);
        // All steps share this transaction, so a failure anywhere also rolls back the rename and
        // leaves the old table in place.
        database.beginTransaction();
        try {
            String oldName = tableName + "_temp";
            String sql = "ALTER TABLE " + tableName + " RENAME TO " + oldName;
            database.execSQL(sql);
            // 1.创建新表
            String newCreateStr = "";
            try {
                List<String> sqls = TableUtils.getCreateTableStatements(connectionSource, clazzz);
                // Only the first statement in the generated list is executed.
                newCreateStr = sqls.get(0);
                database.execSQL(newCreateStr);
            } catch (Exception e) {
                e.printStackTrace();
                TableUtils.createTable(connectionSource, clazzz);
            }

            // 2.导入数据
            String tableColumns = "";
            // Copies only columns present in both tables: when adding, the old table's columns are
            // a subset of the new; when deleting, the new table's are a subset of the old.
            // Example: old (id, title) and new (id, title, read) with ADD copies id and title.
            if (OPERATION_TYPE == DataBaseUtil.OPERATION_TYPE.ADD) { // 增加列
                // 查询原来表结构
                String[] newCursor = getColumnNames(database, oldName);
                // Arrays.toString gives "[id, title]"; removing the brackets leaves "id, title",
                // which serves both the column list and the SELECT. A null array becomes the text
                // null, so the INSERT then fails and the transaction rolls back.
                tableColumns = Arrays.toString(newCursor).replace("[", "").replace("]", "");
            } else if (OPERATION_TYPE == DataBaseUtil.OPERATION_TYPE.DELETE) { // 删除列
                // 查询新表结构
                String[] oldColumns = getColumnNames(database, tableName);
                tableColumns = Arrays.toString(oldColumns).replace("[", "").replace("]", "");
            } else {
                throw new IllegalArgumentException("OPERATION_TYPE error");
            }

            sql = "INSERT INTO " + tableName
                    + " (" + tableColumns + ") "
                    + " SELECT " + tableColumns
                    + " FROM " + oldName;
            database.execSQL(sql);
            // 3.删除临时表
            sql = "DROP TABLE IF EXISTS " + oldName;
            database.execSQL(sql);
            // Reached only if every statement ran; exceptions are printed and not rethrown, so
            // callers get no signal that the table was left unchanged.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * 返回表名
     */
    private static <T> String extractTableName(Class<T> clazzz) {
        DatabaseTable databaseTable = clazzz.getAnnotation(DatabaseTable.class);
        if (databaseTable != null && databaseTable.tableName() != null && databaseTable.tableName().length() > 0) {
            return databaseTable.tableName();
        }
        // Falls back to the lower-cased simple class name, so a class FilterBean without a
        // tableName maps to filterbean.
        return clazzz.getSimpleName().toLowerCase();
    }

    /**
     * 获取表的列名
     */
    private static String[] getColumnNames(SQLiteDatabase db, String tableName) {
        Cursor c = null;
        String[] columnNames = null;
        try {
            c = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
            if (null != c) {
                int columnIndex = c.getColumnIndex("name");
                if (-1 == columnIndex) {
                    // Returns null here when no name column exists, and the method also returns
                    // null when the cursor is null or a query error is caught.
                    return null;
                }
                int index = 0;
                columnNames = new String[c.getCount()];
                for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                    columnNames[index] = c.getString(columnIndex);
                    index++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != c)
                c.close();
        }
        return columnNames;
    }

    /**
     * 操作类型。添加or删除
     */
    public enum OPERATION_TYPE {
        ADD, DELETE;
    }
}
