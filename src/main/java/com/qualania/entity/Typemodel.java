/*
 * Pairs an image resource id with three integers, one of which getfz selects according to a
 * progress value.
 */
package com.qualania.entity;

public class Typemodel {
    private int icid;
    private int fz;
    private int fz1;
    private int fz2;

    public Typemodel(int icid, int fz, int fz1, int fz2) {
        this.icid = icid;
        this.fz = fz;
        this.fz1 = fz1;
        this.fz2 = fz2;
    }

    public int getFz() {
        return fz;
    }

    public int getFz1() {
        return fz1;
    }

    public int getFz2() {
        return fz2;
    }

    public int getIcid() {
        return icid;
    }

    /**
     * Above 26 it returns fz, from 16 to 26 it returns fz1, and at 15 or below (including negative
     * values) it returns fz2. For example, progress 26 gives fz1 and progress 27 gives fz.
     */
    public int getfz(int progress) {
        if (progress > 26) {
            return fz;
        } else if (progress <= 26 && progress > 15) {
            return fz1;
        } else {
            return fz2;
        }
    }

    public void setFz(int fz) {
        this.fz = fz;
    }

    public void setFz1(int fz1) {
        this.fz1 = fz1;
    }

    public void setFz2(int fz2) {
        this.fz2 = fz2;
    }

    public void setIcid(int icid) {
        this.icid = icid;
    }
}
