/*
 * Immutable value carrying whether chat and the social stream are enabled, plus optional settings
 * for each, held in two nested value types. All three classes compare by exact runtime class and
 * null-safe field equality. Their hashCode methods combine the same fields with the multiplier 31,
 * so equal instances hash equally. The constructor does no checks: an enabled flag may come with
 * null settings, and a disabled one with settings present.
 */
package tv.velbedex.player.api;

import java.io.Serializable;

import javax.annotation.Nullable;

public final class ChatAndSocialStreamData {
    public final boolean chatEnabled;
    public final boolean socialStreamEnabled;

    @Nullable
    public final ChatSettings chat;

    @Nullable
    public final SocialStreamSettings socialStream;

    public ChatAndSocialStreamData(boolean chatEnabled,
                                   boolean socialStreamEnabled,
                                   @Nullable ChatSettings chat,
                                   @Nullable SocialStreamSettings socialStream) {
        this.chatEnabled = chatEnabled;
        this.socialStreamEnabled = socialStreamEnabled;
        this.chat = chat;
        this.socialStream = socialStream;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o != null && getClass() == o.getClass()) {
            final ChatAndSocialStreamData that = (ChatAndSocialStreamData) o;
            // Equal only when both flags match and each settings object is either null on both
            // sides or equal by its own equals.
            return chatEnabled == that.chatEnabled &&
                    socialStreamEnabled == that.socialStreamEnabled &&
                    (chat != null ? chat.equals(that.chat) : that.chat == null) &&
                    (socialStream != null ? socialStream.equals(that.socialStream) : that.socialStream == null);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Booleans count as 1 or 0: chat enabled, social stream disabled and both settings null
        // give 1, then 31, 961 and finally 29791.
        int result = (chatEnabled ? 1 : 0);
        result = 31 * result + (socialStreamEnabled ? 1 : 0);
        result = 31 * result + (chat != null ? chat.hashCode() : 0);
        result = 31 * result + (socialStream != null ? socialStream.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Nested settings print through their own toString; a null setting prints as null.
        return "ChatAndSocialStreamData{" +
                "chatEnabled=" + chatEnabled +
                ", socialStreamEnabled=" + socialStreamEnabled +
                ", chat=" + chat +
                ", socialStream=" + socialStream +
                '}';
    }

    /**
     * Chat server and room names; either may be null, and two nulls compare equal.
     */
    public static final class ChatSettings implements Serializable {
        @Nullable
        public final String serverName;

        @Nullable
        public final String roomName;

        public ChatSettings(@Nullable String serverName, @Nullable String roomName) {
            this.serverName = serverName;
            this.roomName = roomName;
        }

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (o != null && getClass() == o.getClass()) {
                final ChatSettings that = (ChatSettings) o;
                return (serverName != null ? serverName.equals(that.serverName) : that.serverName == null)
                        && (roomName != null ? roomName.equals(that.roomName) : that.roomName == null);

            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Two null names hash to 0. The roomName hash is added after multiplying by 31, so
            // swapped values usually hash differently.
            int result = serverName != null ? serverName.hashCode() : 0;
            result = 31 * result + (roomName != null ? roomName.hashCode() : 0);
            return result;
        }

        @Override
        public final String toString() {
            // Values are wrapped in single quotes, and a null prints as 'null' inside them.
            return "ChatSettings{" +
                    "serverName='" + serverName + '\'' +
                    ", roomName='" + roomName + '\'' +
                    '}';
        }
    }

    /**
     * Optional prefix and suffix strings for the social stream, compared and hashed the same way
     * as ChatSettings.
     */
    public static final class SocialStreamSettings implements Serializable {
        @Nullable
        public final String prefix;

        @Nullable
        public final String suffix;

        public SocialStreamSettings(@Nullable String prefix, @Nullable String suffix) {
            this.prefix = prefix;
            this.suffix = suffix;
        }

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (o != null && getClass() == o.getClass()) {
                final SocialStreamSettings that = (SocialStreamSettings) o;
                return (prefix != null ? prefix.equals(that.prefix) : that.prefix == null)
                        && (suffix != null ? suffix.equals(that.suffix) : that.suffix == null);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int result = prefix != null ? prefix.hashCode() : 0;
            result = 31 * result + (suffix != null ? suffix.hashCode() : 0);
            return result;
        }

        @Override
        public final String toString() {
            return "SocialStreamSettings{" +
                    "prefix='" + prefix + '\'' +
                    ", suffix='" + suffix + '\'' +
                    '}';
        }
    }
}
