// Stand-in for the iFlytek speech SDK, written for this project: the callbacks of one speaking
// session, all on the main looper. Progress runs 0..100 over the text handed to startSpeaking.
package com.iflytek.speech;

import android.os.RemoteException;

public interface SynthesizerListener {

	void onBufferProgress(int progress) throws RemoteException;

	void onSpeakBegin() throws RemoteException;

	void onSpeakProgress(int progress) throws RemoteException;

	void onSpeakPaused() throws RemoteException;

	void onSpeakResumed() throws RemoteException;

	/** code is 0 when the whole text was spoken. */
	void onCompleted(int code) throws RemoteException;

	/** The base class callers extend, as they would the service's stub. */
	abstract class Stub implements SynthesizerListener {
	}
}
