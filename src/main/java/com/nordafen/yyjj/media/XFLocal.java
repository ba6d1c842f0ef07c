/*
 * Reads a text aloud with the speech synthesizer's local engine and mirrors playback on a seek bar
 * and a play icon. Broadcast sets engine, voice and speed, then speaks the whole trimmed text.
 * Dragging the bar, Rewind and FastForward turn a bar percentage into a character offset and
 * restart speech from there through playByString. seekPro keeps the percentage where the restarted
 * text begins, so progress callbacks fill only the rest of the bar. A normal finish is posted to
 * uiHandler, which resets the bar and icon.
 */
package com.nordafen.yyjj.media;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nordafen.yyjj.SpotIntroduce_online_bms;
import com.iflytek.speech.ISpeechModule;
import com.iflytek.speech.InitListener;
import com.iflytek.speech.SpeechSynthesizer;
import com.iflytek.speech.SynthesizerListener;

public class XFLocal {

	/**
	 * Length of the trimmed content, used to turn bar percentages into character offsets and back.
	 */
	int length;
	/**
	 * Character offset last computed by Rewind or FastForward; getIndex exposes it.
	 */
	int index;
	private Context context;
	String rawText;
	Resources resources;
	private String content;
	String[] image;
	SpeechSynthesizer player;
	TextView m_textView;
	SeekBar seekBar;
	int begin;
	ProgressBar m_bufferBar;
	ProgressDialog m_bufferDialog;
	ImageView playImageView;
	Boolean changedByUser = false;
	/**
	 * Bar percentage, from 0 to 100, at which the text currently being spoken starts.
	 */
	int seekPro = 0;

	/**
	 * 初始化监听器。 可以直接在此处加入处理初始化失败的情况
	 */
	private InitListener initListener = new InitListener() {

		/**
		 * 初始化监听。 可以直接在此处加入处理初始化失败的情况
		 * 
		 * @param speechModule
		 *            SpeechModule对象。底层分配的合成对象。
		 * @param errorCode
		 *            错误码。若初始化成功，该值为0，否则为错误码。
		 */
		public void onInit(ISpeechModule speechModule, int errorCode) {
		}
	};

