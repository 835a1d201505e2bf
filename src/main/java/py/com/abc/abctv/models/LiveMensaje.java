/*
 * Plain bean for one live chat message: the sender's picture and name, the sender id, and the
 * message text, each read and written only through its getter and setter.
 */
package py.com.abc.abctv.models;

/**
 * A live chat message as stored under the "liveChat" database node.
 */
public class LiveMensaje {

    private String profilePic;
    private String profileName;
    /**
     * Identifies the sender, apart from the display name in profileName.
     */
    private String userId;
    private String mensaje;

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }
}
