/*
 * Creates and finds a download folder on shared storage. It uses MediaStore on Android 10 (Q) and
 * later and direct file access on older versions. Before Q, file access happens only when
 * WRITE_EXTERNAL_STORAGE is granted or the device runs below Android 6 (M), where the permission
 * is granted at install time; otherwise the methods return false or null. Every exception is
 * caught and turned into the same failure value.
 */
package app.util2;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import config.SdkConfig;

public class StorageUtils {
    public static boolean createDownloadDirectory(Context context, String dirName, String externalRelativePath) {
        boolean success = false;
        try {
            int sdkInt = Build.VERSION.SDK_INT;

            if (sdkInt >= Build.VERSION_CODES.Q) {
                ContentValues contentValues = new ContentValues();

                // Nothing is inserted between the parts: DIRECTORY_DOWNLOADS "Download", path
                // "/MyApp/" and name "files" give "Download/MyApp/files", so callers supply the
                // separators.
                String folderPath = Environment.DIRECTORY_DOWNLOADS + externalRelativePath + dirName;

                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, folderPath);

                // Inserts a Downloads row that carries only RELATIVE_PATH; success means the
                // provider accepted the row and returned a non-null Uri.
                Uri uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);

                success = null != uri;
            } else if (PermissionUtil.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    sdkInt < Build.VERSION_CODES.M) {
                // Joins the same way under the storage root, for example root plus "/MyApp/" plus
                // "files".
                String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + externalRelativePath + dirName;
                File folder = new File(folderPath);

                int logLevel = SdkConfig.logLevel;

                // When the folder already exists, success stays false, so true means this call
                // created it.
                if (!folder.exists()) {
                    success = folder.mkdirs();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Before Q, dirName is used as the path below the storage root, and the first subdirectory
     * name found there is returned. From Q on, the first Downloads bucket name containing
     * externalRelativePath is returned. The result is null when nothing matches.
     */
    public static String findDownloadBucket(Context context, String dirName, String externalRelativePath) {
        String result = null;

        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (PermissionUtil.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    result = findFirstDirectory(dirName);
                }
            } else {
                Cursor cursor = null;

                try {
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri externalContentUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;

                    // Queries every row and column of the Downloads collection, so each stored
                    // download is scanned in turn until a match.
                    cursor = contentResolver.query(externalContentUri, null, null, null, null);

                    if (null != cursor) {
                        while (cursor.moveToNext()) {
                            // If the bucket column is missing, the index is -1 and getString
                            // throws; the inner catch then ends the scan with no result.
                            int nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME);
                            String bucketName = cursor.getString(nameIndex);

                            int logLevel = SdkConfig.logLevel;

                            if (StringUtils.isNotEmpty(bucketName)) {
                                // The match is a substring test, so with "App" a bucket named
                                // "MyApp" matches; the first matching row wins.
                                if (bucketName.contains(externalRelativePath)) {
                                    result = bucketName;
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Query failures are ignored; no bucket is returned
                } finally {
                    // The cursor is closed even when the query or the scan throws.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }

            int logLevel = SdkConfig.logLevel;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the name of the first subdirectory listed under root plus the given path. listFiles
     * returns entries in no guaranteed order, so "first" depends on the filesystem.
     */
    public static String findFirstDirectory(String externalRelativePath) {
        String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + externalRelativePath;
        List<String> dirnameList = new ArrayList<>();

        try {
            File folder = new File(folderPath);

            // listFiles returns null when the path is not a readable directory; the loop then
            // throws, the catch swallows it, and the method returns null.
            for (File file : folder.listFiles()) {
                if (file.isDirectory()) {
                    dirnameList.add(file.getName());
                }
            }
        } catch (Exception ex) {}

        int logLevel = SdkConfig.logLevel;

        // An empty list, whether from no subdirectories or a failed listing, gives null.
        if (dirnameList.size() > 0) {
            return dirnameList.get(0);
        }

        return null;
    }
}
