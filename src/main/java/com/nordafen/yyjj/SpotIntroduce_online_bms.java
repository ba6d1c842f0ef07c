/*
 * Splits a spot's introduction text into pages, builds a narration screen from a layout whose
 * colours and icons are looked up by name, and drives a looping image gallery and one XFOnline
 * player per page. The constructor fills pages. initStyle must run next, before the lifecycle,
 * paging and setData methods: it binds the views, starts the gallery loop through initilGallery
 * and creates the first player. Each page change destroys the current player, shows the new page
 * text and builds a fresh XFOnline for that page. The static page, pageCount and playing fields
 * are shared by every instance and are reset or changed by the constructor, the click handlers and
 * the lifecycle methods.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nordafen.yyjj.media.XFOnline;
import com.nordafen.yyjj.model.FunctionClass;
import com.nordafen.yyjj.model.PageIndicatorView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpotIntroduce_online_bms {
	/**
	 * Number of pages built by the most recent constructor call; being static, a later instance
	 * overwrites it.
	 */
	public static int pageCount;
	/**
	 * Tracks whether narration is treated as playing; the play button uses it to choose between
	 * Pause and ResumePlayback and to pick its icon.
	 */
	public static boolean playing = true;
	/**
	 * Index of the current page, kept within 0..pages.size()-1 by the paging methods. It is
	 * static, so all instances share it, and the constructor resets it to 0.
	 */
	public static int page = 0;
	public static boolean flag = false;
	/**
	 * Set to initStyle's yuyinallimages; index 1 is the play-button icon for the paused state and
	 * index 2 the icon for the playing state.
	 */
	private String[] image;
	/**
	 * Comma-separated asset file names, split in initilGallery.
	 */
	private String gallery_image;
	private String Introduction;
	private XFOnline myXFYY;
	private FunctionClass xfcheck;
	private String[] paragraphs;
	private ImageView yuyin_imageview;
	private TextView yuyin_textview;
	private TextView yuyin_introduction;
	private LinearLayout linearlayout_yuyin;
	private LinearLayout linearlayout_zong;
	private PageIndicatorView mPageView;
	private ImageView yuyin_leftPage;
	private ImageView yuyin_rightPage;
	private TextView yuyin_nextPage;
	private ScrollView yuyin_scrollView;
	private ProgressBar yuyin_progressBar;
	private SeekBar yuyin_seekbar;
	private Gallery yuyin_gallery;
	private Bitmap[] galleryImages;
	private Context context;
	private Resources resources;
	private LayoutInflater inflate;
	private String[] bitmaps;
	/**
	 * Virtual gallery position sent by the loop thread; it is never reset, and the adapter maps it
	 * onto a real image with a modulo.
	 */
	private int mPosition;
	/**
	 * The gallery thread keeps running only while it is the thread stored here, so setting this to
	 * null or to a newer thread ends the old loop at its next check; volatile makes that write
	 * visible to the worker.
	 */
	private volatile Thread loopThread;
	private final int WHAT = 100;
	private ImageView yuyin_back_ten;
	private ImageView yuyin_forward_ten;
	private ImageView yuyin_play;
	boolean reset = false;
	private Toast toast;
	/**
	 * Never empty after construction, because split returns at least one element even for an empty
	 * introduction, so pages.get(0) is always valid.
	 */
	private List<String> pages = new ArrayList<String>();
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this object, so
	 * construction must happen on a Looper thread such as the UI thread; the gallery thread posts
	 * WHAT messages here so that setSelection runs on that thread.
	 */
	Handler galleryHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT:
				yuyin_gallery.setSelection(msg.arg1);
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * spotData must contain "Introduction". "imagesURL" is a comma-separated list of asset file names
	 * that initilGallery loads.
	 */
	public SpotIntroduce_online_bms(Context context, Map<String, String> spotData) {
		inflate = LayoutInflater.from(context);
		this.context = context;
		page = 0;
		resources = this.context.getResources();
		gallery_image = spotData.get("imagesURL");
		Introduction = spotData.get("Introduction");
		// The regex matches a literal backslash followed by n, not a newline, so "A\nB" written
		// with a real backslash yields ["A", "B"].
		paragraphs = Introduction.split("\\\\n");
		int i, j;
		j = 0;
		// Group paragraphs into pages of fewer than 500 characters each
		for (i = 0; i < paragraphs.length; i++) {
			// Each paragraph gets a two-space full-width indent. The size test ignores the 3
			// joining characters, so a page can reach 502 characters, and a single paragraph of
			// 500 or more starts a page of its own. For paragraph lengths 300, 150 and 100: page 0
			// becomes 302, then 302+150<500 gives 455, then 455+100≥500 starts page 1 at 102. j
			// always equals pages.size()-1.
			if (pages.isEmpty()) {
				pages.add("　　" + paragraphs[i]);
			} else if (pages.get(j).length() + paragraphs[i].length() < 500) {
				pages.set(j, pages.get(j) + "\n" + "　　" + paragraphs[i]);
			} else if (pages.get(j).length() + paragraphs[i].length() >= 500) {
				j++;
				pages.add("　　" + paragraphs[i]);
			}
		}
		pageCount = pages.size();
	}

	/**
	 * Inflates yyjj_bms, binds and styles its views, starts the gallery and the first player, and
	 * returns the root layout for the caller to attach.
	 */
	public View initStyle(String[] color, String[] yuyinimages, String[] yuyinallimages) {
		View center_view;
		center_view = inflate.inflate(R.layout.yyjj_bms, null);
		linearlayout_zong = (LinearLayout) center_view.findViewById(R.id.linearlayout_zong);
		linearlayout_yuyin = (LinearLayout) center_view.findViewById(R.id.linearlayout_yuyin);
		yuyin_nextPage = (TextView) center_view.findViewById(R.id.yuyin_nextPage);
		yuyin_scrollView = (ScrollView) center_view.findViewById(R.id.yuyin_scrollView);
		yuyin_gallery = (Gallery) center_view.findViewById(R.id.yuyin_gallery);
		mPageView = (PageIndicatorView) center_view.findViewById(R.id.gallay_view);
		yuyin_imageview = (ImageView) center_view.findViewById(R.id.yuyin_imageview);
		yuyin_back_ten = (ImageView) center_view.findViewById(R.id.yuyin_back_ten);
		yuyin_play = (ImageView) center_view.findViewById(R.id.yuyin_play);
		yuyin_forward_ten = (ImageView) center_view.findViewById(R.id.yuyin_forward_ten);
		yuyin_seekbar = (SeekBar) center_view.findViewById(R.id.yuyin_seekbar);
		yuyin_textview = (TextView) center_view.findViewById(R.id.yuyin_textview);
		yuyin_introduction = (TextView) center_view.findViewById(R.id.yuyin_introduction);
		yuyin_progressBar = (ProgressBar) center_view.findViewById(R.id.yuyin_progressBar);
		yuyin_leftPage = (ImageView) center_view.findViewById(R.id.yuyin_imageview_leftPage);
		yuyin_rightPage = (ImageView) center_view.findViewById(R.id.yuyin_imageview_rightPage);
		yuyin_forward_ten.setOnClickListener(clickListener);
		yuyin_back_ten.setOnClickListener(clickListener);
		yuyin_play.setOnClickListener(clickListener);
		yuyin_leftPage.setOnClickListener(clickListener);
		yuyin_rightPage.setOnClickListener(clickListener);
		yuyin_nextPage.setOnClickListener(clickListener);
		// Each name is looked up at runtime. An unknown name gives id 0, and getDrawable then
		// throws Resources.NotFoundException. color needs indexes 0..3, yuyinimages needs 0..3,
		// and yuyinallimages needs 0, 2 and 3.
		yuyin_leftPage.setImageDrawable(resources.getDrawable(resources.getIdentifier(yuyinimages[2], "drawable", context.getPackageName())));
		yuyin_rightPage.setImageDrawable(resources.getDrawable(resources.getIdentifier(yuyinimages[3], "drawable", context.getPackageName())));
		yuyin_introduction.setTextColor(resources.getColor(resources.getIdentifier(color[2], "color", context.getPackageName())));
		
		yuyin_introduction.setText(pages.get(0).replace("\\n", "\n\t\t"));

		linearlayout_zong.setBackgroundColor(resources.getColor(resources.getIdentifier(color[0], "color", context.getPackageName())));
		yuyin_textview.setTextColor(resources.getColor(resources.getIdentifier(color[1], "color", context.getPackageName())));
		yuyin_nextPage.setTextColor(resources.getColor(resources.getIdentifier(color[3], "color", context.getPackageName())));
		yuyin_imageview.setImageDrawable(resources.getDrawable(resources.getIdentifier(yuyinimages[0], "drawable", context.getPackageName())));
		linearlayout_yuyin.setBackgroundDrawable(resources.getDrawable(resources.getIdentifier(yuyinimages[1], "drawable", context.getPackageName())));
		yuyin_back_ten.setImageDrawable(resources.getDrawable(resources.getIdentifier(yuyinallimages[0], "drawable", context.getPackageName())));
		yuyin_play.setImageDrawable(resources.getDrawable(resources.getIdentifier(yuyinallimages[2], "drawable", context.getPackageName())));
		yuyin_forward_ten.setImageDrawable(resources.getDrawable(resources.getIdentifier(yuyinallimages[3], "drawable", context.getPackageName())));
		initilGallery();
		// Assigned only here, so the click listener, onPause and onResume depend on initStyle
		// having run first.
		this.image = yuyinallimages;
		// The first player is built for page 0 and then Broadcast is called on it, the same
		// sequence every page change repeats with a new player.
		myXFYY = new XFOnline(context, pages.get(0), yuyin_progressBar, yuyin_introduction, yuyin_seekbar, yuyin_play, yuyinallimages, yuyin_leftPage, yuyin_rightPage, yuyin_nextPage);
		myXFYY.Broadcast();
		xfcheck = new FunctionClass();
		xfcheck.checkXf(context, myXFYY);
		return linearlayout_zong;

	}

	/**
	 * The loop thread starts before the adapter is set. Its messages are handled on the handler's
	 * thread, so when that is the thread running this method, setSelection runs only after the
	 * adapter is in place. Calling this again replaces loopThread and ends the previous loop.
	 */
	public void initilGallery() {

		Thread imageLoopThread = new Thread(new Runnable() {

			@Override
			public void run() {

				while (loopThread == Thread.currentThread()) {
					mPosition++;
					// The loop advances the gallery one item every 2 seconds until onDestroy or a
					// later call takes it out of loopThread.
					Message myMessage = galleryHandler.obtainMessage(WHAT, mPosition, 0);
					galleryHandler.sendMessage(myMessage);
					// An interrupt is only printed; the loop goes on until loopThread changes.
					try {
						Thread.sleep(2000);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		loopThread = imageLoopThread;
		imageLoopThread.start();
		// Each name becomes one gallery item. A name that cannot be opened or decoded leaves a
		// null bitmap in that slot, which onDestroy skips.
		bitmaps = gallery_image.split(",");
		mPageView.setTotalPage(bitmaps.length);
		galleryImages = new Bitmap[bitmaps.length];
		for (int i = 0, j = galleryImages.length; i < j; i++) {
			galleryImages[i] = getImageFromAssetsFile(bitmaps[i], context);
		}
		yuyin_gallery.setAdapter(new ImageAdapter(context));
		yuyin_gallery.setOnItemSelectedListener(selectListener);
	}

	private AdapterView.OnItemSelectedListener selectListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Maps the virtual position onto the indicator; with 3 images, position 7 selects
			// indicator page 1.
			mPageView.setCurrentPage(position % bitmaps.length);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};

	/**
	 * Returns null when the asset cannot be opened, since the IOException is caught and printed,
	 * or when decodeStream cannot decode the data.
	 */
	public static Bitmap getImageFromAssetsFile(String fileName, Context context) {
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

	/**
	 * Hides the last page-limit toast so repeated presses do not queue up several messages.
	 */
	public void destroyToast() {

		if (toast != null) {

			toast.cancel();

		}

	}

	/**
	 * Shows the paused icon, image[1]; onResume below shows image[2].
	 */
	public void onPause() {
		playing = false;
		myXFYY.Pause();
		yuyin_play.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[1], "drawable", context.getPackageName())));
	}

	public void onResume() {
		playing = true;
		myXFYY.ResumePlayback();
		yuyin_play.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[2], "drawable", context.getPackageName())));
	}

	/**
	 * loopThread is cleared first, so the gallery thread stops after its current sleep. The
	 * bitmaps are then recycled and nulled, so the adapter must not draw again after this call.
	 */
	public void onDestroy() {
		loopThread = null;
		myXFYY.onDestroy();
		for (int i = 0; i < galleryImages.length; i++) {
			if (galleryImages[i] != null) {
				galleryImages[i].recycle();
				galleryImages[i] = null;
			}
		}
		System.gc();
	}

	android.view.View.OnClickListener clickListener = new android.view.View.OnClickListener() {
		public void onClick(View v) {
			// The icon is chosen from playing before playing is flipped below, so it shows the state this
			// press moves into.
			if (v == yuyin_play) {
				xfcheck.checkXf(context, myXFYY);
				if (playing) {
					yuyin_play.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[1], "drawable", context.getPackageName())));
				} else {
					yuyin_play.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[2], "drawable", context.getPackageName())));
				}
				// getState is compared with the exact strings "STOPED" and "NOSTOPED". "STOPED"
				// restarts narration from page 0 with a new player, "NOSTOPED" toggles pause and
				// resume, and any other value changes only the icon.
				String state = myXFYY.getState();
				if (state.equals("STOPED")) {
					page = 0;
					yuyin_introduction.setText(pages.get(0));
					myXFYY = new XFOnline(context, pages.get(0), yuyin_progressBar, yuyin_introduction, yuyin_seekbar, yuyin_play, image, yuyin_leftPage, yuyin_rightPage, yuyin_nextPage);
					myXFYY.Broadcast();
					reset = false;
					playing = true;
				} else if (state.equals("NOSTOPED")) {
					if (playing) {
						myXFYY.Pause();
						playing = false;
					} else if (!playing) {
						myXFYY.ResumePlayback();
						playing = true;
					}
				}
			} else if (v == yuyin_back_ten) {
				xfcheck.checkXf(context, myXFYY);
				playing = true;
				myXFYY.Rewind();
				// Checks the index on a separate thread after Rewind; at or below 0 it sets reset
				// and clears playing.
				new Thread(new Runnable() {
					public void run() {
						Message msg = new Message();
						if (myXFYY.getIndex() <= 0) {
							reset = true;
							playing = false;
							msg.arg1 = 0;
						} else {
							msg.arg1 = 1;
						}
					}
				}).start();
			} else if (v == yuyin_forward_ten) {
				xfcheck.checkXf(context, myXFYY);
				playing = true;
				myXFYY.FastForward();
				System.out.println("forward.length()-->" + myXFYY.getIndex());
				// After waiting 500 ms, an index beyond Introduction.length() sets reset and
				// clears playing.
				new Thread(new Runnable() {
					public void run() {
						Message msg = new Message();
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						if (myXFYY.getIndex() > Introduction.length()) {
							reset = true;
							playing = false;
							msg.arg1 = 0;
						} else {
							msg.arg1 = 1;
						}
					}
				}).start();
			} else if (v == yuyin_leftPage) {
				destroyToast();
				if (page > 0) {
					yuyin_scrollView.scrollTo(0, 0);
					// The old player is destroyed before the player for the new page is built, so
					// the two are not active at once.
					if (myXFYY != null) {
						myXFYY.onDestroy();
					}
					myXFYY.showProgressBar(true);
					page--;
					yuyin_introduction.setText(pages.get(page));
					myXFYY = new XFOnline(context, pages.get(page), yuyin_progressBar, yuyin_introduction, yuyin_seekbar, yuyin_play, image, yuyin_leftPage, yuyin_rightPage, yuyin_nextPage);
					// A new Handler bound to this thread's Looper, with a delay of 0, runs
					// Broadcast on a later pass of the message queue, after this click handler has
					// returned.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							myXFYY.Broadcast();
							playing = true;
						}
					}, 0);
				} else {
					toast = Toast.makeText(context, "已经是第一页了，亲！", Toast.LENGTH_SHORT);
					toast.show();
				}
			} else if (v == yuyin_rightPage || v == yuyin_nextPage) {
				destroyToast();
				// Moves forward only while page+1 is a valid index; on the last page it shows a
				// last-page toast instead.
				if (page < pages.size() - 1) {
					yuyin_scrollView.scrollTo(0, 0);
					if (myXFYY != null) {
						myXFYY.onDestroy();
					}
					myXFYY.showProgressBar(true);
					page++;

					yuyin_introduction.setText(pages.get(page));
					myXFYY = new XFOnline(context, pages.get(page), yuyin_progressBar, yuyin_introduction, yuyin_seekbar, yuyin_play, image, yuyin_leftPage, yuyin_rightPage, yuyin_nextPage);
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							myXFYY.Broadcast();
							playing = true;
						}
					}, 0);
				} else {
					Log.e("下一页", "外");
					toast = Toast.makeText(context, "已经是最后一页了，亲！", Toast.LENGTH_SHORT);
					toast.show();
				}
			}

		}
	};

	/**
	 * Advances one page, like the right-page button, but first hides the text, the page buttons
	 * and the next-page label and shows the progress bar. Broadcast is delayed by 4000 ms. Those
	 * same views are passed to the new player.
	 */
	public void fanye() {
		destroyToast();
		Log.e("下一页", "xia");
		if (page < pages.size() - 1) {
			yuyin_scrollView.scrollTo(0, 0);
			Log.e("下一页", "内");
			if (myXFYY != null) {
				myXFYY.onDestroy();
			}
			yuyin_introduction.setVisibility(View.GONE);
			yuyin_leftPage.setVisibility(View.GONE);
			yuyin_rightPage.setVisibility(View.GONE);
			yuyin_progressBar.setVisibility(View.VISIBLE);
			yuyin_nextPage.setVisibility(View.GONE);
			page++;
			yuyin_introduction.setText(pages.get(page));
			myXFYY = new XFOnline(context, pages.get(page), yuyin_progressBar, yuyin_introduction, yuyin_seekbar, yuyin_play, image, yuyin_leftPage, yuyin_rightPage, yuyin_nextPage);
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					myXFYY.Broadcast();
					playing = true;
				}
			}, 4000);
		} else {
			Log.e("下一页", "外");
			toast = Toast.makeText(context, "已经是最后一页了，亲！", Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	/**
	 * Goes back one page with the same hide-and-show steps as fanye, but calls Broadcast with no
	 * delay; on page 0 it only shows a first-page toast.
	 */
	public void qianfan() {
		destroyToast();
		Log.e("上一页", "shang");
		if (page > 0) {
			yuyin_scrollView.scrollTo(0, 0);
			if (myXFYY != null) {
				myXFYY.onDestroy();
			}
			yuyin_introduction.setVisibility(View.GONE);
			yuyin_leftPage.setVisibility(View.GONE);
			yuyin_rightPage.setVisibility(View.GONE);
			yuyin_progressBar.setVisibility(View.VISIBLE);
			yuyin_nextPage.setVisibility(View.GONE);
			page--;
			yuyin_introduction.setText(pages.get(page));
			myXFYY = new XFOnline(context, pages.get(page), yuyin_progressBar, yuyin_introduction, yuyin_seekbar, yuyin_play, image, yuyin_leftPage, yuyin_rightPage, yuyin_nextPage);
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					myXFYY.Broadcast();
					playing = true;
				}
			}, 0);
		} else {
			toast = Toast.makeText(context, "已经是第一页了，亲！", Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	/**
	 * getCount reports Integer.MAX_VALUE so the gallery can keep scrolling, and each method maps a
	 * position onto galleryImages with a modulo; that array has at least one slot because split
	 * returns at least one name.
	 */
	public class ImageAdapter extends BaseAdapter {
		private Context mContext;
		int imageId;

		public ImageAdapter(Context c) {
			this.mContext = c;
			// The TypedArray must be recycled after reading. The id falls back to 0 when the
			// attribute is not set.
			TypedArray typedArray = context.obtainStyledAttributes(R.styleable.Gallery1);
			imageId = typedArray.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 0);
			typedArray.recycle();
		}

		@Override
		public int getCount() {
			return Integer.MAX_VALUE;
		}

		@Override
		public Object getItem(int position) {
			return position % galleryImages.length;
		}

		@Override
		public long getItemId(int position) {
			return position % galleryImages.length;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// convertView is ignored and a new ImageView is created on every call. Its size is the
			// display width by half that width, for example 1080 by 540, and the cast requires
			// context to be an Activity.
			ImageView imageView = new ImageView(mContext);
			imageView.setImageBitmap(galleryImages[position % galleryImages.length]);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(new Gallery.LayoutParams(((Activity) context).getWindowManager().getDefaultDisplay().getWidth(), ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / 2));
			return imageView;
		}
	}

	/**
	 * Forwards the given instance to the player that is current at the time of the call.
	 */
	public void setData(SpotIntroduce_online_bms spot) {
		myXFYY.setData(spot);

	}
}
