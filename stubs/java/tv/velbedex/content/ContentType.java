// Stand-in for the Velbedex player SDK's content type: live stream or recorded video.
package tv.velbedex.content;

public enum ContentType {
    LIVE, RECORDED
}
