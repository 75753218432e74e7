/*
 * Loads the piano's sound player off the UI thread. bLoaded is cleared first, then Piano.snd is
 * built from Starter.context, and finally bLoaded is set for Starter's waiting loop to see.
 */
package pl.zenvaro.besthammondpiano.Common;

import android.content.Context;
import android.os.AsyncTask;

import pl.zenvaro.besthammondpiano.Piano;
import pl.zenvaro.besthammondpiano.Starter;

public class StarterThread extends AsyncTask<String, Void, Boolean> {

	@Override
	protected void onPreExecute() {
		Starter.bLoaded = false;
	}

	@Override
	protected Boolean doInBackground(String... args) {
		InitSounds(Starter.context);
		Starter.bLoaded = true;
		return true;
	}

	@Override
	public void onPostExecute(Boolean ok) {
	}

	private void InitSounds(Context context) {
		Piano.snd = new PlaySound(context);
	}
}
