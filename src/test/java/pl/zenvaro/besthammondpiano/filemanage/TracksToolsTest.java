/*
 * Robolectric tests for TracksTools track files. They cover saving under clashing names, listing
 * only track files, renaming, and loading current and old-format tracks into g_loadedTrackName,
 * g_loadedTrackDuration and g_loadedTrackData. Every save writes the same two records, and loads
 * compare them field by field.
 */
package pl.zenvaro.besthammondpiano.filemanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.zenvaro.besthammondpiano.tracks.LoadTrack;
import pl.zenvaro.besthammondpiano.tracks.LoadTrackItem;

@RunWith(RobolectricTestRunner.class)
public class TracksToolsTest {

	Context context;
	TracksTools tools;
	/**
	 * These sample records are written by every save, and assertRecords expects them back in this
	 * order.
	 */
	Vector<RecordItem> records = new Vector<RecordItem>(Arrays.asList(
			new RecordItem(40, 500), new RecordItem(52, 1200)));

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		tools = new TracksTools(context);
	}

	// Files are named by the current millisecond, so saves are spaced.
	private void save(String name, String duration) throws InterruptedException {
		assertTrue(tools.SaveTrackToFile(name, duration, records));
		Thread.sleep(5);
	}

	private File writeFile(String name, String content) throws IOException {
		// The file is written into the folder the tool saves to, so listing sees it next to saved
		// tracks. It relies on that folder existing, and each test saves first.
		File f = new File(context.getFilesDir(), "/Zenvaro/Piano/" + name);
		FileWriter out = new FileWriter(f);
		out.write(content);
		out.close();
		return f;
	}

	private Map<String, LoadTrackItem> list() {
		Map<String, LoadTrackItem> byName = new HashMap<String, LoadTrackItem>();
		// Tracks are keyed by name, so a repeated name would collapse to one entry. The size check
		// in the first test would catch that.
		for (LoadTrackItem t : tools.LoadTracksList())
			byName.put(t.name, t);
		return byName;
	}

	private void assertRecords(Vector<RecordItem> loaded) {
		assertEquals(records.size(), loaded.size());
		for (int i = 0; i < records.size(); i++) {
			assertEquals(records.get(i).id, loaded.get(i).id);
			assertEquals(records.get(i).time, loaded.get(i).time);
		}
	}

	@Test
	public void saveRenumbersUsedNamesAndListSkipsOtherFiles() throws Exception {
		save("Song", "0:05");
		// An old-format file, a non-track file and an empty file sit beside the saves, and only
		// the old-format one is listed.
		writeFile("old.snd", TracksTools.OLD_TRACK_TAG + "\nOld\n\0");
		writeFile("notes.txt", "not a track\n");
		writeFile("empty.snd", "");
		save("Song", "0:06");
		save("Song", "0:07");

		Map<String, LoadTrackItem> byName = list();
		// The four entries are Song, Song (1), Song (2) and Old. Each clash appends the next
		// number, counting from 1.
		assertEquals(4, byName.size());
		assertEquals("0:05", byName.get("Song").duration);
		assertEquals("0:06", byName.get("Song (1)").duration);
		assertEquals("0:07", byName.get("Song (2)").duration);
		assertNull(byName.get("Old").duration);
	}

	@Test
	public void renameKeepsDurationAndRecords() throws Exception {
		save("Song", "0:05");
		LoadTrackItem item = tools.LoadTracksList().get(0);
		item.name = "Tune";
		// The track is then looked up under its new name and loaded, to show that its duration and
		// records survive.
		tools.ChangeTrackName(item);

		LoadTrackItem renamed = list().get("Tune");
		assertEquals("0:05", renamed.duration);
		LoadTrack.fTrack = new File(renamed.path);
		assertTrue(tools.LoadTrack());
		assertRecords(tools.g_loadedTrackData);
	}

	@Test
	public void loadReadsTrackAndOldFormatKeepsDuration() throws Exception {
		save("Song", "0:05");
		LoadTrack.fTrack = new File(tools.LoadTracksList().get(0).path);
		assertTrue(tools.LoadTrack());
		assertEquals("Song", tools.g_loadedTrackName);
		assertEquals("0:05", tools.g_loadedTrackDuration);
		assertRecords(tools.g_loadedTrackData);

		// Old files carry no duration. The "0:05" left by the previous load stays, so loading an
		// old-format track leaves g_loadedTrackDuration unchanged.
		LoadTrack.fTrack = writeFile("old.snd", TracksTools.OLD_TRACK_TAG + "\nOld\n\1\52\u01f4");
		assertTrue(tools.LoadTrack());
		assertEquals("Old", tools.g_loadedTrackName);
		assertEquals("0:05", tools.g_loadedTrackDuration);
		assertEquals(1, tools.g_loadedTrackData.size());
		assertEquals(500, tools.g_loadedTrackData.get(0).time);
	}
}
