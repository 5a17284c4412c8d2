/*
 * Record pairing a brand and displacement with an oil wear figure; the values are fixed by the
 * constructor and only read through getters, and the class implements Serializable so instances
 * can be written with Java serialization.
 */
package com.elrara.apps.carcare.calcresult.entity;

import java.io.Serializable;

public class CarOilWearEntity implements Serializable{
	private String brand; //品牌
	private float outputVolumn; //排量
	private float oilWear;      //油耗
	
	public CarOilWearEntity(String brand, float outputVolumn, float oilWear){
		this.brand = brand;
		this.outputVolumn = outputVolumn;
		this.oilWear = oilWear;
	}
	
	public String getBrand(){
		return brand;
	}
	
	public float getOutputVolumn(){
		return outputVolumn;
	}
	
	public float getOilWear(){
		return oilWear;
	}
}
