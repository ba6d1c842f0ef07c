// Stand-in for the iFlytek speech SDK, written for this project: a silent engine that "speaks" a
// text at a fixed pace (MS_PER_CHAR a character) and reports it as the real service does, through
// callbacks posted to the main looper: buffer 100, begin, progress 0..100, then onCompleted(0).
package com.iflytek.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer implements ISpeechModule {

	/** Speaking time of one character: a 100-character text takes 4 seconds. */
	public static final int MS_PER_CHAR = 40;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<String, String> parameters = new HashMap<String, String>();
	private final Runnable step = this::step;
	private SynthesizerListener listener;
	private int session;
	private int progress;
	private long stepMs;
	private boolean speaking;
	private boolean began;
	private boolean paused;
	private boolean destroyed;

	public SpeechSynthesizer(Context context, final InitListener initListener) {
		handler.post(() -> initListener.onInit(this, 0));
	}

	public synchronized void setParameter(String key, String value) {
		parameters.put(key, value);
	}

	/** Speaks text from its start, dropping any session in progress without completing it. */
	public synchronized void startSpeaking(String text, final SynthesizerListener l) {
		if (destroyed) {
			return;
		}
		end();
		final int id = session;
		listener = l;
		speaking = true;
		stepMs = Math.max(1, text.length() * MS_PER_CHAR / 100);
		handler.post(() -> {
			synchronized (this) {
				if (id != session) {
					return;
				}
				began = true;
			}
			report(l, x -> x.onBufferProgress(100));
			report(l, x -> x.onSpeakBegin());
			report(l, x -> x.onSpeakProgress(0));
			synchronized (this) {
				if (id == session && !paused) {
					handler.postDelayed(step, stepMs);
				}
			}
		});
	}

	public synchronized void pauseSpeaking(final SynthesizerListener l) {
		if (!speaking || paused) {
			return;
		}
		paused = true;
		handler.removeCallbacks(step);
		final int id = session;
		handler.post(() -> {
			if (current(id)) {
				report(l, x -> x.onSpeakPaused());
			}
		});
	}

	public synchronized void resumeSpeaking(final SynthesizerListener l) {
		if (!speaking || !paused) {
			return;
		}
		paused = false;
		final int id = session;
		handler.post(() -> {
			if (current(id)) {
				report(l, x -> x.onSpeakResumed());
			}
		});
		if (began) {
			handler.postDelayed(step, stepMs);
		}
	}

	/** Stops without onCompleted. */
	public synchronized void stopSpeaking(SynthesizerListener l) {
		end();
	}

	/** True from startSpeaking until the text is done or stopped, paused included. */
	public synchronized boolean isSpeaking() {
		return speaking;
	}

	/** Stops and releases the engine; it speaks no more. */
	public synchronized void destory() {
		end();
		destroyed = true;
		listener = null;
		parameters.clear();
	}

	private void end() {
		session++;
		handler.removeCallbacks(step);
		speaking = false;
		began = false;
		paused = false;
		progress = 0;
	}

	private synchronized boolean current(int id) {
		return id == session;
	}

	private void step() {
		SynthesizerListener l;
		int p;
		synchronized (this) {
			if (!speaking || !began || paused) {
				return;
			}
			p = ++progress;
			if (p < 100) {
				handler.postDelayed(step, stepMs);
			} else {
				speaking = false;
			}
			l = listener;
		}
		final int reached = p;
		report(l, x -> x.onSpeakProgress(reached));
		if (p == 100) {
			report(l, x -> x.onCompleted(0));
		}
	}

	private interface Callback {
		void to(SynthesizerListener l) throws RemoteException;
	}

	private static void report(SynthesizerListener l, Callback callback) {
		try {
			callback.to(l);
		} catch (RemoteException e) {
			Log.w("SpeechSynthesizer", e);
		}
	}
}
