/*
 * Row model for one brand, filled by BrandRepository from the JSON fields.
 */
package com.elrara.apps.carcare.carbrand;

public class BrandItem {

	public String letter;

	public int iconRes;
	public String brandName;
	public String brandId;
	
}
