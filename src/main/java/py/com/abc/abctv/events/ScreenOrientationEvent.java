package py.com.abc.abctv.events;

import android.content.res.Configuration;

/**
 * Posted by DrawerActivity when the configuration changes, since it handles rotation itself.
 */
public class ScreenOrientationEvent {

    public final Configuration configuration;

    public ScreenOrientationEvent(Configuration configuration) {
        this.configuration = configuration;
    }
}
