/*
 * Splash screen that loads sounds once per process and then hands over to Piano through the ad
 * manager. On first launch it shows a progress bar and posts the load. A background thread then
 * waits until StarterThread sets bLoaded and at least 2000 ms have passed, fills the bar and sets
 * readyToStartAds. A main-thread handler polls that flag every 100 ms and, once it is set, calls
 * waitOrShowFullScreen with an intent for Piano.
 */
package pl.zenvaro.besthammondpiano;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import pl.zenvaro.besthammondpiano.Common.StarterThread;
import pl.netigen.netigenads.AdmobManager;

public class Starter extends Activity {

    private AdmobManager admobManager;
    private Activity activity; // for ads


    public static boolean bAlive = false;
    public static boolean bLoaded;
    public static Context context;

    public static ProgressBar progress;

    private boolean readyToStartAds = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        admobManager = AdmobManager.getInstance(activity);
        admobManager.splashScreenOnCreate(getApplicationContext());


        // bAlive is static, so a later launch in the same process skips loading and returns before
        // the ad polling below is set up.
        if (bAlive) {
            startActivity(new Intent(this, Piano.class));
            finish();
            return;
        } else {
            setContentView(R.layout.starter);
            progress = findViewById(R.id.starter_progress);
            progress.setProgress(0);
            context = getApplicationContext();

            Handler h = new Handler();
            // Posted rather than called, so loading starts only after onCreate has returned.
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RunLoadingPiano();
                }
            }, 1);

            bAlive = true;
        }


        final Handler waitForSignal = new Handler();
        waitForSignal.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (readyToStartAds)
                    admobManager.waitOrShowFullScreen(new Intent(Starter.this, Piano.class), true, true);
                if (!readyToStartAds)
                    waitForSignal.postDelayed(this, 100);
            }
        }, 100);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        return;
    }

    private void RunLoadingPiano() {
        StarterThread task = new StarterThread();
        task.execute();

        Thread waitingThread = new Thread() {
            public void run() {
                try {
					// Loops while not loaded or under 2000 ms. A load done at 500 ms still waits
					// until 2000 ms, and one done at 3000 ms ends the loop near 3000 ms.
					for (int waitedMs = 0; !bLoaded || waitedMs < 2000; waitedMs += 100) {
						sleep(100);
					}
                } catch (InterruptedException e) {
                    // interrupted: finish the loading screen anyway
                } finally {
                    progress.setProgress(progress.getMax());
                    readyToStartAds = true;
                }
            }
        };
        waitingThread.start();

    }

}
