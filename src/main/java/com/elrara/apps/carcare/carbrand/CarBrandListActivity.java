/*
 * Screen for choosing a car brand and returning its name to the activity that started it. onCreate
 * sets up the title bar and the indexed list, then asks the BrandRepository singleton for brands.
 * The brands list is one instance shared by the data source, the click listener and the updater,
 * which fills it in place.
 */
package com.elrara.apps.carcare.carbrand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.carbrand.customlist.classify.ClassifyListActivity;
import com.elrara.apps.carcare.carbrand.customlist.classify.ClassifyListView;
import com.elrara.apps.carcare.carbrand.customlist.classify.PinyinInitialTable;
import com.elrara.apps.carcare.holder.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class CarBrandListActivity extends ClassifyListActivity {

	private BrandRepository repository;

	private ClassifyListView listView;

	private BrandLetterIndexAdapter indexAdapter;
	BrandListAdapter adapter;

	/**
	 * Change this list only in place and never replace it, because BrandLetterIndexAdapter holds
	 * this same reference.
	 */
	List<BrandItem> brands = new ArrayList<BrandItem>();

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, CarBrandListActivity.class);
		// The result comes back to the caller's onActivityResult under this request code.
		activity.startActivityForResult(intent, 12816);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_brand_list);

		initView();

		loadData();
	}

	private void initView() {
		initTitle();
		initListView();
	}

	private void initTitle() {
		View rootView = getWindow().getDecorView();
		TitleBar titleBar = new TitleBar(rootView);
		TextView title = titleBar.getTitleView();
		title.setText("\u9009\u62e9\u6c7d\u8f66\u54c1\u724c");
		titleBar.setOnBackClickListener(new FinishClickListener(this));
	}

	private void initListView() {
		indexAdapter = new BrandLetterIndexAdapter(brands);
		adapter = new BrandListAdapter(this, indexAdapter, PinyinInitialTable.getIndexLetters());
		listView = (ClassifyListView) findViewById(R.id.brand_classify_listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new BrandItemClickListener(this));
		// Sends the strip's events through the base class, which handles the highlight and the tip
		// before calling BrandClassifyListener.
		setupListView(listView, new BrandClassifyListener(this));
	}

	final void selectBrand(String brandName) {
		Intent data = new Intent();
		data.putExtra("RESULT_CAR_BRAND_NAME", brandName);
		// The caller reads the chosen name under the RESULT_CAR_BRAND_NAME extra key.
		setResult(RESULT_OK, data);
		finish();
	}

	final void scrollToLetter(String letter) {
		int index = indexAdapter.indexOfLetter(letter);
		if (index >= 0) {
			// ListView positions count header views, so the data index is shifted by their number.
			listView.setSelection(index + listView.getHeaderViewsCount());
		}
	}

	private void loadData() {
		repository = BrandRepository.getInstance();
		repository.loadBrands(this, new BrandListUpdater(this));
	}
}
