// Stand-in for JcPlayer's JcAudio (the library is not served here): an audio item named by a
// title and played from one of the app's raw resources. Only the members the app calls.
package com.example.jean.jcplayer.model;

public class JcAudio {
    private final String title;
    private final int rawId;

    private JcAudio(String title, int rawId) {
        this.title = title;
        this.rawId = rawId;
    }

    public static JcAudio createFromRaw(String title, int rawId) {
        return new JcAudio(title, rawId);
    }

    public String getTitle() {
        return title;
    }

    public int getRawId() {
        return rawId;
    }
}
