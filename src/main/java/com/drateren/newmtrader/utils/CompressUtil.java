/*
 * Writes a file or folder tree into a zip archive. Both public methods open a ZipOutputStream and
 * pass the source's parent directory and name to the recursive ZipFiles, so entry names begin with
 * the source's own name; zipping /a/logs holding x.txt yields the entry logs/x.txt. In one method
 * the caller picks the zip path, while the other names the zip by the current time inside a given
 * folder.
 */
package com.drateren.newmtrader.utils;

import com.dalverix.android.common.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CompressUtil {

    /**
     * 压缩文件夹为压缩包文件
     *
     * @param srcFileString 要压缩的路径
     * @param zipFileString 压缩完成后的压缩包的生成路径
     */
    public static void ZipFolder(String srcFileString, String zipFileString)
            throws Exception {
        // 创建Zip包
        ZipOutputStream outZip = new ZipOutputStream(new FileOutputStream(
                zipFileString));
        // 打开要输出的文件
        File file = new File(srcFileString);
        LogUtils.i("---->" + file.getParent() + "===" + file.getAbsolutePath());
        // 压缩文件
        ZipFiles(file.getParent() + File.separator, file.getName(), outZip);
        // 完成,关闭
        outZip.finish();
        outZip.close();
    }

    /**
     * 压缩文件夹为压缩包文件
     *
     * @param srcFileString 要压缩的路径
     * @param dir           压缩完成后的压缩包的生成地址
     */
    public static void ZipFolder(File srcFileString, String dir)
            throws Exception {
        // The archive is named after the current time in milliseconds, so an existing file is met
        // only by a call in the same millisecond, and that file is deleted and recreated below.
        String dirFilePath = dir + "/" + System.currentTimeMillis() + ".zip";

        File zipfile = new File(dirFilePath);

        // If creating or deleting the file fails, the method returns without writing anything or
        // telling the caller.
        if (!zipfile.exists()) {
            if (!zipfile.createNewFile()) {
                return;
            }
        } else {
            if (!zipfile.delete()) {
                return;
            }

            if (!zipfile.createNewFile()) {
                return;
            }
        }

        // 创建Zip包
        ZipOutputStream outZip = new ZipOutputStream(new FileOutputStream(zipfile));
        // 打开要输出的文件
        File file = srcFileString;
        LogUtils.i("---->" + file.getParent() + "===" + file.getAbsolutePath());
        // 压缩文件
        ZipFiles(file.getParent() + File.separator, file.getName(), outZip);
        // 完成,关闭
        outZip.finish();
        outZip.close();
    }

    /**
     * 压缩文件
     *
     * @param folderString
     * @param fileString
     * @param zipOutputSteam
     * @throws Exception
     */
    private static void ZipFiles(String folderString, String fileString,
                                 ZipOutputStream zipOutputSteam) throws Exception {
        LogUtils.i("folderString:" + folderString + "\nfileString:" + fileString + "\n==========================");
        if (zipOutputSteam == null)
            return;
        File file = new File(folderString + fileString);
        // A plain file becomes one entry, and its bytes are copied in 4096-byte chunks until read
        // returns -1.
        if (file.isFile()) {
            ZipEntry zipEntry = new ZipEntry(fileString);
            FileInputStream inputStream = new FileInputStream(file);
            zipOutputSteam.putNextEntry(zipEntry);
            int len;
            byte[] buffer = new byte[4096];

            while ((len = inputStream.read(buffer)) != -1) {
                zipOutputSteam.write(buffer, 0, len);
            }
            inputStream.close();
            zipOutputSteam.closeEntry();
        } else {
            //文件夹
            String fileList[] = file.list();
            //没有子文件和压缩
            if (fileList.length <= 0) {
                ZipEntry zipEntry = new ZipEntry(fileString + File.separator);
                zipOutputSteam.putNextEntry(zipEntry);
                zipOutputSteam.closeEntry();
            }

            //子文件和递归
            for (int i = 0; i < fileList.length; i++) {
                // Each child keeps the relative name built so far, so the nesting depth is
                // preserved in the entry names.
                ZipFiles(folderString, fileString + "/" + fileList[i], zipOutputSteam);
            }
        }
    }
}
