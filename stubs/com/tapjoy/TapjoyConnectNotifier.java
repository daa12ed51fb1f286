// Stand-in for the Tapjoy SDK (an ad service, not rebuilt): only what this app calls.
package com.tapjoy;

public interface TapjoyConnectNotifier {

	void connectSuccess();

	void connectFail();
}
