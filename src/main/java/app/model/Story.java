package app.model;

import java.io.Serializable;

/**
 * One story of a chapter: its title, image, HTML text and audio. Serializable, so it can travel
 * to WebViewActivity as the "story" Intent extra.
 */
public class Story implements Serializable {

    private final String title;
    private final int image;
    private final String content;
    private final int audio;

    public Story(String title, int image, String content, int audio) {
        this.title = title;
        this.image = image;
        this.content = content;
        this.audio = audio;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getAudio() {
        return audio;
    }
}
