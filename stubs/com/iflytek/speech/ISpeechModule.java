// Stand-in for the iFlytek speech SDK, written for this project: the engine module handed to
// InitListener.onInit. The app only receives it, so it has no members.
package com.iflytek.speech;

public interface ISpeechModule {
}
