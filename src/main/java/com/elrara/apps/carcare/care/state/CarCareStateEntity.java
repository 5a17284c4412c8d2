/*
 * Holds one car's brand, production and purchase times, service items, mileage and emissions, plus
 * a server id and a removal flag that the manager and the response callbacks change after
 * creation. It is Serializable so the manager's list cache can persist it.
 */
package com.elrara.apps.carcare.care.state;

import com.elrara.apps.carcare.care.item.CarCareItemEntity;

import java.io.Serializable;
import java.util.List;

public class CarCareStateEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String _brand;
    private long _produceTime;
    private long _buyTime;
    private List<CarCareItemEntity> _carCareItemEntities;
    private int _mileage;
    private float _carEmissions;

    /**
     * Null until SaveCallback parses an upload response. While it is empty the entity is only
     * local, and removal drops it from the cache instead of sending a delete request.
     */
    private String _serverId;
    /**
     * Soft-delete flag: a removed entity with a server id stays in the cache, hidden from lists
     * and lookups, until its server delete succeeds.
     */
    private boolean _hasRemoved;

    public CarCareStateEntity(String brand, long produceTime, long buyTime,
                              List<CarCareItemEntity> carCareItemEntities, int mileage, float carEmissions) {
        _brand = brand;
        _produceTime = produceTime;
        _buyTime = buyTime;
        _carCareItemEntities = carCareItemEntities;
        _mileage = mileage;
        _carEmissions = carEmissions;
    }

    public String getBrand() {
        return _brand;
    }

    public long getProduceTime() {
        return _produceTime;
    }

    public long getBuyTime() {
        return _buyTime;
    }

    public List<CarCareItemEntity> getCarCareItemEntities() {
        return _carCareItemEntities;
    }

    public int getMileage() {
        return _mileage;
    }

    public float getCarEmissions() {
        return _carEmissions;
    }

    public void setServerId(String serverId) {
        _serverId = serverId;
    }

    public String getServerId() {
        return _serverId;
    }

    public boolean hasRemoved() {
        return _hasRemoved;
    }

    public void setHasRemoved(boolean hasRemoved) {
        _hasRemoved = hasRemoved;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (o instanceof CarCareStateEntity) {
            CarCareStateEntity rhs = (CarCareStateEntity) o;
            equal = this._brand.equals(rhs._brand) && this._produceTime == rhs._produceTime
                    && this._buyTime == rhs._buyTime && this._carCareItemEntities.equals(rhs._carCareItemEntities)
                    && this._mileage == rhs._mileage && this._carEmissions == rhs._carEmissions;
        }
        return equal;
    }
}
