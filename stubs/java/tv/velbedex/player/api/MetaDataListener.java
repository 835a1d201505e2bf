// Stand-in for the Velbedex player SDK's listener for content metadata and chat settings.
package tv.velbedex.player.api;

public interface MetaDataListener {
    void onMetaData(MetaData metaData);

    void onChatAndSocialStreamData(ChatAndSocialStreamData data);

    void onChatAndSocialStreamDisabled();
}
