/*
 * Lists, reads and prunes the app's log storage under the two directories named in Global.
 * readLogList returns the subdirectories of the log root with the most recently modified first.
 * getZipLogFileList and deleteZipLogFile list and clear the zip directory, and readFileToString
 * turns one file's text into a Base64 string. The two deleteOldTraderLog variants trim the log
 * root by sorting names in descending order with FileCompare and deleting every entry past the
 * seventh.
 */
package com.drateren.newmtrader.utils;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.encrypt.Base64;
import com.dalverix.android.common.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 读取保存的log日志内容工具类
 */
public class ReadLogUtils {

    /**
     * 获取log日志文件夹，按修改时间从新到旧排序
     */
    public static List<File> readLogList() {
        // Returned empty when the log root doesn't exist; plain files in the root are skipped and
        // only directories are collected.
        List<File> dirList = new ArrayList<>();
        String LOGFILEPATH = Global.LOGFILEPATH;

        File file = new File(LOGFILEPATH);

        if (!file.exists()) {
            return dirList;
        }
        File[] files = file.listFiles();
        List<File> rootfileList = Arrays.asList(files);

        LogUtils.i("ReadLogUtils...", "rootfileList:"+rootfileList.size()+"  filepath:"+LOGFILEPATH);
        for (int i = 0; i < rootfileList.size(); i++) {
            if (rootfileList.get(i).isDirectory()) {
                dirList.add(rootfileList.get(i));
            }
        }

        LogUtils.i("ReadLogUtils...", "dirList:"+dirList.size());
        // FileModifyTimeCompare puts the largest lastModified first, so index 0 is the most
        // recently changed directory.
        Collections.sort(dirList, new FileModifyTimeCompare());
        return dirList;
    }

    /**
     * 获取压缩后的log日志zip文件
     */
    public static List<File> getZipLogFileList() {
        List<File> fileList = new ArrayList<>();
        String LOGFILEPATH_ZIP = Global.LOGFILEPATH_ZIP;

        File file = new File(LOGFILEPATH_ZIP);

        if (!file.exists()) {
            return fileList;
        }
        File[] files = file.listFiles();
        List<File> rootfileList = Arrays.asList(files);

        LogUtils.i("ReadLogUtils...UploadLog...", "rootfileList:"+rootfileList.size());
        // Walks the listing back to front, so files come out in the reverse of listFiles order;
        // subdirectories are left out.
        for (int i = rootfileList.size()-1; i >= 0 ; i--) {
            if (rootfileList.get(i).isFile()) {
                fileList.add(rootfileList.get(i));
                LogUtils.i("ReadLogUtils...UploadLog...zip...", "rootfileList:"+rootfileList.get(i).getName());
            }
        }
        return fileList;
    }

    public static void deleteZipLogFile() {
        String LOGFILEPATH_ZIP = Global.LOGFILEPATH_ZIP;

        File file = new File(LOGFILEPATH_ZIP);

        if (!file.exists()) {
            return;
        }
        File[] files = file.listFiles();
        List<File> rootfileList = Arrays.asList(files);
        if (rootfileList.isEmpty()) return;

        // Every entry in the zip directory is deleted, but File.delete removes a directory only if
        // it is empty.
        for (int i = 0; i < rootfileList.size(); i++) {
            rootfileList.get(i).delete();
        }
    }

    /**
     * 根据路径读取文件转成BASE64字符串
     */
    public static String readFileToString(String filePath) throws IOException {
        String fileContents = readFile(filePath);
        // getBytes uses the platform default charset, so the Base64 text depends on that charset.
        return Base64.encode(fileContents.getBytes());
    }

