/*
 * Groups seven DiaGrilla references, one per field named for a day from domingo to sabado, behind
 * plain getters and setters with no logic.
 */
package py.com.abc.abctv.models;

public class SemanaGrilla {

    /**
     * Every day starts as null. A setter keeps the passed reference itself, so one DiaGrilla set
     * on two days is shared by both.
     */
    private DiaGrilla domingo;
    private DiaGrilla lunes;
    private DiaGrilla martes;
    private DiaGrilla miercoles;
    private DiaGrilla jueves;
    private DiaGrilla viernes;
    private DiaGrilla sabado;

    public DiaGrilla getDomingo() {
        return domingo;
    }

    public void setDomingo(DiaGrilla domingo) {
        this.domingo = domingo;
    }

    public DiaGrilla getLunes() {
        return lunes;
    }

    public void setLunes(DiaGrilla lunes) {
        this.lunes = lunes;
    }

    public DiaGrilla getMartes() {
        return martes;
    }

    public void setMartes(DiaGrilla martes) {
        this.martes = martes;
    }

    public DiaGrilla getMiercoles() {
        return miercoles;
    }

    public void setMiercoles(DiaGrilla miercoles) {
        this.miercoles = miercoles;
    }

    public DiaGrilla getJueves() {
        return jueves;
    }

    public void setJueves(DiaGrilla jueves) {
        this.jueves = jueves;
    }

    public DiaGrilla getViernes() {
        return viernes;
    }

    public void setViernes(DiaGrilla viernes) {
        this.viernes = viernes;
    }

    /**
     * sabado is the last of the seven. No day can be reached by number, so callers pick the getter
     * by name.
     */
    public DiaGrilla getSabado() {
        return sabado;
    }

    public void setSabado(DiaGrilla sabado) {
        this.sabado = sabado;
    }
}
