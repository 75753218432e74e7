/*
 * Reads and writes piano track files under the app's files directory in Zenvaro/Piano. Each file
 * holds a tag line and a name line, plus a duration line for the newer tag only. After these come
 * the record count, each record's id and time, and a -1 end marker. Every number is written as one
 * character by Writer.write(int) and read back with read(). LoadTrack keeps its result in the
 * g_loadedTrack fields.
 */
package pl.zenvaro.besthammondpiano.filemanage;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import pl.zenvaro.besthammondpiano.R;
import pl.zenvaro.besthammondpiano.tracks.LoadTrack;
import pl.zenvaro.besthammondpiano.tracks.LoadTrackItem;

public class TracksTools {
	public static final String TRACK_TAG = "netigenPianoTrack_v1.07";
	/**
	 * This tag is a prefix of TRACK_TAG, so a newer header also contains it; the code tests
	 * TRACK_TAG itself to decide whether a duration line follows.
	 */
	public static final String OLD_TRACK_TAG = "netigenPianoTrack_v1.0";

	public String g_loadedTrackName;
	public String g_loadedTrackDuration;
	public Vector<RecordItem> g_loadedTrackData;
	Context m_Context;

	public TracksTools(Context context) {
		m_Context = context;
	}

	/**
	 * Returns null when the folder cannot be listed. Otherwise it returns one item per file whose
	 * first line holds either tag, with a null duration for old-tag files; files that throw
	 * IOException are skipped.
	 */
	public Vector<LoadTrackItem> LoadTracksList() {
		Vector<LoadTrackItem> vect = null;
		File path = new File(m_Context.getFilesDir(), "/Zenvaro/Piano");
		path.mkdirs();
		if (path.isDirectory()) {
			String[] files = path.list();
			if (files != null) {
				vect = new Vector<LoadTrackItem>();
				for (String f : files) {
					try {
						File myFile = new File(path, f);
						BufferedReader in = new BufferedReader(new FileReader(
								myFile));

						String sBuffer = in.readLine();
						if (sBuffer != null && (sBuffer.contains(TRACK_TAG)
								|| sBuffer.contains(OLD_TRACK_TAG))) {
							LoadTrackItem t = new LoadTrackItem();
							t.name = in.readLine();
							if (sBuffer.contains(TRACK_TAG))
								t.duration = in.readLine();
							else
								t.duration = null;
							t.path = myFile.getAbsolutePath();
							vect.add(t);
						}

						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		return vect;
	}

	/**
	 * Rewrites the file at lt.path with lt.name as its name line, copying back the tag, the
	 * duration (newer tag only) and every record read from the file.
	 */
	public void ChangeTrackName(LoadTrackItem lt) {

		String sTag = null, sDuration = null;
		Vector<RecordItem> vectRecords = new Vector<RecordItem>();
		try {
			BufferedReader in = new BufferedReader(new FileReader(lt.path));
			int nSoundsCount;

			sTag = in.readLine();
			if (sTag.contains(TRACK_TAG) || sTag.contains(OLD_TRACK_TAG)) {
				in.readLine();
				if (sTag.contains(TRACK_TAG))
					sDuration = in.readLine();

				nSoundsCount = in.read();
				for (int i = 0; i < nSoundsCount; ++i) {
					// Java evaluates arguments left to right, so the first read is the id and the
					// second the time.
					vectRecords.add(new RecordItem(in.read(), in.read()));
				}
			}

			in.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

		String sBuffer = sTag + "\n";
		sBuffer += lt.name + "\n";
		if (sTag.contains(TRACK_TAG))
			sBuffer += sDuration + "\n";

		try {
			BufferedWriter out = new BufferedWriter(new FileWriter(lt.path));

			out.write(sBuffer);
			out.write(vectRecords.size());

			for (int i = 0; i < vectRecords.size(); i++) {
				out.write(vectRecords.elementAt(i).id);
				out.write((int) vectRecords.elementAt(i).time);
			}
			out.write(-1);

			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public boolean SaveTrackToFile(String trackname, String duration,
			Vector<RecordItem> data) {

		boolean bRes = false;
		String timestamp = String.valueOf(System.currentTimeMillis());

		try {
			File path = new File(m_Context.getFilesDir(), "/Zenvaro/Piano");
			path.mkdirs();

			if (!path.isDirectory())
				throw new IOException(
						m_Context.getString(R.string.msg_directoryerror));

			File[] files = path.listFiles();
			// Entries stay null for files without a tag, and equals(null) is false, so those files
			// never clash with the new name.
			String[] listTracksNames = new String[files.length];
			int count = 0;
			for (File f : files) {
				try {
					BufferedReader in = new BufferedReader(new FileReader(f));
					String sBuffer = in.readLine();
					if (sBuffer != null && (sBuffer.contains(TRACK_TAG)
							|| sBuffer.contains(OLD_TRACK_TAG))) {
						listTracksNames[count] = in.readLine();
					}

					in.close();
					count++;
				} catch (IOException e) {
					e.printStackTrace();
					// Any existing file that fails to read aborts the save with false.
					return false;
				}
			}

			String newtrackname = trackname;
			count = 1;
			boolean bResExist = false;
			// repeat until a full pass finds no track with the same name
			do {
				// With existing names "Song (1)" then "Song": pass one turns "Song" into "Song
				// (1)", pass two turns it into "Song (2)", and pass three finds no match.
				bResExist = false;
				for (String s : listTracksNames) {
					if (newtrackname.equals(s)) {
						bResExist = true;
						newtrackname = trackname + " (" + count + ")";
						++count;
					}
				}
			} while (bResExist);

			if (!bResExist) {
				String sBuffer = "";
				sBuffer += TRACK_TAG + "\n";
				sBuffer += newtrackname + "\n";
				sBuffer += duration + "\n";
				try {
					// The file name is the save time in milliseconds plus .snd, so the track name
					// exists only inside the file.
					File f = new File(m_Context.getFilesDir()
							+ "/Zenvaro/Piano", timestamp + ".snd");
					BufferedWriter out = new BufferedWriter(
							new FileWriter(f));

					out.write(sBuffer);
					out.write(data.size());

					for (int i = 0; i < data.size(); i++) {
						out.write(data.elementAt(i).id);
						out.write((int) data.elementAt(i).time);
					}
					out.write(-1);

					out.close();

					bRes = true;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bRes;
	}

	/**
	 * Fills the g_loadedTrack fields from LoadTrack.fTrack. Returns true whenever the file was
	 * read without IOException, even when neither tag is found and the fields are left unchanged.
	 */
	public boolean LoadTrack() {
		boolean bRes = false;
		try {
			BufferedReader in = new BufferedReader(new FileReader(
					LoadTrack.fTrack));
			int nSoundsCount;

			String sBuffer = in.readLine();
			if (sBuffer.contains(TRACK_TAG) || sBuffer.contains(OLD_TRACK_TAG)) {
				g_loadedTrackName = in.readLine();
				if (sBuffer.contains(TRACK_TAG))
					g_loadedTrackDuration = in.readLine();
				nSoundsCount = in.read();
				g_loadedTrackData = new Vector<RecordItem>();
				for (int i = 0; i < nSoundsCount; ++i) {
					g_loadedTrackData.add(new RecordItem(in.read(), in.read()));
				}
			}

			in.close();

			bRes = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bRes;
	}

}