    private static String readFile(String filePath) throws IOException {
        BufferedReader reader = new BufferedReader(new FileReader(filePath));
        StringBuilder sb = new StringBuilder();
        String newLine = System.getProperty("line.separator");
        String line;
        try {
            // readLine strips each terminator and the platform separator is appended after every
            // line, so CRLF input read where the separator is LF comes back with LF, and any
            // non-empty file ends with a separator.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append(newLine);
            }
            return sb.toString();
        } finally {
            reader.close();
        }
    }

    /**
     * 每类日志保留七个最新的，老的删除
     */
    public static void deleteOldTraderLog() {
        try {
            if (Global.LOGFILEPATH == null) {
                return;
            }
            File filePath = new File(Global.LOGFILEPATH);
            File[] files_log = filePath.listFiles();
            // With fewer than seven entries in the whole root, no prefix group can exceed seven,
            // so the scan is skipped.
            if (files_log == null || files_log.length < 7) {
                return;
            }

            List<File> rootfileList = Arrays.asList(files_log);

            List<File> future_trade_fileList = new ArrayList<>();
            List<File> stock_trade_fileList = new ArrayList<>();
            List<File> china_future_trade_fileList = new ArrayList<>();
            List<File> marketfuture_fileList = new ArrayList<>();

            // The checks are exclusive and run in this order; names matching none of the four
            // prefixes are never deleted, and a name like china_future_trade_x does not start with
            // future_trade_, so it gets its own group.
            for (int i = 0; i < rootfileList.size(); i++) {
                if (rootfileList.get(i).getName().startsWith("future_trade_")) {
                    future_trade_fileList.add(rootfileList.get(i));
                } else if (rootfileList.get(i).getName().startsWith("stock_trade_")) {
                    stock_trade_fileList.add(rootfileList.get(i));
                } else if (rootfileList.get(i).getName().startsWith("china_future_trade_")) {
                    china_future_trade_fileList.add(rootfileList.get(i));
                } else if (rootfileList.get(i).getName().startsWith("market_future_")) {
                    marketfuture_fileList.add(rootfileList.get(i));
                }
            }
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            // FileCompare orders names in descending order, so the first seven of each group are
            // the lexicographically greatest names.
            Collections.sort(future_trade_fileList, new FileCompare());
            Collections.sort(stock_trade_fileList, new FileCompare());
            Collections.sort(china_future_trade_fileList, new FileCompare());
            Collections.sort(marketfuture_fileList, new FileCompare());
            /**
             * 保留七个
             */
            for (int i = 7; i < future_trade_fileList.size(); i++) {
                future_trade_fileList.get(i).delete();
            }

            /**
             * 保留七个
             */
            for (int i = 7; i < stock_trade_fileList.size(); i++) {
                stock_trade_fileList.get(i).delete();
            }

            /**
             * 保留七个
             */
            for (int i = 7; i < china_future_trade_fileList.size(); i++) {
                china_future_trade_fileList.get(i).delete();
            }

            /**
             * 保留七个
             */
            for (int i = 7; i < marketfuture_fileList.size(); i++) {
                marketfuture_fileList.get(i).delete();
            }
        }catch (Exception e){
            // Any exception is printed and swallowed, so the caller never sees a failure and later
            // groups are not processed.
            e.printStackTrace();
        }
    }

    public static void deleteOldTraderLog2() {
        try {
            if (Global.LOGFILEPATH == null) {
                return;
            }
            File filePath = new File(Global.LOGFILEPATH);
            File[] files_log = filePath.listFiles();
            if (files_log == null || files_log.length < 7) {
                return;
            }

            // Unlike deleteOldTraderLog, every entry in the root counts whatever its prefix, and
            // entries past the seventh are removed with their contents through deleteFile.
            List<File> fileList = Arrays.asList(files_log);
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

            /**
             * 保留七个
             */
            if (fileList.size() > 7) {
                Collections.sort(fileList, new FileCompare());
                for (int i = 7; i < fileList.size(); i++) {
                    deleteFile(fileList.get(i));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static void deleteFile(File file) {
        // Children are deleted first because File.delete removes a directory only when it is
        // empty; an entry that is neither a file nor a directory is left alone.
        if(file.isFile()) {
            file.delete();
        } else if(file.isDirectory()){
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
            file.delete();
        }
    }

    static class FileCompare implements Comparator<File> {
        @Override
        public int compare(File file1, File file2) {
            // The arguments are swapped to give descending String order, for example b before a.
            return file2.getName().compareTo(file1.getName());
        }
    }

    static class FileModifyTimeCompare implements Comparator<File> {

        @Override
        public int compare(File lhs, File rhs) {
            long dif = lhs.lastModified() - rhs.lastModified();
            // Returns the sign of the long difference rather than casting it to int, so a large
            // gap can't flip the order; newer files come first.
            return dif > 0 ? -1 : (dif == 0 ? 0 : 1);
        }

    }


}
