/*
 * Holds a care item's id, name and care time, and is Serializable so lists of items can travel as
 * intent extras between activities.
 */
package com.elrara.apps.carcare.care.item;

import java.io.Serializable;

public class CarCareItemEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    /**
     * -1 means no care time has been chosen. Other code tests for a value below zero (unset) or
     * above zero (set).
     */
    private long careTime = -1L;

    public CarCareItemEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getCareTime() {
        return careTime;
    }

    public void setCareTime(long time) {
        this.careTime = time;
    }

    /**
     * Overwrites every field, the id included, with the values from the given entity.
     */
    public void copy(CarCareItemEntity entity) {
        this.id = entity.id;
        this.name = entity.name;
        this.careTime = entity.careTime;
    }

    @Override
    public boolean equals(Object o) {
        CarCareItemEntity entity = (CarCareItemEntity)o;
        return id == entity.id
                && name.equals(entity.name)
                && careTime == entity.careTime;
    }
}
