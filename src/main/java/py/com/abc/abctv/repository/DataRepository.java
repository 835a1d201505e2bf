/*
 * Contract for local data: canned test videos, replacing and reading stored sections, storing a
 * MiVideo, and listing a section's other videos.
 */
package py.com.abc.abctv.repository;

import java.util.List;

import py.com.abc.abctv.models.MiVideo;
import py.com.abc.abctv.models.Seccion;
import py.com.abc.abctv.models.Video;

public interface DataRepository {

    List<Video> getTestData();

    void saveSecciones(List<Seccion> secciones);

    List<Seccion> getSecciones();

    void saveMiVideo(MiVideo miVideo);

    List<Video> getVideosBySeccion(String seccion, Video video);
}
