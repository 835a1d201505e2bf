// Stand-in for the Velbedex player SDK's listener for clicks on a custom logo.
package tv.velbedex.player.api;

import java.net.URI;

public interface LogoClickListener {
    void onLogoClick(URI clickUrl);
}
