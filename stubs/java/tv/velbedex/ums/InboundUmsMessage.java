// Stand-in for the Velbedex player SDK's inbound messages; only the logo description is needed.
package tv.velbedex.ums;

import com.google.common.base.Optional;

import java.net.URI;

public final class InboundUmsMessage {
    /** A logo to overlay on the player; velbedexLogo marks Velbedex's own logo. */
    public static final class Logo {
        public final int margin;
        public final Optional<URI> url;
        public final Optional<URI> clickUrl;
        private final boolean velbedexLogo;

        public Logo(int margin, Optional<URI> url, Optional<URI> clickUrl, boolean velbedexLogo) {
            this.margin = margin;
            this.url = url;
            this.clickUrl = clickUrl;
            this.velbedexLogo = velbedexLogo;
        }

        public boolean isVelbedexLogo() {
            return velbedexLogo;
        }
    }
}
