/*
 * Builds InAppPurchasePreference's row with getView inside a plain LinearLayout, then inspects the
 * title text, the image in preference_image and the widget frame. One test sets a drawable and
 * expects the image to be created from that resource. The other sets none and expects no drawable.
 * The widget frame stays visible in both.
 */
package com.tordetra.rdc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnenia.freerdpcore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchasePreferenceTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private View rowOf(InAppPurchasePreference preference) {
		preference.setTitle("Remote Desktop Host");
		// A null convertView makes getView create a new row instead of reusing one.
		return preference.getView(null, new LinearLayout(context));
	}

	@Test
	public void theRowShowsTheTitleTheDrawableAndTheWidgetFrame() {
		InAppPurchasePreference preference = new InAppPurchasePreference(context);
		preference.setDrawable(android.R.drawable.star_on);
		View row = rowOf(preference);

		assertEquals("Remote Desktop Host", ((TextView) row.findViewById(android.R.id.title)).getText().toString());
		ImageView image = row.findViewById(R.id.preference_image);
		assertEquals(android.R.drawable.star_on, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, row.findViewById(android.R.id.widget_frame).getVisibility());
	}

	@Test
	public void withoutADrawableTheLayoutsImageStays() {
		View row = rowOf(new InAppPurchasePreference(context));
		assertNull(((ImageView) row.findViewById(R.id.preference_image)).getDrawable());
		assertEquals(View.VISIBLE, row.findViewById(android.R.id.widget_frame).getVisibility());
	}
}
