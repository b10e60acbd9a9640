/*
 * Stand-in for the AdWhirl ad network's SDK, which is not rebuilt here:
 * a plain view that the activities add to ll_ad. It shows no ad.
 */
package com.adwhirl;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdWhirlLayout extends FrameLayout {

	/**
	 * The key goes unused here.
	 */
	public AdWhirlLayout(Activity context, String keyAdWhirl) {
		super(context);
	}

	public void setAdWhirlInterface(AdWhirlInterface i) {
	}

	public void setMaxWidth(int width) {
	}

	public void setMaxHeight(int height) {
	}

	public interface AdWhirlInterface {
		void adWhirlGeneric();
	}
}
