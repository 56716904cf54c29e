/*
 * Starts the camera or gallery with fixed request codes and turns the matching onActivityResult
 * into a file path in the app cache. For REQUEST_CAMERA, openCamera must run before getPhotoPath
 * because both use the static cameraFile. A gallery pick is copied from its content URI into a new
 * cache file.
 */
package com.pelsalin.jywl.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照 / 相册取图：发出系统的拍照或选图请求，并把返回的照片变成可上传的本地文件路径。
 */
public class AttestationHelper {

    /** onActivityResult 的请求码：拍照、相册 */
    public static final int REQUEST_CAMERA = 10021;
    public static final int REQUEST_ALBUM = 10022;

    // 拍照时相机写入的文件，结果回来时从这里读
    private static File cameraFile;

    /**
     * 打开相机，照片写到缓存目录下的新文件（经 FileProvider 交给相机应用）。
     */
    public static void openCamera(Activity activity) {
        // The timestamp in the name gives each capture its own file, so an earlier photo is not
        // overwritten.
        cameraFile = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        // The authority is the package name plus ".fileprovider" and must match a FileProvider
        // declared for the app.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 打开系统相册选一张图。crop、maxNum 与 aspectX/aspectY（裁剪、张数、宽高比）沿用调用处的写法，
     * 系统相册只选一张、不裁剪。
     */
    public static void showAlbum(Activity activity, boolean crop, int maxNum, int aspectX, int aspectY) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * 把拍照或相册的结果变成本地文件路径：拍照即相机写入的文件，相册的图片复制到缓存目录。
     * 取不到照片（请求码不符、文件为空、读取失败）时返回 null。
     */
    public static String getPhotoPath(Activity activity, int requestCode, Intent data) {
        if (requestCode == REQUEST_CAMERA) {
            // An absent file, or one the camera left empty, has length 0, so null is returned.
            return cameraFile != null && cameraFile.length() > 0 ? cameraFile.getPath() : null;
        }
        if (requestCode != REQUEST_ALBUM || data == null || data.getData() == null) {
            return null;
        }
        File file = new File(activity.getCacheDir(), "album_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // Copies in 8 KB blocks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
