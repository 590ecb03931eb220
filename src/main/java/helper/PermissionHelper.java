/*
 * Wraps one activity, one permission array and one request code. hasPermissions asks ContextCompat
 * about each permission and stops at the first one not granted. request hands the whole array to
 * ActivityCompat, and isGranted reads the answer that comes back under the same code.
 */
package helper;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and requests one set of runtime permissions under one request code.
 */
public class PermissionHelper {
    private final Activity activity;
    private final String[] permissions;
    private final int requestCode;

    public PermissionHelper(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    /**
     * An empty permission array makes this true, since the loop never runs.
     */
    public boolean hasPermissions() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void request() {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * True only for this helper's request code with every result granted.
     */
    public boolean isGranted(int requestCode, int[] grantResults) {
        // An empty result array, as on an interrupted request, counts as not granted.
        if (requestCode != this.requestCode || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
