package py.com.abc.abctv.events;

import py.com.abc.abctv.models.Video;

/**
 * Asks DrawerActivity to open the player for a video; fuente picks the player ("youtube" or any
 * other for Velbedex).
 */
public class PlayVod {

    public final String videoId;
    public final String fuente;
    public final String titulo;
    public final String thumbUrl;
    public final Video video;

    public PlayVod(String videoId, String fuente, String titulo, String thumbUrl, Video video) {
        this.videoId = videoId;
        this.fuente = fuente;
        this.titulo = titulo;
        this.thumbUrl = thumbUrl;
        this.video = video;
    }
}
