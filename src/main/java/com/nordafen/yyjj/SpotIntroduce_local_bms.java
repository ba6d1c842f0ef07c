/*
 * Builds and drives a spot-introduction screen: a looping image gallery fed from asset files, plus
 * an introduction text that an XFLocal instance reads aloud with play, rewind and fast-forward
 * buttons. The constructor takes the image list and the text from a map. initStyle then inflates
 * the layout, themes it from resource names, starts the gallery and starts playback, so it must
 * run before onPause, onResume, onDestroy or any click. A background thread posts a message every
 * two seconds to galleryHandler, which advances the gallery, and the selection listener maps that
 * position back to a page for the indicator. The playing flag is shared by the click handler, the
 * lifecycle methods and short worker threads, and it picks both the play icon and the playback
 * call.
 */
package com.nordafen.yyjj;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nordafen.yyjj.media.XFLocal;
import com.nordafen.yyjj.model.FunctionClass;
import com.nordafen.yyjj.model.PageIndicatorView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class SpotIntroduce_local_bms
{
	public static int pageCount;
	private XFLocal myXFYY;
	private LinearLayout linearlayout_zong, linearlayout_yuyin;
	private Resources resources;
	private Toast toast;
	private LayoutInflater inflate;
	private Gallery yuyin_gallery;
	private TextView  yuyin_introduction, yuyin_textview,yuyin_nextPage;
	private SeekBar yuyin_seekbar;
	private ProgressBar yuyin_progressBar;
	private Context context;
	private ImageView  yuyin_back_ten, yuyin_play,yuyin_imageview,yuyin_leftPage,yuyin_rightPage,
			yuyin_forward_ten;;

	/**
	 * True while speech counts as running; it chooses image[1] or image[2] for the play button and
	 * Pause or ResumePlayback on a play tap.
	 */
	private boolean playing = true;
	private String Introduction,gallery_image;
	private PageIndicatorView mPageView; // 相册轮换时显示的标识
	private String[] bitmaps; // 存储所有图片名称的数组
	private Bitmap[] galleryImages; // 存储所有图片的数组

	private String[]image;
	boolean reset = false;
	/**
	 * Static, so it is shared by all instances, and each construction resets it to 0.
	 */
	public static int page=0;
	/**
	 * spotData must hold "imagesURL", a comma-separated list of asset file names, and
	 * "Introduction", the text to read, in which a literal backslash-n marks a paragraph break;
	 * initStyle needs both.
	 */
	public SpotIntroduce_local_bms(Context context, Map<String, String> spotData)
	{
		inflate = LayoutInflater.from(context);
		this.context = context;
		page = 0;
		resources = context.getResources();
		gallery_image= spotData.get("imagesURL");
		Introduction = spotData.get("Introduction");
		xfcheck= new FunctionClass();
		xfcheck.checkXf(context, null);
	}
	/**
	 * Backs the gallery with an effectively endless list so it can keep advancing. The constructor
	 * reads the theme's gallery item background into imageId, which is 0 when the attribute is
	 * absent, and recycles the TypedArray as the API requires.
	 */
	public class ImageAdapter extends BaseAdapter {
		private Context mContext ;
		int imageId; //得到res/values中attrs.xml相应的id
		public ImageAdapter(Context c) {
			mContext = c;
			// 使用在res/values中styleabe中定义的属性
			TypedArray typedArray = context
					.obtainStyledAttributes(R.styleable.Gallery1);
			imageId = typedArray.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 0);
			//回收TypedArray
			typedArray.recycle();
		}
		/**
		 * getItem, getItemId and getView all map a position onto the real images with position %
		 * galleryImages.length. With 3 images, position 7 shows image 1. At least one entry is needed,
		 * or the modulo throws.
		 */
		public int getCount() {
			//这里这么写是为了无限循环图片
			return Integer.MAX_VALUE;
		}

		public Object getItem(int position) {
			return position % galleryImages.length;
		}

		public long getItemId(int position) {
			return position % galleryImages.length;
		}

		/**
		 * Builds a new ImageView on every call instead of reusing convertView. Each item is sized
		 * to the display width by half that width and stretched with FIT_XY, so a 1080-pixel-wide
		 * display gives a 1080 by 540 item whatever the bitmap's shape. The context must be an
		 * Activity for the window manager cast.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			//图片载入
			ImageView imageView = new ImageView(mContext);
			imageView.setImageBitmap(galleryImages[position % galleryImages.length]);
			//显示效果
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			android.widget.Gallery.LayoutParams llp =new android.widget.Gallery.LayoutParams(((Activity) context).getWindowManager().getDefaultDisplay().getWidth(), ((Activity) context).getWindowManager().getDefaultDisplay().getWidth()/2);
			//给imageView设置params
			imageView.setLayoutParams(llp);

			return imageView;
		}
	}
	/**
	 * The arrays hold resource names looked up in this package: color[0] is the background,
	 * color[1] the label text, color[2] the introduction text and color[3] the next-page text.
	 * tu_image[0] goes to yuyin_imageview and tu_image[1] to the voice bar background. image[0] is
	 * rewind, image[2] the play-state icon and image[3] forward, and image[1] is the paused icon
	 * used later. A name that matches nothing gives id 0, and the resource lookup then throws.
	 */
	public View initStyle(final String[] color, String[] tu_image,final String[] image) {
		View view = inflate.inflate(R.layout.yyjj_bms, null);
		linearlayout_zong = (LinearLayout) view
				.findViewById(R.id.linearlayout_zong);
		linearlayout_yuyin = (LinearLayout) view
				.findViewById(R.id.linearlayout_yuyin);

		yuyin_nextPage = (TextView)view.findViewById(R.id.yuyin_nextPage);
		yuyin_gallery = (Gallery) view.findViewById(R.id.yuyin_gallery);
		mPageView = (PageIndicatorView) view.findViewById(R.id.gallay_view);
		yuyin_imageview = (ImageView) view.findViewById(R.id.yuyin_imageview);
		yuyin_back_ten = (ImageView) view
				.findViewById(R.id.yuyin_back_ten);
		yuyin_play = (ImageView) view.findViewById(R.id.yuyin_play);
		yuyin_forward_ten = (ImageView) view
				.findViewById(R.id.yuyin_forward_ten);
		yuyin_seekbar = (SeekBar) view.findViewById(R.id.yuyin_seekbar);
		yuyin_textview = (TextView) view.findViewById(R.id.yuyin_textview);
		yuyin_introduction = (TextView) view
				.findViewById(R.id.yuyin_introduction);
		yuyin_progressBar = (ProgressBar) view.findViewById(R.id.yuyin_progressBar);
		yuyin_leftPage = (ImageView) view.findViewById(R.id.yuyin_imageview_leftPage);
		yuyin_rightPage = (ImageView) view.findViewById(R.id.yuyin_imageview_rightPage);

		yuyin_forward_ten.setOnClickListener(clickListener);
		yuyin_back_ten.setOnClickListener(clickListener);
		yuyin_play.setOnClickListener(clickListener);
		yuyin_leftPage.setOnClickListener(clickListener);
		yuyin_rightPage.setOnClickListener(clickListener);
		yuyin_nextPage.setOnClickListener(clickListener);

		yuyin_introduction.setTextColor(resources.getColor(resources.getIdentifier(color[2],"color", context.getPackageName())));
		// The text is indented with two ideographic spaces, and each literal backslash-n becomes a
		// real line break followed by the same indent, so "A\\nB" shows as two indented
		// paragraphs.
		yuyin_introduction.setText("　　"+Introduction.replace("\\n","\n　　"));

		linearlayout_zong.setBackgroundColor(resources.getColor(resources.getIdentifier(color[0],"color", context.getPackageName())));
		yuyin_textview.setTextColor(resources.getColor(resources.getIdentifier(color[1], "color", context.getPackageName())));
		yuyin_nextPage.setTextColor(resources.getColor(resources.getIdentifier(color[3],"color", context.getPackageName())));


		yuyin_imageview.setImageDrawable(resources.getDrawable(resources.getIdentifier(tu_image[0],"drawable",context.getPackageName())));
		linearlayout_yuyin.setBackgroundDrawable(resources.getDrawable(resources.getIdentifier(tu_image[1],"drawable",context.getPackageName())));

		yuyin_back_ten.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[0],"drawable",context.getPackageName())));
		yuyin_play.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[2],"drawable",context.getPackageName())));
		yuyin_forward_ten.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[3],"drawable",context.getPackageName())));
		// Runs only after the gallery, indicator, progress bar and introduction views are bound
		// above, because it uses all of them.
		initilGallery();

		this.image = image;

		// Speech gets the text with the backslash-n markers removed outright rather than turned
		// into breaks, so the spoken string differs from the displayed one.
		String xfString = Introduction.replace("\\n", "");
		myXFYY = new XFLocal(context, xfString, yuyin_introduction,
				yuyin_seekbar, yuyin_play,image);
		myXFYY.Broadcast();
		playing = true;
		return linearlayout_zong;
	}
	/**
	 * Position posted by the loop thread; it only grows, so the first message selects position 1.
	 */
	private int mPosition;
	private volatile Thread loopThread;
	public FunctionClass xfcheck;
	private final int WHAT = 100;

	/**
	 * Created with no explicit Looper, so it binds to the thread that builds this object and runs
	 * setSelection there; the loop thread only sends messages.
	 */
	Handler galleryHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case WHAT:
					yuyin_gallery.setSelection(msg.arg1);
					break;
			}
			super.handleMessage(msg);
		}

	};

	/**
	 * The loop thread runs while it is loopThread, so onDestroy or a later call ends it. Every 2
	 * seconds it advances mPosition by one and posts it as arg1, so the gallery steps forward one
	 * item per tick. It starts before the bitmaps and adapter are set up below.
	 */
	public void initilGallery(){
		//每隔2秒发送一次消息给gerryhandle，切换相册图片
		Thread imageloopthread = new Thread(new Runnable(){
			public void run(){
				while (loopThread == Thread.currentThread()){
					mPosition++;

					Message myMessage = galleryHandler.obtainMessage(WHAT,
							mPosition, 0);
					galleryHandler.sendMessage(myMessage);
					try {
						Thread.sleep(2000);
					} catch (Exception e) {
						e.printStackTrace();

					}
				}
			}
		});
		loopThread = imageloopthread;
		imageloopthread.start();
		// Each comma-separated name is an asset path. An empty gallery_image still splits into one
		// empty name, so the indicator shows one page.
		bitmaps = gallery_image.split(",");
		mPageView.setTotalPage(bitmaps.length);
		//读取图片并存入数组
		galleryImages =new Bitmap[bitmaps.length];
		for(int i=0;i<galleryImages.length;i++)
		{
			// An asset that cannot be opened leaves a null entry, which the adapter shows as an
			// empty ImageView.
			galleryImages[i]=getImageFromAssetsFile(bitmaps[i],context);
		}

		//设置轮换
		yuyin_gallery.setAdapter(new ImageAdapter(context));
		yuyin_gallery.setOnItemSelectedListener(selectListener);
		// Hides the loading spinner and shows the text only once the images are loaded and the
		// adapter is set.
		yuyin_progressBar.setVisibility(View.GONE);
		yuyin_introduction.setVisibility(View.VISIBLE);
	}
	//根据选择Item设置当前的页码
	private AdapterView.OnItemSelectedListener selectListener = new AdapterView.OnItemSelectedListener()
	{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
		{
			// Gallery positions grow without bound, so the modulo folds them into page indexes:
			// with 3 images, position 7 marks page 1.
			mPageView.setCurrentPage(position %  bitmaps.length);
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};
	//根据name读取asset中的图片
	public static Bitmap getImageFromAssetsFile(String fileName, Context context)
	{
		Bitmap image = null;
		AssetManager am = context.getAssets();
		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return image;

	}
	public void destroyToast() {
		if (toast != null) {
			toast.cancel();
		}
	}
	/**
	 * Shows image[1], the icon a play tap shows when pausing, and clears playing, so the next play
	 * tap resumes instead of pausing.
	 */
	public void onPause() {
		playing = false;
		myXFYY.Pause();
		yuyin_play.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[1], "drawable", context.getPackageName())));
	}
	public void onResume() {
		playing = true;
		// Uses resume(), a different call from the ResumePlayback used by the play button.
		myXFYY.resume();
		yuyin_play.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[2],"drawable",context.getPackageName())));
	}
	public void onDestroy() {
		// The loop compares loopThread with itself on each pass, so clearing it ends the gallery
		// loop after its current sleep.
		loopThread = null;
		myXFYY.onDestroy();
		// Bitmaps are recycled and nulled so their memory can be freed, so the gallery must not
		// draw them afterwards.
		for(int i=0;i<galleryImages.length;i++)
		{
			if(galleryImages[i]!=null)
			{
				galleryImages[i].recycle();
				galleryImages[i] = null;
			}
		}
		System.gc();
	}
	View.OnClickListener clickListener = new View.OnClickListener(){
		public void onClick(final View v){
			// The icon flips from the playing flag before the state is checked, so it changes on
			// every tap.
			if (v == yuyin_play) {
				xfcheck.checkXf(context,null);
				if (playing) {
					yuyin_play.setImageDrawable(resources.getDrawable(resources
							.getIdentifier(image[1], "drawable", context
									.getPackageName())));

				} else {
					yuyin_play.setImageDrawable(resources.getDrawable(resources
							.getIdentifier(image[2], "drawable", context
									.getPackageName())));
				}
				// STOPED leads to a fresh XFLocal with the same text, started from the beginning.
				// NOSTOPED toggles between Pause and ResumePlayback according to playing.
				String state = myXFYY.getState();
				if (state.equals("STOPED")) {
					String xfString = Introduction.replace("\\n", "");
					myXFYY = new XFLocal(context, xfString, yuyin_introduction,
							yuyin_seekbar, yuyin_play,image);
					myXFYY.Broadcast();
					reset = false;
					playing = true;
				}else if(state.equals("NOSTOPED")) {
					if (playing) {
						myXFYY.Pause();
						playing = false;
					} else if (!playing) {
						myXFYY.ResumePlayback();
						playing = true;
					}
				}
			}
			else if (v == yuyin_back_ten) {
				// After Rewind, a worker waits half a second and then reads getIndex. At 0 or
				// below, it sets reset and clears playing, so the next play tap shows image[2].
				playing = true;
				myXFYY.Rewind();
				new Thread(new  Runnable() {
					@Override
					public void run() {
						Message msg = new Message();
						try {
							Thread.sleep(500);
						} catch ( InterruptedException e) {
						}
						if(myXFYY.getIndex() <= 0) {
							msg.arg1 = 0;
							reset = true;
							playing = false;
						}else {
							msg.arg1 = 1;
						}
					}
				}).start();

			} else if (v == yuyin_forward_ten) {
				// Mirrors rewind: once getIndex passes Introduction.length(), a length that counts
				// the backslash-n markers, reading counts as finished and playing is cleared.
				playing = true;
				myXFYY.FastForward();
				new Thread(new  Runnable() {
					@Override
					public void run() {
						Message msg = new Message();
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						if(myXFYY.getIndex() > Introduction.length()) {
							msg.arg1 = 0;
							reset = true;
							playing = false;
						}else {
							msg.arg1 = 1;
						}
					}
				}).start();

			}
		}
	};

}
