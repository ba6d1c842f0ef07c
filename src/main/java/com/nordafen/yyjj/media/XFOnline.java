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
import com.nordafen.yyjj.SpotIntroduce_online_sx;
import com.iflytek.speech.ISpeechModule;
import com.iflytek.speech.InitListener;
import com.iflytek.speech.SpeechSynthesizer;
import com.iflytek.speech.SynthesizerListener;

/**
 * Cloud-engine reader for one page of a multi-page text. At the page boundaries it pages through
 * the registered SpotIntroduce activity, and while audio loads it shows a buffer bar.
 */
public class XFOnline {

	int length;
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
	TextView yuyin_nextPage;
	Boolean changedByUser = false;
	int seekPro = 0;
	ImageView yuyin_leftPage;
	ImageView yuyin_rightPage;
	/**
	 * These fields are static, so setData on any instance affects every instance. Each setData
	 * clears the other field, so only the screen registered last is paged.
	 */
	private static SpotIntroduce_online_bms spotIntroduce_bms;
	private static SpotIntroduce_online_sx spotIntroduce_sx;

	// flag=1: 由 bms 调用；flag=2: 由 sx 调用
	private static int flag = 0;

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

	// 1: 播放完毕；2: 隐藏缓冲进度条；3: 翻到下一页
	Handler uiHandler = new Handler() {

		// All three messages change views, so they are posted from the synthesizer callbacks and
		// run on this Handler's thread.
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				seekPro = 0;
				changePlayIcon(false);
				seekBar.setProgress(0);
				Toast.makeText(context, "播放完毕！", Toast.LENGTH_SHORT).show();
			} else if (msg.what == 2) {
				showProgressBar(false);
			} else if (msg.what == 3) {
				if (spotIntroduce_bms != null) {
					spotIntroduce_bms.fanye();

				} else if (spotIntroduce_sx != null) {
					spotIntroduce_sx.fanye();

				}

			}
		}
	};

	/**
	 * 合成回调接口
	 */
	private SynthesizerListener progressListener = new SynthesizerListener.Stub() {

		@Override
		public void onBufferProgress(int progress) throws RemoteException {

		}

		@Override
		public void onCompleted(int code) throws RemoteException {

			Log.e("完了", code + "完了");
			// A normal finish turns to the next page while page is below pageCount - 1 and ends
			// playback on the last page. If no activity is registered, nothing is posted.
			if (code == 0) {

				if (spotIntroduce_bms != null) {
					if (SpotIntroduce_online_bms.page < SpotIntroduce_online_bms.pageCount - 1) {
						uiHandler.sendEmptyMessage(3);
					} else {
						uiHandler.sendEmptyMessage(1);
					}
				} else if (spotIntroduce_sx != null) {
					if (SpotIntroduce_online_sx.page < SpotIntroduce_online_sx.pageCount - 1) {

						uiHandler.sendEmptyMessage(3);

					} else {
						uiHandler.sendEmptyMessage(1);
					}
				}
			}
		}

		@Override
		public void onSpeakBegin() throws RemoteException {

			// This hides the buffer bar that Broadcast, Rewind, FastForward or a drag showed.
			uiHandler.sendEmptyMessage(2);

		}

		@Override
		public void onSpeakPaused() throws RemoteException {

		}

		@Override
		public void onSpeakProgress(int progress) throws RemoteException {
			// Same mapping as the local player: engine progress is scaled onto the bar span from
			// seekPro to 100.
			seekBar.setProgress(seekPro + (int) ((100 - seekPro) * progress
					/ 100.0f));
		}

		@Override
		public void onSpeakResumed() throws RemoteException {
		}
	};

	/**
	 * 
	 * @param context
	 *            上下文
	 * @param msg
	 *            语音内容
	 * @param bufferBar
	 *            缓冲进度条
	 * @param m_textView
	 *            文字TextView
	 * @param seekBar
	 *            进度条
	 * @param playImage
	 *            播放控制图片
	 * @param image
	 *            播放控制图片数组
	 * @param yuyin_leftPage
	 *            左箭头
	 * @param yuyin_rightPage
	 *            右箭头
	 * @param nextView
	 *            下一页文字
	 * 
	 */
	public XFOnline(Context context, String msg, View bufferBar, View m_textView,
			View seekBar, View playImage, String[] image,
			ImageView yuyin_leftPage, ImageView yuyin_rightPage, TextView nextView) {
		this.yuyin_leftPage = yuyin_leftPage;
		this.yuyin_rightPage = yuyin_rightPage;
		this.m_bufferBar = (ProgressBar) bufferBar;
		this.m_textView = (TextView) m_textView;
		this.seekBar = (SeekBar) seekBar;
		this.playImageView = (ImageView) playImage;
		this.yuyin_nextPage = nextView;
		content = msg.trim().substring(0, msg.trim().length());// 初始化 新闻内容

		length = content.length();
		this.context = context;

		rawText = msg;
		index = 0;
		this.image = image;

		player = new SpeechSynthesizer(context, this.initListener); // 初始化合成对象.

		resources = context.getResources();
		setSeekBarListener();
	}

	public void setData(SpotIntroduce_online_bms info) {
		spotIntroduce_bms = info;
		spotIntroduce_sx = null;
		flag = 1;
	}

	public void setData(SpotIntroduce_online_sx info) {
		spotIntroduce_sx = info;
		spotIntroduce_bms = null;
		flag = 2;
	}

	// 设置进度条监听
	private void setSeekBarListener() {
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				if (changedByUser) {
					// The offset is length * seekPro / 100, which stays within the text because
					// seekPro is at most 100.
					playByString(content.substring((int) (length * seekPro / 100.0f)));
					changePlayIcon(true);
				} else {
					// A touch without a drag goes on from where it paused.
					ResumePlayback();
					showProgressBar(false);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				Pause();
				// The buffer bar stays up until onSpeakBegin reports that the new text has
				// started, or until a touch without a drag ends.
				showProgressBar(true);
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				changedByUser = fromUser;
				if (fromUser) {
					seekPro = progress;
				}
			}
		});

	}

	/**
	 * 
	 * @param str
	 *            要合成的文本
	 */
	public void playByString(String str) {
		synchronized (this) {
			if (index > content.length() || index < 0) {
				index = 0;

				player.stopSpeaking(this.progressListener);

			} else {
				if (player == null) {
					player = new SpeechSynthesizer(context, this.initListener);
					SpotIntroduce_online_bms.playing = true;
				}

				player.startSpeaking(str, this.progressListener);
			}
		}

	}

	// 获取合成状态
	public String getState() {
		return (player != null && (!player.isSpeaking()) ? "STOPED"
				: "NOSTOPED");
	}

	// 暂停
	public void Pause() {
		player.pauseSpeaking(this.progressListener);
	}

	/**
	 * 结束队列
	 */
	public void onDestroy() {

		player.destory();
	}

	// 恢复播放
	public void ResumePlayback() {
		player.resumeSpeaking(this.progressListener);
	}

	public int getIndex() {

		return this.index;
	}

	// 播放
	public void Broadcast() {

		// 设置使用云端引擎
		player.setParameter("engine_type", "cloud");

		// 设置发音人
		player.setParameter("voice_name", "vixk");
		// 设置合成语速
		player.setParameter("speed", "50");

		changePlayIcon(true);
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// 开始合成
				player.startSpeaking(content, progressListener);
			}
		}).start();
		// The bar is shown right after the delayed thread starts, and onSpeakBegin hides it.
		showProgressBar(true);
	}

	// 播放控制图片切换
	private void changePlayIcon(Boolean playState) {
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

	// 快退
	public void Rewind() {
		showProgressBar(true);
		index = (int) (length * seekBar.getProgress() / 100.0f);

		// This steps back 30 characters. For example, length 300 at 20 % gives 60 - 30 = 30 and a
		// bar value of 10.
		index -= 30;
		// Before the page start, this goes to the previous page when one exists (page > 0),
		// otherwise it resets and stops. With no activity registered, this branch does nothing
		// further.
		if (index < 0) {

			if (spotIntroduce_bms != null) {

				if (SpotIntroduce_online_bms.page > 0) {
					spotIntroduce_bms.qianfan();
				} else {
					index = 0;
					seekPro = 0;
					seekBar.setProgress(0);
					player.stopSpeaking(progressListener);
					// Hiding the bar sets the playing icon, so changePlayIcon(false) must come
					// after it to leave the stopped icon showing.
					showProgressBar(false);
					changePlayIcon(false);
				}
			} else if (spotIntroduce_sx != null) {
				if (SpotIntroduce_online_sx.page > 0) {

					spotIntroduce_sx.qianfan();

				} else {
					index = 0;
					seekPro = 0;
					seekBar.setProgress(0);
					player.stopSpeaking(progressListener);
					showProgressBar(false);
					changePlayIcon(false);
				}
			}

		} else {
			seekPro = (int) (index / (length * 0.01f));
			seekBar.setProgress(seekPro);
			playByString(content.substring(index));
		}
	}

	// 快进
	public void FastForward() {
		showProgressBar(true);

		index = (int) (length * seekBar.getProgress() / 100.0f);

		index += 30;

		// Past the page end, this turns to the next page unless it is the last one, in which case
		// it resets and replaces the player with a fresh one.
		if (index > length) {

			if (spotIntroduce_bms != null) {

				if (SpotIntroduce_online_bms.page < SpotIntroduce_online_bms.pageCount - 1) {
					spotIntroduce_bms.fanye();
				} else {
					index = 0;
					seekPro = 0;
					seekBar.setProgress(0);
					player.destory();
					player = new SpeechSynthesizer(context, this.initListener);
					showProgressBar(false);
					changePlayIcon(false);
				}
			} else if (spotIntroduce_sx != null) {

				if (SpotIntroduce_online_sx.page < SpotIntroduce_online_sx.pageCount - 1) {

					spotIntroduce_sx.fanye();

				} else {
					index = 0;
					seekPro = 0;
					seekBar.setProgress(0);
					player.destory();
					player = new SpeechSynthesizer(context, this.initListener);
					showProgressBar(false);
					changePlayIcon(false);
				}
			}

		} else {
			seekPro = (int) (index / (length * 0.01f));
			seekBar.setProgress(seekPro);
			playByString(content.substring(index));// 重新合成文本
		}
	}

	/**
	 * 控制文本框、左右箭头、进度条的可见与否
	 * 
	 * @param state
	 *            true 时显示缓冲进度条
	 */
	public void showProgressBar(Boolean state) {
		// The playing icon is set in both states, so a caller wanting the stopped icon must call
		// changePlayIcon(false) afterwards.
		playImageView.setImageDrawable(resources.getDrawable(resources
				.getIdentifier(image[2], "drawable", context.getPackageName())));
		if (state) {
			m_textView.setVisibility(View.GONE);
			yuyin_leftPage.setVisibility(View.GONE);
			yuyin_rightPage.setVisibility(View.GONE);

			m_bufferBar.setVisibility(View.VISIBLE);
			yuyin_nextPage.setVisibility(View.GONE);
		} else {
			m_textView.setVisibility(View.VISIBLE);
			yuyin_leftPage.setVisibility(View.VISIBLE);
			yuyin_rightPage.setVisibility(View.VISIBLE);

			m_bufferBar.setVisibility(View.GONE);
			yuyin_nextPage.setVisibility(View.VISIBLE);

		}
	}
}
