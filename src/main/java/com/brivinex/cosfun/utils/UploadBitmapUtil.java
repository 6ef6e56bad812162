/*
 * Sends an image to a server as one multipart POST part, and shrinks image files or bitmaps by
 * sampling and JPEG quality. The file compressors first read only the image bounds and pick an
 * inSampleSize from them. They then decode again at that size, write the result to saveAddr and
 * return one of the int result codes. The bitmap helpers return a new Bitmap instead of writing a
 * file. All methods share the mutable static format and compressedSize settings, so changing them
 * affects every later call.
 */
package com.brivinex.cosfun.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UploadBitmapUtil {
	/**
	 * Line ending, delimiter prefix and boundary token used to build the multipart body in upload;
	 * boundary must match the value sent in the Content-Type header.
	 */
	public static String end = "\r\n";
	public static String twoHyphens = "--";
	public static String boundary = "*****";
	/**
	 * Output format for nearly every encode here; the screen-size compress measures its size with
	 * a fixed JPEG encode but writes with this format.
	 */
	public static Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
	/**
	 * Size limit in KB used by compressImage.
	 */
	public static int compressedSize = 100;
	/**
	 * 10 * 10000000 gives 100,000,000 ms, used for both the connect and the read timeout.
	 */
	private static final int TIME_OUT = 10 * 10000000; // 超时时间
	public static String imageUrlName = "url";
	/**
	 * Result codes returned by the file compressors, plus two scale modes: scale 1 keeps full size
	 * and scale 0 fits within a bounding box, while any scale above 1 is taken as the sample size
	 * itself.
	 */
	public static final int 
		SUCCESS = 100, IMAGE_NOT_COMRESS = 1, SMALL_IMAGE_COMPRESS = 0,
		FILE_NOT_FOUND = 101, IO_EXCEPTION = 102, GEN_BITMAP_FAILURE = 103, 
		RESOLUTION_NOT_DEFINE = 104;
	/**
	 * 上传文件
	 */
	public static String upload(String uploadFile, String actionUrl,String fileName) {

		// Uploads the file only; with no bitmap, a null uploadFile makes the call return null at
		// once.
		return upload(null, uploadFile, actionUrl, fileName);
	}

	/**
	 * Writes one form part named img with the given fileName, and the file wins over the bitmap
	 * when both are set. Returns the response body for HTTP 200 and null for any other status or
	 * any exception.
	 */
	public static String upload(Bitmap bitmap, String uploadFile, String actionUrl, String fileName) {
		String result = null;
		if (bitmap == null && uploadFile == null) {
			return result;
		}
		FileInputStream fis = null;
		try {

			URL url = new URL(actionUrl);
			HttpURLConnection conn = (HttpURLConnection) url
					.openConnection();
			conn.setConnectTimeout(TIME_OUT);
			conn.setReadTimeout(TIME_OUT);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
			DataOutputStream ds = new DataOutputStream(conn.getOutputStream());
			// Opening delimiter, part header and the blank line that ends the header; the part
			// body starts right after.
			ds.writeBytes(twoHyphens + boundary + end);
			ds.writeBytes("Content-Disposition: form-data; "+ "name=\"img\";filename=\""+ fileName + "\"" + end);
			ds.writeBytes(end);

			// When only a bitmap is given, the bitmap is encoded into the part body.
			if (uploadFile != null) {
				fis = new FileInputStream(uploadFile);
				byte[] buffer = new byte[1024];
				int count = 0;
				while ((count = fis.read(buffer)) != -1) {

					ds.write(buffer, 0, count);
				}
			} else if (bitmap != null) {
				// Encodes at full quality straight into the request stream, using the shared
				// format.
				bitmap.compress(format, 100, ds);
			}
			ds.writeBytes(end);
			// The closing delimiter carries two trailing hyphens, which mark the end of the
			// multipart body.
			ds.writeBytes(twoHyphens + boundary + twoHyphens + end);
			ds.flush();

			if (conn.getResponseCode() == 200) {
				InputStream input = conn.getInputStream();
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] buf = new byte[1024];
				int len = -1;
				while ((len = input.read(buf)) != -1) {
					bos.write(buf, 0, len);
				}
				input.close();
				// Turns the collected bytes into text with the platform default charset.
				result = new String(bos.toString());
			}
			else 
				result = null;
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		} finally {
			// Only the file stream is closed here.
			if (fis != null)
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		
		}
		return result;
	}
	/**
	 * Delegates to the three-argument compress with IMAGE_NOT_COMRESS, so the image is decoded at
	 * full size and saved at quality 25.
	 */
	public static int qualityCompress(String imageAddress, String saveAddr, int scale)
	{
		return compress(imageAddress, saveAddr, IMAGE_NOT_COMRESS);
	}
	/**
	 * Delegates with SMALL_IMAGE_COMPRESS and quality 100, so the image is sampled down toward
	 * width by height and saved at full quality.
	 */
	public static int boundaryCompress(String imageAddress, String saveAddr,int width, int height, int scale)
	{
		return compress(imageAddress, saveAddr, width, height,SMALL_IMAGE_COMPRESS, 100);
	}
	public static int compress(String imageAddress, String saveAddr, int width, int height, int scale, int boudaryScale)
	{
		int result;
		BitmapFactory.Options newOpts = new BitmapFactory.Options();

		// The first pass only fills outWidth and outHeight without allocating pixels; the flag is
		// reset so the second decode returns a bitmap.
		newOpts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imageAddress, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;

		int be = 1;
		if (scale == IMAGE_NOT_COMRESS)
			be = 1;
		else if (scale == SMALL_IMAGE_COMPRESS)
		{
			float hh = height;
			float ww = width;
			// The sample size comes from the longer side divided by its limit and truncated: a
			// 1920x1080 image with width 480 gives 1920 / 480 = 4. A longer side within its limit
			// leaves be at 1.
			if (w > h && w > ww) {
				be = (int) (newOpts.outWidth / ww);
			} else if (w < h && h > hh) {
				be = (int) (newOpts.outHeight / hh);
			}
			// Square images need their own check because neither comparison above holds when w
			// equals h; 1000x1000 against 480 gives 2.
			if (w == h && w > hh) {
				be = (int) (newOpts.outWidth / ww);
			}
		}
		else if (scale > 1)
			be = scale;
		newOpts.inSampleSize = be;

		// A null result here, for example from an unreadable file, yields GEN_BITMAP_FAILURE.
		Bitmap bitmap = BitmapFactory.decodeFile(imageAddress,newOpts);
		if (bitmap != null) {
			OutputStream os;
			try {
					os = new FileOutputStream(new File(saveAddr));
					// boudaryScale is the encode quality, 0 to 100.
					bitmap.compress(format, boudaryScale, os);
					os.close();
					result = SUCCESS;
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					result = FILE_NOT_FOUND;
				} catch (IOException e) {
					e.printStackTrace();
					result = IO_EXCEPTION;
				}
		}
		else
		{
			result = GEN_BITMAP_FAILURE;
		}
		return result;
	}
	/**
	 * Same flow as the six-argument compress, with a fixed 480 by 480 box and quality 25.
	 */
	public static int compress(String imageAddress, String saveAddr, int scale)
	{
		int result;
		BitmapFactory.Options newOpts = new BitmapFactory.Options();

		newOpts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imageAddress, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;

		int be = 1;
		if (scale == IMAGE_NOT_COMRESS)
			be = 1;
		else if (scale == SMALL_IMAGE_COMPRESS)
		{
			float hh = 480f; // 设置高度为480f
			float ww = 480f; // 设置宽度为480f
			if (w > h && w > ww) {
				be = (int) (newOpts.outWidth / ww);
			} else if (w < h && h > hh) {
				be = (int) (newOpts.outHeight / hh);
			}
			if (w == h && w > hh) {
				be = (int) (newOpts.outWidth / ww);
			}
		}
		else if (scale > 1)
			be = scale;
		newOpts.inSampleSize = be;

		Bitmap bitmap = BitmapFactory.decodeFile(imageAddress,newOpts);
		if (bitmap != null) {
			OutputStream os;
			try {
					os = new FileOutputStream(new File(saveAddr));
					bitmap.compress(format, 25, os);
					os.close();
					result = SUCCESS;
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					result = FILE_NOT_FOUND;
				} catch (IOException e) {
					e.printStackTrace();
					result = IO_EXCEPTION;
				}
		}
		else
		{
			result = GEN_BITMAP_FAILURE;
		}
		return result;
	}
	/**
	 * Samples the image toward the screen size, then picks a write quality from its encoded size.
	 * Any failure, including a file that will not decode, is reported as FILE_NOT_FOUND.
	 */
	public static int compress(String imageAddress, String saveAddr, int screenWidth, int screenHeight)
	{
		int result;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// 获取这个图片的宽和高
			Bitmap bitmap = BitmapFactory.decodeFile(imageAddress, options);
			int bitmapW = options.outWidth;
			int bitmapH = options.outHeight;
			// 设置想要的大小
			options.inJustDecodeBounds = false;
			
			float fw = (float) bitmapW;
			float w = Float.parseFloat(String.valueOf(screenWidth));
			float fh = (float) bitmapH;
			float h = Float.parseFloat(String.valueOf(screenHeight));
			float scaleW = fw / w;
			float scaleH = fh / h;
			int inSampleSize = 1;
			// Shrinks only when both sides exceed the screen, rounding the smaller ratio: a
			// 4000x3000 image for a 1080x1920 screen gives ratios 3.70 and 1.56, so inSampleSize
			// is 2.
			if (scaleH > 1 && scaleW > 1) {
				inSampleSize = Math.round(Math.min(scaleW, scaleH));
			}
			options.inSampleSize = inSampleSize;
			bitmap = BitmapFactory.decodeFile(imageAddress, options);

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Encodes once at quality 100 into memory just to measure the size in KB.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byte[] bytes = baos.toByteArray();
			int length = bytes.length / 1024;
			// Quality is 40000 divided by that size: 800 KB gives 50, while 300 KB gives 133,
			// which is capped to 100 below.
			int m = 40000 / length;
			try {
				OutputStream os = new FileOutputStream(new File(saveAddr));
				if (m > 100)
					bitmap.compress(format, 100, os);
				else
					bitmap.compress(format, m, os);// 把压缩后的数据存放到文件中
				os.close();
				result = SUCCESS;
			} catch (Exception e) {
				e.printStackTrace();
				result = FILE_NOT_FOUND;
			} finally {
				// The decoded bitmap is recycled on every path through the inner try, so the
				// caller gets only the file.
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			result = FILE_NOT_FOUND;
		}
		return result;

	}


	/**
	 * 按采样比例缩小图片，scale 为 0 时按 160 的边长自动计算
	 */
	public static Bitmap compress(Bitmap image, int scale) {

		// Encodes the bitmap at quality 100 so the bytes can be decoded again with a sample size.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(format, 100, baos);
		byte[] bt = baos.toByteArray();

		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// 开始读入图片，此时把options.inJustDecodeBounds 设回true了
		newOpts.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(bt, 0, bt.length, newOpts);// 此时返回bm为空

		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;

		int be = scale;

		// With scale 0 the 160 box applies: 640x480 gives 640 / 160 = 4, and an image within 160
		// on its longer side keeps 1. Any other scale is used directly as the sample size.
		if (scale == 0) {
			float hh = 160f;// 这里设置高度为160f
			float ww = 160f;// 这里设置宽度为160f
			if (be <= 0)
				be = 1;
			if (w > h && w > ww) {
				be = (int) (newOpts.outWidth / ww);
			} else if (w < h && h > hh) {
				be = (int) (newOpts.outHeight / hh);
			}
			if (w == h && w > hh) {
				be = (int) (newOpts.outWidth / ww);
			}
		}
		newOpts.inSampleSize = be; // 设置缩放比例

		// Returns a new bitmap; the input bitmap is not recycled here.
		return BitmapFactory.decodeByteArray(bt, 0, bt.length, newOpts);
	}

	/**
	 * 压缩质量
	 */
	public static Bitmap compressImage(Bitmap image) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(format, 100, baos);
		int options = 100;
		// Steps quality down by 10 from 100 until the result is at most compressedSize KB. The
		// first pass repeats quality 100, and if the image never fits, it stops after quality
		// zero.
		while (baos.toByteArray().length / 1024 > compressedSize && options >= 0) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
			baos.reset(); // 重置baos即清空baos
			image.compress(format, options, baos);
			options -= 10;// 每次都减少10
		}
		// Decodes the last encoding, so the returned bitmap shows the quality loss but keeps the
		// original dimensions.
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
		return bitmap;
	}
}