	// 播放完毕后重置进度与图标
	Handler uiHandler = new Handler() {

		public void handleMessage(Message msg) {
			// What 1 is the only message handled; onCompleted sends it after a normal finish.
			if (msg.what == 1) {
				seekPro = 0;
				changePlayIcon(false);
				seekBar.setProgress(0);
				Toast.makeText(context, "播放完毕！", Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * 合成回调接口
	 */
	private SynthesizerListener progressListener = new SynthesizerListener.Stub() {

		@Override
		public void onSpeakResumed() throws RemoteException {

		}

		@Override
		public void onSpeakProgress(int progress) throws RemoteException {
			// Progress refers to the restarted substring, so it is scaled into the part of the bar
			// after seekPro: seekPro 40 and progress 50 give 40 + 60 * 50 / 100 = 70.
			seekBar.setProgress(seekPro + (int) ((100 - seekPro) * progress / 100.0f));
		}

		@Override
		public void onSpeakPaused() throws RemoteException {

		}

		@Override
		public void onSpeakBegin() throws RemoteException {
		
		}

		@Override
		public void onCompleted(int code) throws RemoteException {
			
			Log.e("完了",code+"完了");
			if (code == 0) {
				// Callbacks come through a binder stub, so the widget reset and toast are posted
				// to uiHandler and run on its thread rather than here.
				uiHandler.sendEmptyMessage(1);
			}
		}

		@Override
		public void onBufferProgress(int progress) throws RemoteException {
		
		}
	}; 

	/**
	 * 
	 * @param context
	 *            上下文
	 * @param msg
	 *            语音内容
	 * @param m_textView
	 *            文字TextView
	 * @param seekBar
	 *            进度条
	 * @param playImageView
	 *            播放控制图片
	 * @param image
	 *            播放控制图片数组
	 */
	public XFLocal(Context context, String msg, View m_textView,
			View seekBar, View playImageView, String[] image) {

		this.m_textView = (TextView) m_textView;
		this.seekBar = (SeekBar) seekBar;
		this.playImageView = (ImageView) playImageView;
		// A substring over the full trimmed length is the trimmed text itself, so content and
		// length leave out surrounding whitespace while rawText keeps msg unchanged.
		content = msg.trim().substring(0, msg.trim().length());// 初始化  新闻内容     

		length = content.length();
		this.context = context;


		rawText = msg;

		index = 0;
		this.image = image;


		player =  new SpeechSynthesizer(context,this.initListener); // 初始化合成对象. 		
		resources = context.getResources();
		setSeekBarListener();
	}

	private void setSeekBarListener() {
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				// changedByUser holds the fromUser flag from the last progress change, so speech
				// restarts only after a drag by the user and not after a setProgress call; a touch
				// without a drag resumes what onStartTrackingTouch paused.
				if (changedByUser) {
					// The drag percentage picks the start character: with length 200 and seekPro
					// 25 speech restarts at offset 50.
					playByString(content.substring((int) (length * seekPro / 100.0f)));
					changePlayIcon(true);
				} else {
					resume();
					changePlayIcon(true);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				Pause();
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				changedByUser = fromUser;
				if (fromUser) {
					seekPro = progress;
				}
			}
		});

	}
	public void playByString(String str){
		synchronized (this) {
			// The text spoken comes only from str; index decides just whether to stop or to speak.
			if(index>content.length()||index<0){
				index  = 0;

				player.stopSpeaking(this.progressListener);
			
			}else {
				if(player==null){
					player = new SpeechSynthesizer(context, this.initListener);
					SpotIntroduce_online_bms.playing = true;
				}
				player.startSpeaking(str,
						this.progressListener);
			}
		}
	}
	public void Broadcast() {
		
	      //设置使用本地引擎
	      player.setParameter("engine_type", "local");
	      //设置发音人
	      player.setParameter("voice_name", "xiaoyan");
	      //设置合成语速
	      player.setParameter("speed", "50");

		changePlayIcon(true);
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// Speech starts about half a second later on a separate thread, so Broadcast
					// returns at once after switching the icon.
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// 开始合成
				player.startSpeaking(content,
						progressListener);
			}
		}).start();
	}

	public String getState() {
		// Reports "STOPED" only when a player exists and is not speaking; a null player gives
		// "NOSTOPED".
		return (player!=null&&(!player.isSpeaking()) ? "STOPED" : "NOSTOPED");
	}

	/**
	 * 快退
	 */
	public void Rewind() {
		// The start is taken from the bar's current position, not from the previous index: length
		// 300 and progress 50 give 150, then 120 after the 30-character step back.
		index = (int) (length * seekBar.getProgress() / 100.0f);

		index -= 30;
		if (index < 0) {
			index = 0;
			seekPro = 0;
			seekBar.setProgress(0);
			player.stopSpeaking(progressListener);
			changePlayIcon(false);
		} else {
			changePlayIcon(true);
			// Converts the offset back to a percentage: 120 / (300 * 0.01) = 40.
			seekPro = (int) (index / (length * 0.01f));
			seekBar.setProgress(seekPro);
			playByString(content.substring(index));
		}
	}

	/**
	 * 快进
	 */
	public void FastForward() {

		// Steps 30 characters ahead of the bar position: length 100 and progress 80 give 110,
		// which is past the end; an index exactly equal to length still plays, passing an empty
		// string.
		index = (int) (length * seekBar.getProgress() / 100.0f);

		index += 30;

		// Stepping past the end resets the bar and replaces the player with a fresh one instead of
		// playing.
		if (index > length) {
			index = 0;
			seekPro = 0;
			seekBar.setProgress(0);
			player.destory();
			player = new SpeechSynthesizer(context, this.initListener);
			changePlayIcon(false);
		} else {
			changePlayIcon(true);
			seekPro = (int) (index / (length * 0.01f));
			seekBar.setProgress(seekPro);
			playByString(content.substring(index));// 重新合成文本
		}
	}

	/**
	 * 暂停
	 */
	public void Pause() {
		player.pauseSpeaking(this.progressListener);
	}

	// 继续
	public void resume() {
		player.resumeSpeaking(this.progressListener);
	}

	/**
	 * 结束队列
	 */
	public void onDestroy() {

		player.destory();
	}

	// 播放控制图片切换
	private void changePlayIcon(Boolean playState) {
		// image needs at least three entries: image[2] is shown while playing, image[1] otherwise.
		if (playState) {
			playImageView.setImageDrawable(resources.getDrawable(resources
					.getIdentifier(image[2], "drawable",
							context.getPackageName())));
		} else {
			playImageView.setImageDrawable(resources.getDrawable(resources
					.getIdentifier(image[1], "drawable",
							context.getPackageName())));

		}
	}

	public void ResumePlayback() {
		player.resumeSpeaking(this.progressListener);
	}
	public int getIndex(){
		
		return this.index;
	}

}
