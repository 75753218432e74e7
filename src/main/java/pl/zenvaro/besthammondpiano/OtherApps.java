/*
 * Activity whose only behaviour is to inflate otherapps_layout when created, with no handlers or
 * state of its own.
 */
package pl.zenvaro.besthammondpiano;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

public class OtherApps extends Activity {

    LinearLayout piano1, piano2, piano3, piano4, piano5, piano6;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.otherapps_layout);

    }


}
