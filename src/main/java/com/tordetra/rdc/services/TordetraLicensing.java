package com.tordetra.rdc.services;

/**
 * Bridges native licensing code to the app: a private static callback asks the single registered
 * listener to show a buy dialog for the RDH product.
 */
public class TordetraLicensing {
	public static final String RDH_PRODUCT_ID = "com.tordetra.rdc.rdh";

	private static EventListener listener;
	
	@SuppressWarnings("unused")
	private static native void licensing_set_info(int info1, int info2, int info3,
			int info4, int info5, int info6, int info7);
	
	public static interface EventListener {
		void OnShowBuyDialog(String productIdentifier);
	}
	
	public static void setEventListener(EventListener lsnr) {
		listener = lsnr;
	}
	
	// called from native code
	@SuppressWarnings("unused")
	private static void OnAppNotLicensed() {
		// With no listener set, the callback does nothing.
		if(listener != null)
			listener.OnShowBuyDialog(RDH_PRODUCT_ID);
	}
}
