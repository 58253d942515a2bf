/*
 * When a MediaPlayer finishes playing, resets it and then releases it, so that player cannot be
 * used again.
 */
package com.ixleto.wuziqi.board;

import android.media.MediaPlayer;

class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    final Chessboard2 board;

    SoundCompletionListener(Chessboard2 chessboard) {
        this.board = chessboard;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.reset();
        mp.release();
    }
}
