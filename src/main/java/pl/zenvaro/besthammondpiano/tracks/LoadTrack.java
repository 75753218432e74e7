package pl.zenvaro.besthammondpiano.tracks;

import java.io.File;

public class LoadTrack {
	/**
	 * The track chosen for loading; TracksTools.LoadTrack() reads it.
	 */
	public static File fTrack;
}
