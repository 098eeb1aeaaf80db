/*
 * Converts between image files and Base64 text. GetImageStr reads a file's bytes and encodes them,
 * and GenerateImage decodes a string and writes the bytes to a file.
 */
package com.dalverix.android.common.business.encrypt;

import com.dalverix.android.common.utils.LogUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
* 描述: 图片Base64编码类
*/
public class ImgBase64 {
	/**
	 * 根据传入的路径和文件名返回图片的Base64字符串
	 * 
	 * @param path 图片文件存储路径
	 * @param imgName 图片名称
	 * @return String 返回生成的Base64字符串
	 */
	public static String GetImageStr(String path, String imgName) {
		// 将图片文件转化为字节数组字符串，并对其进行Base64编码处理
		String imgFile = path + imgName;
		// path and imgName are joined with no separator, so path must end with one.
		LogUtils.i("tag","path-->"+imgFile);
		InputStream in = null;
		byte[] data = null;
		// 读取图片字节数组
		try {
			in = new FileInputStream(imgFile);
			data = new byte[in.available()];
			in.read(data);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
			// Any read error yields null rather than an exception.
			return null;
		}
		// 对字节数组Base64编码
		return Base64.encode(data);
	}

	/**
	 * 根据图片的Base64字符串,生成对应的图片
	 * 
	 * @param imgStr
	 *            图片的Base64编码字符串
	 * @param outPath
	 *            生成图片存储路径
	 * @param imgName
	 *            生成的图片名
	 * @return true 生成图片成功， false 生成图片失败，失败原因请检查图片Base64字符串是否完整
	 */
	public static boolean GenerateImage(String imgStr, String outPath, String imgName) { // 对字节数组字符串进行Base64解码并生成图片
		// Returns false for null input and for any decoding or write error. An existing file at
		// the target path is overwritten.
		if (imgStr == null) // 图像数据为空
			return false;
		// Base64解码
		try {
			byte[] b = Base64.decode(imgStr);
			for (int i = 0; i < b.length; ++i) {
				if (b[i] < 0) {// 调整异常数据
					b[i] += 256;
				}
			}
			// 生成图片
			String imgFilePath = outPath + imgName;// 新生成的图片
			// outPath and imgName are concatenated directly, as in GetImageStr.
			OutputStream out = new FileOutputStream(imgFilePath);
			out.write(b);
			out.flush();
			out.close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

}
