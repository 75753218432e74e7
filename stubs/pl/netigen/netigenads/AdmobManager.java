/*
 * Stand-in for the maker's ad library, which is not served: it shows no ad. waitOrShowFullScreen
 * starts the given intent at once and finishes the activity that asked.
 */
package pl.netigen.netigenads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AdmobManager {

    private Activity activity;

    private AdmobManager(Activity activity) {
        this.activity = activity;
    }

    public static AdmobManager getInstance(Activity activity) {
        return new AdmobManager(activity);
    }

    public void splashScreenOnCreate(Context context) {
    }

    /**
     * The two flags choose how an ad would show; no ad shows here, so neither changes anything.
     */
    public void waitOrShowFullScreen(Intent intent, boolean flag1, boolean flag2) {
        activity.startActivity(intent);
        activity.finish();
    }
}
