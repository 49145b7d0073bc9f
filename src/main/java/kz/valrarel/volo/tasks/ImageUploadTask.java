/*
 * Returns, off the main thread, the file path behind the first Uri passed to execute. The
 * RealPathUtil lookup is chosen by platform level: document handling from KitKat up, a plain
 * lookup below it.
 */
package kz.valrarel.volo.tasks;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import kz.valrarel.volo.util.RealPathUtil;

/**
 * Resolves a picked image's Uri to its file path off the main thread.
 */
public class ImageUploadTask extends AsyncTask<Uri, Void, String> {

    private final Context mContext;

    public ImageUploadTask(Context context) {
        mContext = context;
    }

    @Override
    protected String doInBackground(Uri... uris) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return RealPathUtil.getRealPathFromURI_API11to18(mContext, uris[0]);
        return RealPathUtil.getRealPathFromURI_API19(mContext, uris[0]);
    }
}
