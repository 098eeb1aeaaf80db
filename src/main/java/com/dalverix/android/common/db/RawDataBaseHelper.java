/*
 * Gives access to a prebuilt SQLite database shipped as a raw resource. On first use, getInstance
 * builds the single helper, whose constructor compares the app's version code with the one saved
 * in shared preferences: on a newer version it deletes the files in the database directory, copies
 * the matching raw resource into it and records the version; otherwise it reuses the copied file.
 * The file is then opened read-write and wrapped in an ORMLite connection source, from which
 * getDao builds Daos. close only drops the singleton, so the next getInstance repeats the version
 * check.
 */
package com.dalverix.android.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 预置数据库的加载类
 */
public class RawDataBaseHelper {
    public static final String DB_NAME = "newmtrader_raw.db";
    /**
     * Name of the journal file that sits next to the copied database, for use with deleteSql.
     */
    public static final String DB_NEW_JOURNAL = "newmtrader_raw.db-journal";
    private static RawDataBaseHelper dbHelper;
    /**
     * Stays null if the database file was never opened, in which case getDao returns null.
     */
    private AndroidConnectionSource connectionSource;

    /**
     * 单例获取该dbHelper
     */
    public static RawDataBaseHelper getInstance(Context context) {
        if (dbHelper == null) {
            synchronized (RawDataBaseHelper.class) {
                if (dbHelper == null) {
                    dbHelper = new RawDataBaseHelper(context);
                }
            }
        }
        return dbHelper;
    }

    /**
     * 构造时，版本更新则重新导入数据库文件，然后打开数据库。
     */
    private RawDataBaseHelper(Context context) {
        // The path returned for "rawdatabase" is used as a directory, and the database file is
        // placed inside it as DB_NAME.
        String dbPath = getSqlPath(context);
        //创建数据库路径
        File dbRawPath = new File(dbPath);
        if (!dbRawPath.exists()) {
            dbRawPath.mkdirs();
        }

        //读取上次的版本号
        int preVersioncode = (int) SharePrefUtil.get(context, "pre_version_code", 0);
        Global.PRE_VERSION_CODE = preVersioncode;
        LogUtils.i("RawDataBaseHelper", "versioncode:" + Global.VERSION_CODE + "  preVersioncode:" + preVersioncode);

        File sqlFile;

        //判断版本，删除原数据库文件并重新导入
        if (Global.VERSION_CODE > preVersioncode) {
            try {
                deletefile(dbPath);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.i("RawDataBaseHelper", "删除数据库文件失败 Exception:" + e.getMessage());
            }
            sqlFile = createSql(dbRawPath, context);
            SharePrefUtil.put(context, "pre_version_code", Global.VERSION_CODE);
        } else {
            sqlFile = new File(dbRawPath, DB_NAME);
        }

        //打开数据库
        if (sqlFile != null && sqlFile.exists())
            openDatabase(sqlFile);

    }


    /**
     * 获取本地数据库路径
     */
    public String getSqlPath(Context context) {
        return context.getApplicationContext().getDatabasePath("rawdatabase").getAbsolutePath();
    }

    /**
     * 打开数据库
     */
    public void openDatabase(File sqlFile) {
        //获取数据库
        SQLiteDatabase db = SQLiteDatabase.openDatabase(sqlFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        connectionSource = new AndroidConnectionSource(db);
    }

    /**
     * 需要把资源读写到设备的某个文件夹中。如果文件已存在则直接返回。
     */
    public File createSql(File dbRawPath, Context context) {
        //创建数据库文件对象
        File sqlFile = new File(dbRawPath, DB_NAME);
        // An existing file is kept; the constructor relies on deletefile having removed it first
        // when a fresh copy is needed.
        if (!sqlFile.exists()) {
            //将数据库从资源文件夹里面读出来，写入的指定文件夹
            try {
                // Picks the raw resource by build flags: the release file when the release
                // constant equals "release", otherwise the UAT file when isUAT is set, the release
                // file again when isReleaseDebug is set, and the remaining file in all other
                // cases.
                if ("release".equals(Constant.BUILDCONFIG_TYPE_RELEASE)) {
                    loadFile(context, sqlFile, R.raw.newmtrader_raw_sg_release_20240717);
                } else {
                    if (AccessConfig.isUAT) {
                        loadFile(context, sqlFile, R.raw.newmtrader_raw_sg_uat_20231013);
                    } else {
                        if (AccessConfig.isReleaseDebug) {
                            loadFile(context, sqlFile, R.raw.newmtrader_raw_sg_release_20240717);
                        } else {
                            loadFile(context, sqlFile, R.raw.newmtrader_raw_sg_ceshi_20231107);
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sqlFile;
    }

    /**
     * 删除文件
     */
    public void deleteSql(File dbRawPath, String db_name, String db_new_journal) {
        //删除数据库文件
        File sqlFile = new File(dbRawPath, db_name);
        if (sqlFile.exists()) {
            deleteFile(sqlFile.toString());
        }
        //删除journal文件
        File jornlFile = new File(dbRawPath, db_new_journal);
        if (jornlFile.exists()) {
            deleteFile(jornlFile.toString());
        }
    }

    /**
     * 将sql文件从raw中读出来，写入磁盘指定文件夹。
     */
    private static void loadFile(Context context, File sqlFile, int rawId) throws IOException {
        InputStream is = context.getResources().openRawResource(rawId);
        FileOutputStream fos = new FileOutputStream(sqlFile);
        byte[] buf = new byte[1024];
        int len = 0;
        // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
        while ((len = is.read(buf)) > 0) {
            fos.write(buf, 0, len); //复制给File
        }
        fos.close();
        is.close();
        LogUtils.i("RawDataBaseHelper", "已导入新的数据库文件");
    }

    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws Exception {
        if (connectionSource != null)
            return DaoManager.createDao(connectionSource, clazz);
        return null;
    }

    /**
     * 删除单个文件
     * @return 单个文件删除成功返回true，否则返回false
     */
    private boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Only regular files are removed; a directory or a missing path returns false.
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 释放资源
     */
    public void close() {
        // Clearing the singleton makes the next getInstance build a new helper and rerun the
        // version check.
        if (dbHelper != null) {
            dbHelper = null;
        }
    }

    /**
     * 删除文件，或递归删除文件夹下的文件
     */
    public static boolean deletefile(String delpath) throws Exception {
        try {

            // A plain file is deleted directly; for a directory, its files are deleted and
            // subdirectories are handled by recursion, but the directories themselves are left in
            // place.
            File file = new File(delpath);
            // 当前文件不是文件夹
            if (!file.isDirectory()) {
                file.delete();
            } else {
                String[] filelist = file.list();
                for (int i = 0; i < filelist.length; i++) {
                    File delfile = new File(delpath + "/" + filelist[i]);
                    if (!delfile.isDirectory()) {//非文件夹 直接删除
                        if (delfile.delete()) {
                            LogUtils.i("RawDataBaseHelper", delfile.getAbsolutePath() + "删除数据库文件成功");
                        } else {
                            LogUtils.i("RawDataBaseHelper", delfile.getAbsolutePath() + "删除数据库文件失败");
                        }
                    } else {
                        deletefile(delpath + "/" + filelist[i]);
                        LogUtils.i("RawDataBaseHelper", file + "ssss");
                    }
                }
            }
        } catch (FileNotFoundException e) {
            LogUtils.i("RawDataBaseHelper", "删除数据库文件失败 FileNotFoundException:" + e.getMessage());
        }
        // Returns true unless an exception other than FileNotFoundException escapes; individual
        // delete failures are only logged.
        return true;

    }

}
