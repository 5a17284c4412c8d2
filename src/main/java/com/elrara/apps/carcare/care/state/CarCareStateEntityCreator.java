/*
 * Collects a car's state one field at a time and re-checks after every setter whether all six
 * fields hold usable values, reporting the result through CarCareStateCallback; create then builds
 * a CarCareStateEntity. Each setter calls the callback unconditionally, so it must be registered
 * before any setter runs, and again after deserialization because the field is transient.
 */
package com.elrara.apps.carcare.care.state;

import android.text.TextUtils;

import com.elrara.apps.carcare.care.item.CarCareItemEntity;

import java.io.Serializable;
import java.util.List;

public class CarCareStateEntityCreator implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Every default fails isValid (empty brand, -1 numbers, null list), so a fresh creator reports
     * invalid until each field has been set.
     */
    private String _brand = "";
    private long _produceTime = -1;
    private long _buyTime = -1;
    private List<CarCareItemEntity> _carCareItemEntities = null;
    private int _mileage = -1;
    private float _carEmissions = -1;

    /**
     * Transient so the listener is not serialized with the creator; it is null after
     * deserialization.
     */
    private transient CarCareStateCallback callback;

    public void setBrand(String brand) {
        _brand = brand;
        if(isValid()) {
            callback.onValid();
        } else {
            callback.onInvalid();
        }
    }

    public String getBrand() {
        return _brand;
    }

    public void setProduceTime(long produceTime) {
        _produceTime = produceTime;
        if(isValid()) {
            callback.onValid();
        } else {
            callback.onInvalid();
        }
    }

    public long getProduceTime() {
        return _produceTime;
    }

    public void setBuyTime(long buyTime) {
        _buyTime = buyTime;
        if(isValid()) {
            callback.onValid();
        } else {
            callback.onInvalid();
        }
    }

    public long getBuyTime() {
        return _buyTime;
    }

    public void setCarCareItemEntities(List<CarCareItemEntity> carCareItemEntities) {
        _carCareItemEntities = carCareItemEntities;
        if(isValid()) {
            callback.onValid();
        } else {
            callback.onInvalid();
        }
    }

    public List<CarCareItemEntity> getCarCareItemEntities() {
        return _carCareItemEntities;
    }

    public void setMileage(int mileage) {
        _mileage = mileage;
        if(isValid()) {
            callback.onValid();
        } else {
            callback.onInvalid();
        }
    }

    public void setCarEmissions(float carEmissions) {
        _carEmissions = carEmissions;
        if(isValid()) {
            callback.onValid();
        } else {
            callback.onInvalid();
        }
    }

    /**
     * Builds from the current values without checking validity; with defaults untouched the entity
     * carries -1 values and a null list.
     */
    public CarCareStateEntity create() {
        return new CarCareStateEntity(_brand, _produceTime, _buyTime,
                _carCareItemEntities, _mileage, _carEmissions);
    }

    public void setOnCarCareStateValidCallback(CarCareStateCallback callback) {
        this.callback = callback;
    }

    /**
     * Numeric fields must be strictly positive, so zero mileage or a zero time counts as invalid;
     * the item list only has to be non-null, so an empty list passes.
     */
    private boolean isValid() {
        return !TextUtils.isEmpty(_brand) && _produceTime > 0 && _buyTime > 0
                && _carCareItemEntities != null && _mileage > 0 && _carEmissions > 0;
    }
}
