/*
 * Process-wide cache of brands read from the car_brand.json asset. loadBrands answers at once when
 * brands are cached. Otherwise it installs a BrandLoadHandler for the listener and, unless a load
 * is already running, starts a thread that runs BrandLoadTask, which parses the file and then
 * signals that handler.
 */
package com.elrara.apps.carcare.carbrand;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.elrara.apps.carcare.d.AssetReader;

public class BrandRepository {

	private static BrandRepository instance;
	boolean loading = false;
	Handler handler;

	public static synchronized BrandRepository getInstance() {
		if (instance == null) {
			instance = new BrandRepository();
		}
		return instance;
	}

	private BrandRepository() {
	}

	List<BrandItem> brands;

	public void loadBrands(Context context, OnBrandsLoadListener listener) {
		if (brands != null) {
			listener.onBrandsLoaded(brands);
			return;
		}
		// This is replaced on every uncached call, so during a load only the most recent listener
		// is notified. The Handler is bound to the Looper of the thread that calls this method.
		handler = new BrandLoadHandler(this, listener);
		if (!loading) {
			loading = true;
			new Thread(new BrandLoadTask(this, context)).start();
		}
	}

	final void loadFromAsset(Context context) {
		String text = AssetReader.readAssetFile(context, "car_brand.json");
		brands = parseBrands(text, context);
	}

	/**
	 * Returns null for empty text or malformed JSON and an empty list for an empty array. One
	 * entry that lacks a key throws, and that makes the whole result null.
	 */
	private List<BrandItem> parseBrands(String s, Context context) {
		if (TextUtils.isEmpty(s)) {
			return null;
		}
		List<BrandItem> brands = new ArrayList<BrandItem>();
		JSONArray jsonArray;
		try {
			jsonArray = new JSONArray(s);
			if (jsonArray.length() == 0) {
				return brands;
			}
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				BrandItem item = parseBrand(obj, context);
				brands.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return brands;
	}

	private BrandItem parseBrand(JSONObject obj, Context context)
			throws JSONException {
		BrandItem item = new BrandItem();
		item.brandId = obj.getString("id");
		item.brandName = obj.getString("name");
		item.letter = obj.getString("letter");
		// Finds the icon as a drawable named after the brand id; getIdentifier returns 0 when no
		// such drawable exists.
		item.iconRes = context.getResources().getIdentifier(item.brandId,
				"drawable", context.getPackageName());
		return item;
	}
}
