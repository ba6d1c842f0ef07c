// Stand-in for the iFlytek speech SDK, written for this project: told once the engine is ready.
package com.iflytek.speech;

public interface InitListener {

	/** errorCode is 0 when the engine started. */
	void onInit(ISpeechModule speechModule, int errorCode);
}
