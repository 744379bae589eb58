// Stand-in for JcPlayer's JcPlayerView (the library is not served here): a LinearLayout that plays
// a JcAudio's raw resource with MediaPlayer and posts a notification naming what plays.
package com.example.jean.jcplayer.view;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.LinearLayout;

import com.example.jean.jcplayer.model.JcAudio;

public class JcPlayerView extends LinearLayout {
    private static final String CHANNEL_ID = "jcplayer";
    private static final int NOTIFICATION_ID = 100;
    private JcAudio currentAudio;

    /**
     * This stub inflates no controls, unlike JcPlayer's view, which shows play, pause, next and
     * seek controls.
     */
    public JcPlayerView(Context context) {
        super(context);
    }

    public void playAudio(JcAudio audio) {
        currentAudio = audio;
        MediaPlayer player = MediaPlayer.create(getContext(), audio.getRawId());
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    /**
     * This stub posts a notification without playback buttons, unlike JcPlayer, whose notification
     * carries play and pause actions.
     */
    public void createNotification() {
        if (currentAudio == null) {
            return;
        }
        NotificationManager manager =
                (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Player", NotificationManager.IMPORTANCE_LOW));
        }
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(getContext(), CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(currentAudio.getTitle())
                .setContentText("Playing")
                .build());
    }
}
