package pl.zenvaro.besthammondpiano.tracks;

/**
 * One entry of TracksTools.LoadTracksList(); duration is null for old-format tracks.
 */
public class LoadTrackItem {
	public String name;
	public String duration;
	public String path;
}
