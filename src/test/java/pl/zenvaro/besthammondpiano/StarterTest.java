/*
 * Robolectric tests for the Starter splash. A first launch fills the progress bar while sounds
 * load, then opens Piano. A relaunch with Starter.bAlive already set skips the splash and opens
 * Piano at once.
 */
package pl.zenvaro.besthammondpiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StarterTest {

    @Before
    public void setUp() {
        // Both fields are static and so persist between tests. Clearing them makes every test
        // start as a first launch.
        Starter.bAlive = false;
        Piano.snd = null;
    }

    @Test
    public void launchLoadsSoundsAndOpensPiano() throws InterruptedException {
        long start = System.currentTimeMillis();
        Starter starter = Robolectric.buildActivity(Starter.class).setup().get();
        assertEquals(0, Starter.progress.getProgress());

        // Back on the splash is ignored.
        starter.onBackPressed();
        assertFalse(starter.isFinishing());

        Intent next = null;
        // Each round sleeps 100 ms of real time so the loading thread can run, then advances the
        // main looper by 100 ms so its posted tasks run. The polling gives up after 200 rounds,
        // about 20 s.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(starter).getNextStartedActivity();
        }
        // The splash shows for at least 2 s.
        assertTrue(System.currentTimeMillis() - start >= 2000);
        assertEquals(Piano.class.getName(), next.getComponent().getClassName());
        assertNotNull(Piano.snd);
        // A full progress bar shows that loading finished before Piano was started.
        assertEquals(Starter.progress.getMax(), Starter.progress.getProgress());
        assertTrue(starter.isFinishing());
    }

    @Test
    public void relaunchOpensPianoAtOnce() {
        Starter.bAlive = true;
        // Only create() runs, so the redirect must happen inside onCreate itself.
        Starter starter = Robolectric.buildActivity(Starter.class).create().get();
        assertEquals(Piano.class.getName(),
                shadowOf(starter).getNextStartedActivity().getComponent().getClassName());
        assertTrue(starter.isFinishing());
        // Nothing is left polling for the finished splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
