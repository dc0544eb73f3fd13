/*
 * Wraps one mutable boolean flag, set by the constructor and changeable later through setAddPK.
 */
package com.selvonix.woyuehui.entity;

public class IsAddPk {
    private boolean isAddPK;

    public IsAddPk(boolean isAddPK) {
        this.isAddPK = isAddPK;
    }

    public boolean isAddPK() {
        return isAddPK;
    }

    public void setAddPK(boolean addPK) {
        isAddPK = addPK;
    }
}
