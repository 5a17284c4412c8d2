/*
 * Keeps the views of one inflated brand row so that a recycled row is bound again without repeated
 * findViewById. bind sets the icon and name, and it shows the letter header only when the row's
 * position equals the group start that the index adapter recorded for that letter.
 */
package com.elrara.apps.carcare.carbrand;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrara.apps.carcare.R;

class BrandViewHolder {
    final BrandListAdapter adapter;
    private View rootView;
    private TextView letterView;
    private ImageView iconView;
    private TextView nameView;

    public BrandViewHolder(BrandListAdapter adapter, Activity activity,
            ViewGroup parent) {
        this.adapter = adapter;
        inflate(activity, parent);
    }

    private void inflate(Activity activity, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated against the parent but not attached (false), because ListView adds each row
        // itself.
        rootView = inflater.inflate(R.layout.l_brand_list_item, parent, false);
        letterView = (TextView) rootView.findViewById(R.id.tv_brand_letter);
        iconView = (ImageView) rootView.findViewById(R.id.iv_brand_icon);
        nameView = (TextView) rootView.findViewById(R.id.tv_brand);
    }

    public View getRootView() {
        return rootView;
    }

    public void bind(int position, BrandItem brand,
            BrandLetterIndexAdapter indexAdapter) {
        iconView.setImageResource(brand.iconRes);
        nameView.setText(brand.brandName);
        // With letters A, A, B the header shows at positions 0 and 2. The else branch must hide
        // it, because a recycled view may still show the header from its previous row.
        if (indexAdapter.indexOfLetter(brand.letter) == position) {
            letterView.setVisibility(View.VISIBLE);
            letterView.setText(brand.letter);
        } else {
            letterView.setVisibility(View.GONE);
        }
    }

}
