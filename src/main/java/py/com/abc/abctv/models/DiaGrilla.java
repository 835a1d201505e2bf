/*
 * Holds thirty-one ItemGrilla references in fixed fields p0 through p30, and each one is reached
 * only through its own getter and setter pair. There is no array, list or index-based accessor, so
 * code that walks every slot must call getP0 to getP30 by name in turn. No constructor sets
 * anything, so every slot starts as null and stays null until its setter is called.
 */
package py.com.abc.abctv.models;

/**
 * Carries no logic or validation: it does not check what is stored or relate one slot to another,
 * and it does not implement Serializable.
 */
public class DiaGrilla {


    /**
     * Numbering starts at zero, so p0 is the first of the thirty-one slots and p30 the last. A
     * thirty-second slot would need a new field p31 plus its own accessor pair, since nothing
     * loops over the fields.
     */
    private ItemGrilla p0;
    private ItemGrilla p1;
    private ItemGrilla p2;
    private ItemGrilla p3;
    private ItemGrilla p4;
    private ItemGrilla p5;
    private ItemGrilla p6;
    private ItemGrilla p7;
    private ItemGrilla p8;
    private ItemGrilla p9;
    private ItemGrilla p10;
    private ItemGrilla p11;
    private ItemGrilla p12;
    private ItemGrilla p13;
    private ItemGrilla p14;
    private ItemGrilla p15;
    private ItemGrilla p16;
    private ItemGrilla p17;
    private ItemGrilla p18;
    private ItemGrilla p19;
    private ItemGrilla p20;
    private ItemGrilla p21;
    private ItemGrilla p22;
    private ItemGrilla p23;
    private ItemGrilla p24;
    private ItemGrilla p25;
    private ItemGrilla p26;
    private ItemGrilla p27;
    private ItemGrilla p28;
    private ItemGrilla p29;
    private ItemGrilla p30;



    /**
     * Returns the stored reference as is, or null when setP0 was never called. Every getter below
     * works the same way for its own slot, so callers must null-check each one.
     */
    public ItemGrilla getP0() {
        return p0;
    }

    /**
     * Stores the reference itself, not a copy, so later changes made through the caller's object
     * show up here. Passing null empties the slot, and the same holds for every setter below.
     */
    public void setP0(ItemGrilla p0) {
        this.p0 = p0;
    }

    public ItemGrilla getP1() {
        return p1;
    }

    public void setP1(ItemGrilla p1) {
        this.p1 = p1;
    }

    public ItemGrilla getP2() {
        return p2;
    }

    public void setP2(ItemGrilla p2) {
        this.p2 = p2;
    }

    public ItemGrilla getP3() {
        return p3;
    }

    public void setP3(ItemGrilla p3) {
        this.p3 = p3;
    }

    public ItemGrilla getP4() {
        return p4;
    }

    public void setP4(ItemGrilla p4) {
        this.p4 = p4;
    }

    public ItemGrilla getP5() {
        return p5;
    }

    public void setP5(ItemGrilla p5) {
        this.p5 = p5;
    }

    public ItemGrilla getP6() {
        return p6;
    }

    public void setP6(ItemGrilla p6) {
        this.p6 = p6;
    }

    public ItemGrilla getP7() {
        return p7;
    }

    public void setP7(ItemGrilla p7) {
        this.p7 = p7;
    }

    public ItemGrilla getP8() {
        return p8;
    }

    public void setP8(ItemGrilla p8) {
        this.p8 = p8;
    }

    public ItemGrilla getP9() {
        return p9;
    }

    public void setP9(ItemGrilla p9) {
        this.p9 = p9;
    }

    /**
     * The slot number is part of each accessor name: slot 10 is read here and written only through
     * setP10. A mistyped number silently reads a neighbouring slot.
     */
    public ItemGrilla getP10() {
        return p10;
    }

    public void setP10(ItemGrilla p10) {
        this.p10 = p10;
    }

    public ItemGrilla getP11() {
        return p11;
    }

    public void setP11(ItemGrilla p11) {
        this.p11 = p11;
    }

    public ItemGrilla getP12() {
        return p12;
    }

    public void setP12(ItemGrilla p12) {
        this.p12 = p12;
    }

    public ItemGrilla getP13() {
        return p13;
    }

    public void setP13(ItemGrilla p13) {
        this.p13 = p13;
    }

    public ItemGrilla getP14() {
        return p14;
    }

    public void setP14(ItemGrilla p14) {
        this.p14 = p14;
    }

    public ItemGrilla getP15() {
        return p15;
    }

    public void setP15(ItemGrilla p15) {
        this.p15 = p15;
    }

    public ItemGrilla getP16() {
        return p16;
    }

    public void setP16(ItemGrilla p16) {
        this.p16 = p16;
    }

    public ItemGrilla getP17() {
        return p17;
    }

    public void setP17(ItemGrilla p17) {
        this.p17 = p17;
    }

    public ItemGrilla getP18() {
        return p18;
    }

    public void setP18(ItemGrilla p18) {
        this.p18 = p18;
    }

    public ItemGrilla getP19() {
        return p19;
    }

    public void setP19(ItemGrilla p19) {
        this.p19 = p19;
    }

    public ItemGrilla getP20() {
        return p20;
    }

    public void setP20(ItemGrilla p20) {
        this.p20 = p20;
    }

    public ItemGrilla getP21() {
        return p21;
    }

    public void setP21(ItemGrilla p21) {
        this.p21 = p21;
    }

    public ItemGrilla getP22() {
        return p22;
    }

    public void setP22(ItemGrilla p22) {
        this.p22 = p22;
    }

    public ItemGrilla getP23() {
        return p23;
    }

    public void setP23(ItemGrilla p23) {
        this.p23 = p23;
    }

    public ItemGrilla getP24() {
        return p24;
    }

    public void setP24(ItemGrilla p24) {
        this.p24 = p24;
    }

    public ItemGrilla getP25() {
        return p25;
    }

    public void setP25(ItemGrilla p25) {
        this.p25 = p25;
    }

    public ItemGrilla getP26() {
        return p26;
    }

    public void setP26(ItemGrilla p26) {
        this.p26 = p26;
    }

    public ItemGrilla getP27() {
        return p27;
    }

    public void setP27(ItemGrilla p27) {
        this.p27 = p27;
    }

    public ItemGrilla getP28() {
        return p28;
    }

    public void setP28(ItemGrilla p28) {
        this.p28 = p28;
    }

    public ItemGrilla getP29() {
        return p29;
    }

    public void setP29(ItemGrilla p29) {
        this.p29 = p29;
    }

    /**
     * This is the last slot, index 30 and the thirty-first value; no getter goes past it.
     */
    public ItemGrilla getP30() {
        return p30;
    }

    public void setP30(ItemGrilla p30) {
        this.p30 = p30;
    }
}
