/*
 * When playback completes, resets and then releases the MediaPlayer, after which that object
 * cannot be used again.
 */
package com.ixleto.wuziqi;

import android.media.MediaPlayer;

class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
	final MainActivity activity;
	
	MusicCompletionListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.reset();
		mp.release();
	}
}
