package py.com.abc.abctv.models;

import java.io.Serializable;

/**
 * One program slot of the schedule: start and end hour, a "#RRGGBB" colour and an image URL.
 */
public class ItemGrilla implements Serializable {

    private String inicio;
    private String fin;
    private String color;
    private String imagen;

    public String getInicio() {
        return inicio;
    }

    public void setInicio(String inicio) {
        this.inicio = inicio;
    }

    public String getFin() {
        return fin;
    }

    public void setFin(String fin) {
        this.fin = fin;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }
}
