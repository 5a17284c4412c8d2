/*
 * Holds one calculation result: a numeric oil wear value plus five status texts for tires, oil
 * filter, air filter, brake oil and air conditioning. Every setter assigns its argument directly
 * with no checks, so null statuses and any float value are kept as given.
 */
package com.elrara.apps.carcare.calcresult.entity;

public class CalcResultEntity {
	/**
	 * Stays 0.0f until setOilWear is called, while each status string stays null until it is set.
	 */
	private float oilWear;
	private String tireStatus;
	private String oilFilterStatus;
	private String airFilterStatus;
	private String brakeOilStatus;
	private String airConditioningStatus;
	
	public float getOilWear() {
		return oilWear;
	}
	public void setOilWear(float oilWear) {
		this.oilWear = oilWear;
	}
	public String getTireStatus() {
		return tireStatus;
	}
	public void setTireStatus(String tireStatus) {
		this.tireStatus = tireStatus;
	}
	public String getOilFilterStatus() {
		return oilFilterStatus;
	}
	public void setOilFilterStatus(String oilFilterStatus) {
		this.oilFilterStatus = oilFilterStatus;
	}
	public String getAirFilterStatus() {
		return airFilterStatus;
	}
	public void setAirFilterStatus(String airFilterStatus) {
		this.airFilterStatus = airFilterStatus;
	}
	public String getBrakeOilStatus() {
		return brakeOilStatus;
	}
	public void setBrakeOilStatus(String brakeOilStatus) {
		this.brakeOilStatus = brakeOilStatus;
	}
	public String getAirConditioningStatus() {
		return airConditioningStatus;
	}
	public void setAirConditioningStatus(String airConditioningStatus) {
		this.airConditioningStatus = airConditioningStatus;
	}
}
