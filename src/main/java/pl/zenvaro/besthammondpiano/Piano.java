package pl.zenvaro.besthammondpiano;

import android.app.Activity;

import pl.zenvaro.besthammondpiano.Common.PlaySound;

public class Piano extends Activity {

    /**
     * Set by StarterThread while the splash shows.
     */
    public static PlaySound snd;

}
