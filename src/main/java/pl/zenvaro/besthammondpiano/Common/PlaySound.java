package pl.zenvaro.besthammondpiano.Common;

import android.content.Context;
import android.media.SoundPool;

import pl.zenvaro.besthammondpiano.PianoConst;

public class PlaySound {
	SoundPool m_SoundPool;

	/**
	 * One stream for each of the 88 keys, so a full chord can sound at once.
	 */
	public PlaySound(Context context) {
		m_SoundPool = new SoundPool.Builder().setMaxStreams(
				PianoConst.PIANOWHITEKEYSCOUNT + PianoConst.PIANOBLACKKEYSCOUNT).build();
	}
}
