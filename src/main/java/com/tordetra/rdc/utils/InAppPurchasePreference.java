package com.tordetra.rdc.utils;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnenia.freerdpcore.R;

public class InAppPurchasePreference extends Preference {

	private int mDrawableId;
	
	public InAppPurchasePreference(Context context) {
		super(context);
		init();
	}

	public InAppPurchasePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public InAppPurchasePreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}


	private void init() {
		setLayoutResource(R.layout.inapppurchase_preference);
		mDrawableId = 0;
	}
	
	@Override
	public View getView(View convertView, ViewGroup parent) {
		View v = super.getView(convertView, parent);
		ImageView image = v.findViewById(R.id.preference_image);
		
		// Zero means no drawable was set, so the image from the layout stays as it is.
		if (image != null && mDrawableId != 0) {
			image.setImageDrawable(getContext().getResources().getDrawable(mDrawableId));
		}
		LinearLayout widget = v.findViewById(android.R.id.widget_frame);
		// The base Preference hides this frame when no widget layout is set, so it is forced
		// visible here. The layout must make it a LinearLayout, the type it is read as.
		widget.setVisibility(View.VISIBLE);
		return v;
	}
	
	public void setDrawable(int resId) {
		mDrawableId = resId;
	}
}
