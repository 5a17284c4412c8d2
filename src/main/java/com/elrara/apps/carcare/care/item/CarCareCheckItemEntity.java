/*
 * Adds a checked flag to a care item, false by default. copy transfers the flag together with the
 * base fields, and the selector and its listeners toggle it.
 */
package com.elrara.apps.carcare.care.item;

public class CarCareCheckItemEntity extends CarCareItemEntity {

    private boolean isCheck = false;

    public CarCareCheckItemEntity(int id, String name) {
        super(id, name);
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void copy(CarCareCheckItemEntity entity) {
        super.copy(entity);
        isCheck = entity.isCheck;
    }
}
