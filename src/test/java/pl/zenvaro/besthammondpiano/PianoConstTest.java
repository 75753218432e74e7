/*
 * Robolectric test that checks PianoConst's resource id tables against the app's resources. Desk
 * item views must pair with their drawables by entry name, and the octave layouts must be named in
 * order and must inflate.
 */
package pl.zenvaro.besthammondpiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PianoConstTest {

    @Test
    public void deskDrawablesMatchTheirViewsAndOctavesInflate() {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        // There are ten desk items, and each has a drawable at the same index.
        assertEquals(10, PianoConst.LIST_DESKITEMS.length);
        assertEquals(PianoConst.LIST_DESKITEMS.length, PianoConst.LIST_DESKDRAWABLES.length);
        for (int i = 0; i < PianoConst.LIST_DESKITEMS.length; i++) {
            String view = res.getResourceEntryName(PianoConst.LIST_DESKITEMS[i]);
            String drawable = res.getResourceEntryName(PianoConst.LIST_DESKDRAWABLES[i]);
            // A drawable matches its view when its name equals the view's name or adds "_off" to
            // it. The assertion message names the drawable that failed.
            assertTrue(drawable, drawable.equals(view) || drawable.equals(view + "_off"));
            assertNotNull(res.getDrawable(PianoConst.LIST_DESKDRAWABLES[i], null));
        }
        assertEquals(9, PianoConst.LIST_OCTAVES.length);
        for (int i = 0; i < PianoConst.LIST_OCTAVES.length; i++) {
            // Index i must name piano_octave i, so the array order is the octave order, 0 to 8.
            assertEquals("piano_octave" + i, res.getResourceEntryName(PianoConst.LIST_OCTAVES[i]));
            assertNotNull(LayoutInflater.from(context).inflate(PianoConst.LIST_OCTAVES[i], null));
        }
    }
}
