/*
 * Saves a Bitmap to a path as JPEG, deletes files after first moving them to a temporary name, and
 * loads drawables with bounds already set.
 */
package com.ch999.bidbase.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.ch999.bidbase.BidBaseApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BidBitmapUtils {
	/**
	 * 保存获取的图片到指定路径
	 */
	public static boolean saveBitmap(Bitmap b, String strFileName, boolean is_recycle) {
		if (b == null) {
			return false;
		}
		if (TextUtils.isEmpty(strFileName)) {
			return false;
		}

		File myCaptureFile = new File(strFileName);
		BufferedOutputStream bos = null;
		try {
			bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
			// Uses JPEG at quality 80. The boolean from compress is not checked, so true means
			// only that the output file could be opened.
			b.compress(Bitmap.CompressFormat.JPEG, 80, bos);
		} catch (FileNotFoundException e) {
			return false;
		} finally {
			try {
				if (null != bos) {
					bos.close();
				}
			} catch (IOException e1) {
			}
			// Recycling runs in finally, so when is_recycle is set the bitmap is unusable
			// afterward even if saving failed.
			if (is_recycle) {
				b.recycle();
			}
		}
		return true;
	}

	/**
	 * 删除文件并重命名
	 */
	public static boolean deleteBitmap(String strFileName) {
		if(TextUtils.isEmpty(strFileName)){
			return false;
		}
		File file = new File(strFileName);
		if(file.exists()){
			// The file is first renamed to '<parent>/<millis>_tmp' and that name is deleted. If
			// the rename fails, the original path is deleted instead.
			return renameOnDelete(file).delete();
		}else{
			return false;
		}
	}
	
    private static File renameOnDelete(File file) {
        String newName = file.getParent() + "/" + System.currentTimeMillis() + "_" + "tmp";
        File to = new File(newName);
        if (file.renameTo(to)) {
            return to;
        } else {
            return file;
        }
    }


	public static Drawable getDrawable(int resId) {
		Drawable drawable = BidBaseApplication.context.getResources().getDrawable(resId);
		// Bounds are set to the drawable's minimum width and height, so callers can draw it
		// without their own setBounds call.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		return drawable;
	}




	
}
