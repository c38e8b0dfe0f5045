package com.company.chaozhiyang.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 *    desc   : 由 Uri 得到文件路径（file:// 直接取路径，content:// 查询媒体库的 _data 列）
 */
public final class GetPathFromUri {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            // try-with-resources closes the cursor. A null cursor, an empty cursor or a missing
            // _data column each end with null.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                // A runtime failure of the provider query is printed and gives null.
                e.printStackTrace();
            }
        }
        return null;
    }
}
