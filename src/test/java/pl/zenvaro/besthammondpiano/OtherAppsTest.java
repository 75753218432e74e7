/*
 * Robolectric test that runs the OtherApps activity through its full lifecycle and checks that it
 * sets its layout.
 */
package pl.zenvaro.besthammondpiano;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherAppsTest {

    @Test
    public void opensWithItsLayout() {
        Activity activity = Robolectric.buildActivity(OtherApps.class).setup().get();
        // The content frame holds whatever setContentView added, so child 0 is the root of the
        // activity's layout.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof LinearLayout);
    }
}
