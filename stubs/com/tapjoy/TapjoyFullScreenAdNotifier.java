// Stand-in for the Tapjoy SDK (an ad service, not rebuilt): only what this app calls.
package com.tapjoy;

public interface TapjoyFullScreenAdNotifier {

	void getFullScreenAdResponse();

	void getFullScreenAdResponseFailed(int error);
}
