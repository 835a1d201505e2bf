/*
 * Serializable holder for two strings and a Boolean flag, with plain accessors and no logic.
 */
package py.com.abc.abctv.models;

import java.io.Serializable;

public class MenuSorteo implements Serializable{

    private String texto;
    private String textoMenu;
    /**
     * Boxed, so it is null until set, and unboxing it before then throws NullPointerException.
     */
    private Boolean existe;

    public Boolean getExiste() {
        return existe;
    }

    public void setExiste(Boolean existe) {
        this.existe = existe;
    }

    public String getTextoMenu() {
        return textoMenu;
    }

    public void setTextoMenu(String textoMenu) {
        this.textoMenu = textoMenu;
    }

    public String getTexto() {
        return texto;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }
}
