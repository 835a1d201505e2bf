// Stand-in for the Velbedex player SDK's content descriptor: which content a player plays.
package tv.velbedex.content;

public class ContentDescriptor {
    public final ContentType type;
    public final long id;

    public ContentDescriptor(ContentType type, long id) {
        this.type = type;
        this.id = id;
    }
}
