/*
 * Saves a PDF that arrives as a base64 data URL into the device's shared Downloads storage, then
 * shows a toast with the result. Decoding, the MediaStore insert and the write all run on the IO
 * dispatcher, and each toast is shown by switching to the Main dispatcher. Any failure (bad
 * base64, a null row URI, a null stream or an IOException) shows the same failure toast and ends
 * the coroutine early.
 */
package com.dalverix.android.common.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.dalverix.android.common.R
import com.dalverix.android.common.base.GlobalBaseApp
import java.io.IOException
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object WebviewDownloadUtil {
    fun downloadPdf(url: String, contentResolver: ContentResolver, value: String) {
        // Returns at once, because the work runs in a new scope whose SupervisorJob is not tied to
        // any caller lifecycle.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch(Dispatchers.IO) {
            // Removes every occurrence of the data URL header, so
            // "data:application/pdf;base64,AAAA" becomes "AAAA", and a URL without the header is
            // decoded whole.
            val pdfData = url.replace("data:application/pdf;base64,", "")
            val decodedBytes: ByteArray? = try {
                // java.util.Base64 exists only from API 26, so older devices use the Android
                // decoder instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Base64.getDecoder().decode(pdfData)
                } else {
                    android.util.Base64.decode(pdfData, android.util.Base64.DEFAULT)
                }
            } catch (e: IllegalArgumentException) {
                // Malformed base64 throws IllegalArgumentException, and at this point no
                // MediaStore row has been created yet.
                withContext(Dispatchers.Main) {
                    ToastUtil.showShort(GlobalBaseApp.getInstance().getString(R.string.file_download_fail))
                }
                return@launch
            }

            val values = ContentValues()
            // For value "report", the entry is named "report.pdf".
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "$value.pdf")
            values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
            // RELATIVE_PATH and MediaStore.Downloads exist only from API 29, so earlier versions
            // insert into the generic external files collection without a folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }

            val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            } else {
                contentResolver.insert(MediaStore.Files.getContentUri("external"), values)
            }
            // A null URI means the provider created no row, so there is nothing to write to.
            if (uri == null) {
                withContext(Dispatchers.Main) {
                    ToastUtil.showShort(GlobalBaseApp.getInstance().getString(R.string.file_download_fail))
                }
                return@launch
            }
            try {
                // use closes the stream after writing, and it also does so when return@launch
                // leaves the block.
                contentResolver.openOutputStream(uri).use { outputStream ->
                    if (outputStream == null || decodedBytes == null) {
                        withContext(Dispatchers.Main) {
                            ToastUtil.showShort(GlobalBaseApp.getInstance().getString(R.string.file_download_fail))
                        }
                        return@launch
                    }
                    outputStream.write(decodedBytes)
                    outputStream.flush()
                    withContext(Dispatchers.Main) {
                        ToastUtil.showShort(GlobalBaseApp.getInstance().getString(R.string.file_download_success))
                    }
                }
            } catch (e: IOException) {
                // Catches FileNotFoundException from openOutputStream as well as errors from write
                // or flush.
                withContext(Dispatchers.Main) {
                    ToastUtil.showShort(GlobalBaseApp.getInstance().getString(R.string.file_download_fail))
                }
                return@launch
            }
        }
    }
}
