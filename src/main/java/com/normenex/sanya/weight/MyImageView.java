/*
 * ImageView that shows pictures from local files or from the network. loadNetworkImage downloads a
 * URL into a file path on a background task. On success it calls loadNativeImage with that path,
 * which reads the whole file with getDataFromFile and decodes it with bytesToBitmap. Each step
 * returns null on failure, and a null bitmap leaves the image already shown unchanged.
 */
package com.normenex.sanya.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.normenex.sanya.tools.NormenexAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class MyImageView extends ImageView {
	private Context mContext;
	
	public MyImageView(Context context) {
		super(context);
		this.mContext = context;
	}
	
	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
	}
	
	/**
	 * 加载本地图片
	 * @param imgPath 本地图片路径
	 */
	public void loadNativeImage(String imgPath){
		
		byte[] bytes = getDataFromFile(imgPath);
		
		Bitmap bitmap =  bytesToBitmap(bytes);
		
		if (bitmap != null ) 
		{
			this.setImageBitmap(bitmap);
		}
	}
	
	/**
	 * 加载网络图片
	 * @param imgUrl 网络图片地址
	 * @param imgPath 图片保存路径
	 */
	public void loadNetworkImage(String imgUrl,String imgPath){
		
		new NormenexAsyncTask() {
			
			// 后台下载图片并保存，失败时返回null
			@Override
			protected Object doInBackground(Object... params) {
				// Both streams close automatically when the block exits, whether the copy finished
				// or threw.
				try (InputStream in = new URL(imgUrl).openStream();
						OutputStream out = new FileOutputStream(imgPath)) {
					byte[] 	buffer 	= new byte[8192];
					// read returns -1 at end of stream, and each pass writes only the n bytes
					// actually read; for example, a 20000-byte image is written as 8192, 8192,
					// then 3616 bytes.
					for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
					return imgPath;
				} catch (IOException e) {
					return null;
				}
			}
			
			// 下载失败时保留当前图片
			@Override
			protected void onPostExecute(Object result) {
				// onPostExecute runs on the UI thread, so setting the bitmap from here is allowed.
				if (result != null) loadNativeImage(imgPath);
			}
		}.execute();
	}
	
	/**
	 * 从文件得到数据
	 * @param fileLocation 文件路径
	 * @return 读到的byte数组，失败时为null
	 */
	public static byte[] getDataFromFile(String fileLocation) {
		
		FileInputStream 	fileIps		= null;
		File 				getFile		= new File(fileLocation);
		// A missing file has length 0 here, but opening it below throws first, so data stays null.
		int 				length		= (int) getFile.length();
		byte[] 				data		= null;
		
		try {
			fileIps 				= new FileInputStream(getFile);
			if (fileIps == null 	|| 	length == 0) return data;
			data 					= new byte[length];
			fileIps.read(data);
			
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
			e.printStackTrace();
			data = null;
		} finally {
			if (fileIps != null) {
				try {
					fileIps.close();
				} catch (IOException e) {
				}
			}
		}
		
		return data;
	}
	
	/**
	 * 将一个字节数组转换为位图
	 * @param bitmapBytes 被转换的字节数组
	 * @return 转换后的位图
	 */
	public static Bitmap bytesToBitmap(byte[] bitmapBytes)
	{
		
		Bitmap bitmap = null;
		try 
		{
			// Null or empty input returns null without decoding.
			if(bitmapBytes != null && bitmapBytes.length != 0)
			{
				bitmap 		= BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
			}
		} catch (OutOfMemoryError e) 
		{
			System.gc();
			bitmap 	= null;
			e.printStackTrace();
			
		}
		return bitmap;
	}
}
