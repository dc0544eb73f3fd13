/*
 * Asks for Android runtime permissions and turns a picture file into a smaller saved image. The
 * three permission checks share one pattern: below API 23 they return true; otherwise they return
 * true only if the needed permissions are already granted, and if not they open the system request
 * dialog and return false. getBitmapByPath decodes a picture at a reduced sample size and hands
 * the bitmap to compressImage. compressImage shrinks it as JPEG, then writes it as a PNG under a
 * fixed directory and returns that path.
 */
package com.selvonix.woyuehui.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PermissionUtils {

    /**
     * Requested together when camera access is missing. The check below reads only
     * WRITE_EXTERNAL_STORAGE and CAMERA, but the dialog also asks for READ_EXTERNAL_STORAGE.
     */
    private static String[] PERMISSIONS_CAMERA_AND_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Coarse and fine location are always requested as a pair.
     */
    private static String[] PERMISSIONS_CAMERA_AND_STORAGE2 = {
            Manifest.permission.ACCESS_COARSE_LOCATION,//网络定位
            Manifest.permission.ACCESS_FINE_LOCATION,//精准定位
    };
    private static String[] PERMISSIONS_CAMERA_AND_STORAGE3 = {
            Manifest.permission.CALL_PHONE

    };

    /**
     * 相机相关的权限
     */
    public static boolean isCameraPermission(Activity context, int REQUEST_CAMERA) {
        // Before API 23, permissions are granted at install time, so there is nothing to ask for.
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionStorage = ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionCamera = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA);
            // If either one is missing, all three entries of PERMISSIONS_CAMERA_AND_STORAGE are
            // requested at once.
            if (permissionStorage != PackageManager.PERMISSION_GRANTED || permissionCamera != PackageManager.PERMISSION_GRANTED) {
                //请求存储和相机权限的对话框
                ActivityCompat.requestPermissions(context, PERMISSIONS_CAMERA_AND_STORAGE, REQUEST_CAMERA);
                // False means only that the dialog was shown. The user's answer reaches the
                // Activity's onRequestPermissionsResult with REQUEST_CAMERA, so the caller must
                // carry on from there.
                return false;
            }
        }
        return true;
    }

    /**
     * 地图相关的权限
     */
    public static boolean isLocationPermission(Activity context, int REQUEST_LOC) {
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionLocaN = ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            int permissionLocaM = ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            // Both location permissions must be granted for this to return true.
            if (permissionLocaN != PackageManager.PERMISSION_GRANTED
                    || permissionLocaM != PackageManager.PERMISSION_GRANTED
                    ) {
                //请求定位权限的对话框
                ActivityCompat.requestPermissions(context, PERMISSIONS_CAMERA_AND_STORAGE2,
                        REQUEST_LOC);
                return false;
            }
        }
        return true;
    }

    /**
     * 拨打电话权限
     */
    public static boolean isPhonePermission(Activity context, int REQUEST_PHONE) {
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionLocaN = ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.CALL_PHONE);
            // The user's answer arrives later with REQUEST_PHONE, the same way as for the camera
            // check.
            if (permissionLocaN != PackageManager.PERMISSION_GRANTED
                    ) {
                //请求拨打电话权限的对话框
                ActivityCompat.requestPermissions(context, PERMISSIONS_CAMERA_AND_STORAGE3, REQUEST_PHONE);
                return false;
            }
        }
        return true;
    }

    // 相机图片的名字、路径属性
    private static File mFile;
    /**
     * These statics are overwritten on every compressImage call and shared by all callers.
     */
    private static String mFileNamePath;
    private static FileOutputStream mFos;


    //根据图片呢路径压缩图片
    public static String getBitmapByPath(String picturePath ,
                                         int width , int height, String photoName) {
        Bitmap bitmap = null;
        // An empty path, a missing file or a zero-length file leaves bitmap null, so the method
        // returns null.
        if(picturePath != null && !TextUtils.isEmpty(picturePath)){
            File file = new File(picturePath);
            long filesize = file.length();
            if (filesize > 0) {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(file);
                    // 只解析图片边沿，获取宽高
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    //先设置为true,仅仅解码边缘区域
                    options.inJustDecodeBounds = true;
                    //当options.inJustDecodeBounds设为true时，不会真正的解析位图为它分配内存
                    //主要用于获取大图片的尺寸和类型信息
                    BitmapFactory.decodeFile(picturePath, options);
                    // The bounds-only decode sets these to -1 when the file cannot be read as an
                    // image.
                    int w = options.outWidth;
                    int h = options.outHeight;
                    if(w != -1 && h != -1){
                        // Only the longer side is compared with its limit. For example, 4000x3000
                        // with width 800 gives 4000/800 = 5. A square image keeps 1. width and
                        // height must be non-zero because they are divisors.
                        int sampleSize = 1;
                        // 根据目标宽高和图片大小计算出缩放比例
                        if (w > h && w > width) {
                            sampleSize = (int) (w/width);
                        } else if (w < h && h > height) {
                            sampleSize = (int) (h/height);
                        }
                        // Keeps the sample size valid, though the branches above only divide a
                        // larger side by a smaller limit.
                        if (sampleSize <= 0) {
                            sampleSize = 1;
                        }
                        options.inJustDecodeBounds = false;
                        options.inSampleSize = sampleSize;
                        // RGB_565 uses 2 bytes per pixel with no alpha channel, half the memory of
                        // the default ARGB_8888.
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        bitmap = BitmapFactory.decodeFile(picturePath, options);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e){
                    // Out of memory leaves bitmap null, so the caller gets null instead of a
                    // crash.
                    e.printStackTrace();
                } finally{
                    try {
                        fis.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
        String fileNamePath = compressImage(bitmap,photoName);
        return fileNamePath;
    }

    /**
     * bitmap压进文件,并且返回文件路径
     */
    public static String compressImage(Bitmap bitmap,String photoName) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bitmap != null){
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // Quality goes 100, then 80, 70, and so on down to 10. The loop stops as soon as the
            // JPEG is 100 KB or less, or after the pass at 10.
            int options = 90;
            // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            while (baos.toByteArray().length / 1024 > 100 && options >= 20) {
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
            // The decoded bitmap carries the JPEG compression loss that is then written to the
            // file.
            bitmap = BitmapFactory.decodeStream(isBm, null, null);
             /*将压缩后的图片保存到文件*/
            mFile = new File("/sdcard/myImage/user/");
            if (!mFile.exists()) {
                mFile.mkdirs();
            }
            // For example, photoName "avatar" gives /sdcard/myImage/user/avatar.png, and an
            // existing file with that name is overwritten.
            mFileNamePath = "/sdcard/myImage/user/" + photoName + ".png";
            try {
                mFos = new FileOutputStream(mFileNamePath);
                if (null != bitmap) {
                    // PNG is lossless and ignores the quality value, so the saved file can be
                    // larger than the 100 KB JPEG.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, mFos);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (mFos != null) {
                    try {
                        mFos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return mFileNamePath;
        }else {
            return null;
        }
    }


}
