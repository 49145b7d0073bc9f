/*
 * Resolves a content Uri to a file path by querying its DATA column through the content resolver,
 * and returns null when there is no cursor or no row. From KitKat, a document Uri is first mapped
 * to a row of the external images table, using the part after the last colon of its id.
 */
package kz.valrarel.volo.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns a picked image's Uri into the path of its file, read from MediaStore's DATA column.
 */
public class RealPathUtil {

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getRealPathFromURI_API19(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // A documents id reads "type:id"; the id is the image's row in MediaStore.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // For example, the document id "image:42" splits into ["image", "42"] and selects _ID
            // = 42, while an id with no colon is used whole.
            return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + "=?", new String[]{split[split.length - 1]});
        }
        return getDataColumn(context, uri, null, null);
    }

    public static String getRealPathFromURI_API11to18(Context context, Uri contentUri) {
        return getDataColumn(context, contentUri, null, null);
    }

    public static String getRealPathFromURI_BelowAPI11(Context context, Uri contentUri) {
        return getDataColumn(context, contentUri, null, null);
    }

    private static String getDataColumn(Context context, Uri uri, String selection,
                                        String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        // With no cursor there is no path, and null is returned without touching anything.
        if (cursor == null) return null;
        try {
            return cursor.moveToFirst()
                    ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                    : null;
        } finally {
            // Closing the cursor in finally releases it even when the DATA column is missing and
            // getColumnIndexOrThrow throws.
            cursor.close();
        }
    }
}
