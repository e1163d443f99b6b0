/*
 * On each playback completion, seeks the MediaPlayer back to 0 so the next start plays from the
 * beginning.
 */
package com.example.onlinestudy.ui.activity;

import android.media.MediaPlayer;

class QrPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final QrCodeActivity activity;
    QrPlaybackCompletionListener(final QrCodeActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onCompletion(MediaPlayer player){
            player.seekTo(0);
        }
}
