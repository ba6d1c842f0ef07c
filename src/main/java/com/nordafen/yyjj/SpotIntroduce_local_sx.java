/*
 * Builds one spot's detail page and runs its voice playback and image gallery. The page shows
 * address, phone, dishes, price, an introduction and up to three comments, taken from a string map
 * and from arrays of color and drawable resource names. The constructor only stores data.
 * initStyle must run before onClick, onPause, onResume, onDestroy or showComment, because it
 * inflates the views and creates the XFLocal player. A background loop thread advances a
 * three-image gallery through a Handler. The playing flag is shared between onClick, onResume and
 * short-lived worker threads, and decides whether the play button pauses or resumes.
 */
package com.nordafen.yyjj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nordafen.yyjj.media.XFLocal;
import com.nordafen.yyjj.model.CommentList;
import com.nordafen.yyjj.model.FunctionClass;
import com.nordafen.yyjj.model.PageIndicatorView;
import com.nordafen.yyjj.model.SubmitComment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

public class SpotIntroduce_local_sx implements View.OnClickListener{
	/**
	 * Keys read from this map are imagesURL, Introduction, Address, TEl, Dishes, Per, type, Star
	 * and Name; type, Introduction and imagesURL must be present or later calls fail with a
	 * NullPointerException.
	 */
	private Map<String, String> spotData;
	/**
	 * Color resource names looked up by name; index 1 colors the section backgrounds and index 2
	 * colors the main layout.
	 */
	private String[] color;
	private TextView yuyin_address_shang;
	private TextView yuyin_tel_shang;
	private TextView yuyin_cai_shang;
	private TextView yuyin_jia_shang;
	private TextView yuyin_content_shang;
	private TextView yuyin_date1;
	private TextView yuyin_content1;
	private TextView yuyin_date2;
	private TextView yuyin_content2;
	private TextView yuyin_date3;
	private TextView yuyin_content3;


	private RatingBar yuyin_star1;
	private RatingBar yuyin_star2;
	private RatingBar yuyin_star3;
	private RatingBar yuyin_star_ping;
	private RatingBar yuyin_star_shang;
	private EditText yuyin_content_ping;
	private ImageView yuyin_divider_tel;
	private ImageView yuyin_divider1;
	private ImageView yuyin_divider2;
	private ImageView yuyin_divider3;
	private ImageView yuyin_divider4;
	private ImageView yuyin_divider5;
	private ImageView yuyin_divider_dash1;
	private ImageView yuyin_divider_dash2;
	private ImageView yuyin_divider_dash3;
	private ImageView yuyin_divider_dash4;
	private ImageView yuyin_divider_dash5;
	private ProgressBar yuyin_progressBar;
	private RelativeLayout yuyin_relativelayout_tel;
	private LinearLayout yuyin_linearlayout_cai;
	private TextView yuyin_infomation;
	private LinearLayout yuyin_linearlayout_mediaplay;
	private LinearLayout yuyin_linearlayout_pingjia;
	private LinearLayout yuyin_linearlayout_pingjia_edit;
	private LinearLayout yuyin_linearlayout_main;
	private ImageView yuyin_phone;
	private ImageView yuyin_clickmore;
	private ImageView yuyin_back_ten;
	private ImageView yuyin_play;
	private Gallery yunyin_gallery;
	
	private ImageView yuyin_forward_ten;
	private ImageView yuyin_submit_ping;

	private SeekBar yuyin_seekbar;
	private LayoutInflater inflate;
	private XFLocal myXFYY;

	private String gallery_image;
	private Resources resources;
	
	private Bitmap[] galleryImages;

	public Context context;
	private String Introduction;
	
	private AdapterView.OnItemSelectedListener selectListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			// The gallery reports endless positions, so the remainder maps them onto the three
			// indicator pages; for example, position 7 selects page 1.
			mPageView.setCurrentPage(position % 3);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	};
	
	private PageIndicatorView mPageView;
	/**
	 * Gallery position sent to the Handler; it starts at 0 and only the loop thread increments it,
	 * once per tick.
	 */
	private int mPosition;
	/**
	 * Volatile so the loop thread sees the null written by onDestroy, or a replacement thread, and
	 * leaves its while loop.
	 */
	private volatile Thread loopThread;
	/**
	 * Tags the messages the gallery loop thread sends to galleryHandler.
	 */
	private final int WHAT = 100;

	/**
	 * True while playback is treated as running; initStyle, onResume, the STOPED restart and the
	 * seek buttons set it, and pausing or a seek worker reaching an end clears it.
	 */
	private boolean playing = true;
	private View view;
	/**
	 * Drawable names for the player buttons: index 0 back, 2 the play-button icon while playing, 1
	 * the play-button icon after a pause, 3 forward.
	 */
	private String[] image_play;
	/**
	 * Drawable names: index 0 solid dividers, 1 dashed dividers, 2 phone divider, 3 phone icon, 4
	 * submit button, 5 more-comments button.
	 */
	private String[] image;
	private String[] pingjia_color;
	private String[] pingjia_image;
	private FunctionClass xfcheck;

	/**
	 * Only stores its inputs and reads resources; no view exists until initStyle calls initView.
	 */
	public SpotIntroduce_local_sx(Context context, Map<String, String> map, String[] color, String[] image) {
		this.context = context;
		this.inflate = LayoutInflater.from(context);
		mPosition = 0;
		this.gallery_image = map.get("imagesURL");
		this.Introduction = map.get("Introduction");
		this.color = color;
		this.resources = context.getResources();
		this.spotData = map;
		this.image = image;
		// 检查科大讯飞环境
		xfcheck  = new FunctionClass();
		// The same check runs again on every play press in onClick.
		xfcheck.checkXf(context, null);
	}

	/**
	 * pingjia must hold at least two arrays, where row 0 gives colors and row 1 gives images that
	 * are forwarded to the comment list screen. Each name in color, image and image_play must
	 * match an existing resource, otherwise the lookup returns 0 and getColor or getDrawable
	 * throws Resources.NotFoundException.
	 */
	public View initStyle(String[] image_play,String[][] pingjia,ArrayList<Map<String, String>> pingjiaData) {
		// initView must come first because initilGallery and every setter below use the fields it
		// assigns.
		initView();
		initilGallery();
		onlistener();
		this.image_play = image_play;
		this.pingjia_color = pingjia[0];
		this.pingjia_image = pingjia[1];
		this.pingjiaData = pingjiaData;
		yuyin_linearlayout_mediaplay.setBackgroundColor(resources.getColor(resources.
			getIdentifier(color[1], "color", context.getPackageName())));
		yuyin_relativelayout_tel.setBackgroundColor(resources.getColor(resources.
			getIdentifier(color[1], "color", context.getPackageName())));
		yuyin_linearlayout_cai.setBackgroundColor(resources.getColor(resources.
			getIdentifier(color[1], "color", context.getPackageName())));
		
		yuyin_linearlayout_pingjia.setBackgroundColor(resources.getColor(resources.
			getIdentifier(color[1], "color", context.getPackageName())));
		yuyin_linearlayout_main.setBackgroundColor(resources.getColor(resources.
			getIdentifier(color[2], "color", context.getPackageName())));
		yuyin_linearlayout_pingjia_edit.setBackgroundColor(resources.getColor(resources.
			getIdentifier(color[1], "color", context.getPackageName())));


		yuyin_address_shang.setText("地址："+spotData.get("Address"));
		String tel = spotData.get("TEl");
		yuyin_tel_shang.setText("电话："+tel);
		yuyin_cai_shang.setText("推荐菜品："+spotData.get("Dishes"));
		yuyin_jia_shang.setText("人均消费："+spotData.get("Per"));
		yuyin_infomation.setText(spotData.get("type"));
		// Turns each literal backslash-n sequence into a real line break and indents every
		// paragraph with two full-width spaces; for example, the text A\nB becomes two indented
		// lines, A and B.
		yuyin_content_shang.setText("　　" + Introduction.replace("\\n","\n　　"));
		int count = pingjiaData.size();
		// Only the first three comments are shown; with an empty list every row keeps its layout
		// defaults. Star values must be integer strings, or parseInt throws NumberFormatException.
		if(count>=3){
			yuyin_date1.setText(pingjiaData.get(0).get("PublishDate"));
			yuyin_date2.setText(pingjiaData.get(1).get("PublishDate"));
			yuyin_date3.setText(pingjiaData.get(2).get("PublishDate"));
			yuyin_content1.setText(pingjiaData.get(0).get("Content"));
			yuyin_content2.setText(pingjiaData.get(1).get("Content"));
			yuyin_content3.setText(pingjiaData.get(2).get("Content"));
			yuyin_star1.setRating(Integer.parseInt(pingjiaData.get(0).get("Star")));
			yuyin_star2.setRating(Integer.parseInt(pingjiaData.get(1).get("Star")));
			yuyin_star3.setRating(Integer.parseInt(pingjiaData.get(2).get("Star")));
		}else if(count == 2){
			yuyin_date1.setText(pingjiaData.get(0).get("PublishDate"));
			yuyin_date2.setText(pingjiaData.get(1).get("PublishDate"));
			yuyin_content1.setText(pingjiaData.get(0).get("Content"));
			yuyin_content2.setText(pingjiaData.get(1).get("Content"));
			yuyin_star1.setRating(Integer.parseInt(pingjiaData.get(0).get("Star")));
			yuyin_star2.setRating(Integer.parseInt(pingjiaData.get(1).get("Star")));
			yuyin_star3.setVisibility(View.GONE);
			yuyin_divider_dash5.setVisibility(View.GONE);
		}else if(count == 1){
			yuyin_date1.setText(pingjiaData.get(0).get("PublishDate"));
			yuyin_content1.setText(pingjiaData.get(0).get("Content"));
			yuyin_star1.setRating(Integer.parseInt(pingjiaData.get(0).get("Star")));
			yuyin_star2.setVisibility(View.GONE);
			yuyin_divider_dash4.setVisibility(View.GONE);
			yuyin_star3.setVisibility(View.GONE);
			yuyin_divider_dash5.setVisibility(View.GONE);
		}
		yuyin_star_shang.setRating(Integer.parseInt(spotData.get("Star")));
		
		
		yuyin_divider_tel.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[2], "drawable", context.getPackageName())));
		yuyin_phone.setImageDrawable(resources.getDrawable(resources.
			getIdentifier(image[3], "drawable", context.getPackageName())));

		yuyin_divider1.setImageDrawable(resources.getDrawable(resources.
			getIdentifier(image[0], "drawable", context.getPackageName())));
		yuyin_divider2.setImageDrawable(resources.getDrawable(resources.
			getIdentifier(image[0], "drawable", context.getPackageName())));
		yuyin_divider3.setImageDrawable(resources.getDrawable(resources.
			getIdentifier(image[0], "drawable", context.getPackageName())));
		yuyin_divider4.setImageDrawable(resources.getDrawable(resources.
			getIdentifier(image[0], "drawable", context.getPackageName())));
		yuyin_divider5.setImageDrawable(resources.getDrawable(resources.
			getIdentifier(image[0], "drawable", context.getPackageName())));

		yuyin_divider_dash1.setImageDrawable(resources.getDrawable(resources.
			getIdentifier(image[1], "drawable", context.getPackageName())));
		yuyin_divider_dash2.setImageDrawable(resources.getDrawable(resources.
			getIdentifier(image[1], "drawable", context.getPackageName())));
		yuyin_divider_dash3.setImageDrawable(resources.getDrawable(resources.
			getIdentifier(image[1], "drawable", context.getPackageName())));
		yuyin_divider_dash4.setImageDrawable(resources.getDrawable(resources.
			getIdentifier(image[1], "drawable", context.getPackageName())));
		yuyin_divider_dash5.setImageDrawable(resources.getDrawable(resources.
			getIdentifier(image[1], "drawable", context.getPackageName())));
		yuyin_clickmore.setImageDrawable(resources.getDrawable(resources.
			getIdentifier(image[5], "drawable", context.getPackageName())));
		
		yuyin_back_ten.setImageDrawable(resources.getDrawable(resources.
			getIdentifier(image_play[0], "drawable", context.getPackageName())));
		yuyin_play.setImageDrawable(resources.getDrawable(resources.
			getIdentifier(image_play[2], "drawable", context.getPackageName())));
		yuyin_forward_ten.setImageDrawable(resources.getDrawable(resources.
			getIdentifier(image_play[3], "drawable", context.getPackageName())));

		yuyin_content_ping.setHint("您的评价对其他吃货是很重要的参考！");
		yuyin_submit_ping.setImageDrawable(resources.getDrawable(resources.
			getIdentifier(image[4], "drawable", context.getPackageName())));

		yuyin_progressBar.setVisibility(View.GONE);
		yuyin_content_shang.setVisibility(View.VISIBLE);
		
		// The spoken text drops the escape sequences entirely, while the displayed text turns them
		// into line breaks.
		String xfString = Introduction.replace("\\n", "");
		// Playback starts as soon as the page is built, so playing is set true to match and the
		// play icon uses image_play[2].
		myXFYY = new XFLocal(context, xfString , yuyin_content_shang, yuyin_seekbar, yuyin_play, image_play);
		myXFYY.Broadcast();
		playing = true;
		// Returns the main layout from the inflated tree rather than the inflated root itself.
		return yuyin_linearlayout_main;
	}
	
	/**
	 * All six buttons share this class as their click listener, and onClick tells them apart by
	 * comparing view identity.
	 */
	private void onlistener() {
		yuyin_phone.setOnClickListener(this);
		yuyin_clickmore.setOnClickListener(this);
		yuyin_submit_ping.setOnClickListener(this);
		yuyin_forward_ten.setOnClickListener(this);
		yuyin_back_ten.setOnClickListener(this);
		yuyin_play.setOnClickListener(this);
		
		
	}

	public void initView() {
		// Inflated without a parent, so the tree is not attached anywhere until the caller adds
		// what initStyle returns.
		view = inflate.inflate(R.layout.yyjj_sx, null);
		yuyin_seekbar = (SeekBar) view.findViewById(R.id.yuyin_seekbar);
		yunyin_gallery = (Gallery) view.findViewById(R.id.yunyin_gallery);
		mPageView = (PageIndicatorView) view.findViewById(R.id.gallay_view);
		yuyin_address_shang = (TextView) view
				.findViewById(R.id.yuyin_address_shang);
		yuyin_tel_shang = (TextView) view.findViewById(R.id.yuyin_tel_shang);
		yuyin_cai_shang = (TextView) view.findViewById(R.id.yuyin_cai_shang);
		yuyin_jia_shang = (TextView) view.findViewById(R.id.yuyin_jia_shang);
		yuyin_infomation = (TextView) view.findViewById(R.id.yuyin_infomation);
		// Hides one section when the type value equals a fixed literal; a missing type throws
		// here, before any other view is bound.
		if(spotData.get("type").equals("菜品信息")){
			view.findViewById(R.id.yuyin_cai_linearlayout).setVisibility(View.GONE);
		}
		yuyin_content_shang = (TextView) view.findViewById(R.id.yuyin_content_shang);

		yuyin_date1 = (TextView) view.findViewById(R.id.yuyin_date1);
		yuyin_content1 = (TextView) view.findViewById(R.id.yuyin_content1);

		yuyin_date2 = (TextView) view.findViewById(R.id.yuyin_date2);
		yuyin_content2 = (TextView) view.findViewById(R.id.yuyin_content2);

		yuyin_date3 = (TextView) view.findViewById(R.id.yuyin_date3);
		yuyin_content3 = (TextView) view.findViewById(R.id.yuyin_content3);

		yuyin_star1 = (RatingBar) view.findViewById(R.id.yuyin_star1);
		yuyin_star2 = (RatingBar) view.findViewById(R.id.yuyin_star2);
		yuyin_star3 = (RatingBar) view.findViewById(R.id.yuyin_star3);
		yuyin_star_ping = (RatingBar) view.findViewById(R.id.yuyin_star_ping);
		yuyin_star_shang = (RatingBar) view.findViewById(R.id.yuyin_star_shang);
		yuyin_clickmore = (ImageView) view.findViewById(R.id.yuyin_clickmore);
		yuyin_divider_tel = (ImageView) view.findViewById(R.id.yuyin_divider_tel);
		yuyin_phone = (ImageView) view.findViewById(R.id.yuyin_phone);
		yuyin_submit_ping = (ImageView) view.findViewById(R.id.yuyin_submit_ping);

		yuyin_divider1 = (ImageView) view.findViewById(R.id.yuyin_divider1);
		yuyin_divider2 = (ImageView) view.findViewById(R.id.yuyin_divider2);
		yuyin_divider3 = (ImageView) view.findViewById(R.id.yuyin_divider3);
		yuyin_divider4 = (ImageView) view.findViewById(R.id.yuyin_divider4);
		yuyin_divider5 = (ImageView) view.findViewById(R.id.yuyin_divider5);

		yuyin_divider_dash1 = (ImageView) view
				.findViewById(R.id.yuyin_divider_dash1);
		yuyin_divider_dash2 = (ImageView) view
				.findViewById(R.id.yuyin_divider_dash2);
		yuyin_divider_dash3 = (ImageView) view
				.findViewById(R.id.yuyin_divider_dash3);
		yuyin_divider_dash4 = (ImageView) view
				.findViewById(R.id.yuyin_divider_dash4);
		yuyin_divider_dash5 = (ImageView) view
				.findViewById(R.id.yuyin_divider_dash5);
		yuyin_content_ping = (EditText) view.findViewById(R.id.yuyin_content_ping);
		yuyin_relativelayout_tel = (RelativeLayout) view.findViewById(R.id.yuyin_relativelayout_tel);
		yuyin_linearlayout_cai = (LinearLayout) view.findViewById(R.id.yuyin_linearlayout_cai);
		yuyin_linearlayout_mediaplay = (LinearLayout) view.findViewById(R.id.yuyin_linearlayout_mediaplay);
		yuyin_linearlayout_pingjia = (LinearLayout) view.findViewById(R.id.yuyin_linearlayout_pingjia);
		yuyin_linearlayout_pingjia_edit = (LinearLayout) view.findViewById(R.id.yuyin_linearlayout_pingjia_edit);
		yuyin_linearlayout_main  = (LinearLayout) view.findViewById(R.id.yuyin_linearlayout_main);
		yuyin_content_shang = (TextView) view.findViewById(R.id.yuyin_content_shang);
		yuyin_progressBar = (ProgressBar) view.findViewById(R.id.yuyin_progressBar);

		yuyin_back_ten = (ImageView) view.findViewById(R.id.yuyin_back_ten);
		yuyin_play = (ImageView) view.findViewById(R.id.yuyin_play);
		yuyin_forward_ten = (ImageView) view.findViewById(R.id.yuyin_forward_ten);
	}

	// 处理ListGallery消息的handle
	Handler galleryHandler = new Handler() {
		// The Handler is created when the object is constructed, so this method runs on that
		// thread's looper and is the only place the gallery selection is changed.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT:
				// arg1 carries the ever-growing mPosition, which the endless adapter maps back
				// onto the three images.
				yunyin_gallery.setSelection(msg.arg1);
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * The loop thread advances the gallery by one every 2 seconds until onDestroy or a later call
	 * takes it out of loopThread, posting through galleryHandler instead of touching the view
	 * directly.
	 */
	public void initilGallery() {
		Thread imageLoopThread = new Thread(new Runnable() {
			@Override
			public void run() {
				// An exception during the sleep is caught and printed, and the loop carries on; it
				// ends only when loopThread no longer points at this thread.
				while (loopThread == Thread.currentThread()) {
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
		// loopThread is assigned before start, so the thread's first check already matches.
		loopThread = imageLoopThread;
		imageLoopThread.start();

		mPageView.setTotalPage(3);
		// imagesURL must list at least three comma-separated asset paths, or the loop throws
		// ArrayIndexOutOfBoundsException; for example, with a.jpg,b.jpg,c.jpg,d.jpg only the first
		// three are loaded.
		String[] bitmaps = gallery_image.split(",");
		galleryImages = new Bitmap[3];
		for (int i = 0; i < galleryImages.length; i++) {
			System.out.println("bitmaps[i]-->>"+bitmaps[i]);
			// A missing or unreadable asset leaves a null entry, which the adapter then shows as
			// an empty image.
			galleryImages[i] = getImageFromAssetsFile(bitmaps[i], context);
		}

		yunyin_gallery.setAdapter(new ImageAdapter(context));
		yunyin_gallery.setOnItemSelectedListener(selectListener);

		yuyin_progressBar.setVisibility(View.GONE);
		yuyin_content_shang.setVisibility(View.VISIBLE);
	}

	// 从assets 文件夹中获取文件
	public static Bitmap getImageFromAssetsFile(String fileName,  Context context) {
		// Returns null if opening the asset throws IOException, or if BitmapFactory cannot decode
		// the stream.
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
	 * Reports Integer.MAX_VALUE items so the gallery appears endless; every position wraps onto
	 * the three bitmaps. For example, position 4 shows galleryImages[1].
	 */
	public class ImageAdapter extends BaseAdapter {
		int imageId;
		private Context mContext;

		/**
		 * Reads the galleryItemBackground resource id from the theme and recycles the TypedArray
		 * right away, as its contract requires.
		 */
		public ImageAdapter(Context c) {
			mContext = c;
			TypedArray appearance = context
					.obtainStyledAttributes(R.styleable.Gallery1);
			imageId = appearance.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 0);
			appearance.recycle();
		}

		public int getCount() {
			return Integer.MAX_VALUE;
		}

		public Object getItem(int position) {
			return position % galleryImages.length;
		}

		public long getItemId(int position) {
			return position % galleryImages.length;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = new ImageView(mContext);
			imageView.setImageBitmap(galleryImages[position % galleryImages.length]);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// Each item is as wide as the screen and half as tall; on a 1080-pixel-wide display
			// that is 1080 by 540. The context must be an Activity for this cast.
			imageView.setLayoutParams(new Gallery.LayoutParams(((Activity) context)
					.getWindowManager().getDefaultDisplay().getWidth(),
					((Activity) context).getWindowManager().getDefaultDisplay()
							.getWidth() / 2));
			return imageView;
		}
	}

	public void onPause() {
		// Assumes initStyle has already created the player.
		myXFYY.Pause();
	}
	public void onResume() {
		// Resuming forces the play icon and the flag back to the playing state, whatever they were
		// before the pause.
		playing = true;
		myXFYY.ResumePlayback();
		yuyin_play.setImageDrawable(resources.getDrawable(resources.
			getIdentifier(image_play[2], "drawable", context.getPackageName())));
	}
	public void onDestroy(){
		// Clearing loopThread stops the gallery loop after its current sleep. The bitmaps are then
		// recycled and set to null, so the gallery must not draw again after this call.
		loopThread = null;
		myXFYY.onDestroy();
		for (int i = 0; i < galleryImages.length; i++) {
			if (galleryImages[i] != null) {
				galleryImages[i].recycle();
				galleryImages[i] = null;
				System.gc();
			}
		}
		System.gc();
	}

	/**
	 * Set by a seek worker when playback passes either end; a STOPED restart on the play button
	 * clears it.
	 */
	boolean reset = false;
	@Override
	public void onClick(View v) {
		if(v == yuyin_phone){
			
			String tel = spotData.get("TEl");
			// ACTION_CALL dials directly rather than opening the dialer, so the app needs the
			// CALL_PHONE permission, and on newer platforms it must be granted at runtime.
			Intent phoneIntent = new Intent( Intent.ACTION_CALL, Uri.parse( "tel:" + tel ) );
			context.startActivity(phoneIntent);
		}else if(v == yuyin_submit_ping){
			// The float rating is truncated, so 3.5 stars is submitted as 3.
			int star = (int) yuyin_star_ping.getRating();
			String comment = yuyin_content_ping.getText().toString();
			if(comment=="" || comment.length() == 0){
				Toast.makeText(context, "亲，写了评论再提交吧", Toast.LENGTH_SHORT).show();
			}else{
				((SubmitComment) context).updataComment(star,comment);
				Toast.makeText(context, "评价成功！", Toast.LENGTH_SHORT).show();
				yuyin_content_ping.setText("");
			}
		}else if(v == yuyin_play){
			// 判断是否有科大讯飞环境
			xfcheck.checkXf(context, null);
			
			// 修改暂停、播放图标
			if (playing) {
				// The icon is swapped before the player state is read: image_play[1] is shown
				// while playing is true, and image_play[2] otherwise.
				yuyin_play.setImageDrawable(resources.getDrawable(resources.
					getIdentifier(image_play[1], "drawable", context.getPackageName())));
			} else {
				yuyin_play.setImageDrawable(resources.getDrawable(resources.
					getIdentifier(image_play[2], "drawable", context.getPackageName())));
			}
			// STOPED rebuilds the player and starts over from the beginning. NOSTOPED toggles
			// between pause and resume based on playing. Any other state only changes the icon.
			String state = myXFYY.getState();
			if (state.equals("STOPED")) {
				String xfString = Introduction.replace("\\n", "");
				myXFYY = new XFLocal(context, xfString , yuyin_content_shang, yuyin_seekbar, yuyin_play, image_play);
				myXFYY.Broadcast();
				reset = false;
				playing = true;
			} else if (state.equals("NOSTOPED")) {
				if (playing) {
					myXFYY.Pause();
					playing = false;
				} else  if(!playing){
					myXFYY.ResumePlayback();
					playing = true;
				}
			}
			
		}else if(v == yuyin_back_ten){
			// playing is set true before the seek, and after 500 ms a worker checks whether the
			// index reached the start; if so, it marks playback reset and no longer playing.
			playing = true;
			myXFYY.Rewind();
			new Thread(new Runnable(){
				@Override
				public void run() {
					Message msg = new Message();
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
					}
					
					// getIndex is read 500 ms after Rewind so the player has time to move; an
					// index of 0 or below counts as the start.
					if (myXFYY.getIndex() <= 0) {
						reset = true;
						playing = false;
						msg.arg1 = 0;
					} else {
						msg.arg1 = 1;
					}
				}
			}).start();
		}else if(v == yuyin_forward_ten){
			// Mirrors the rewind branch: after 500 ms, an index past the introduction's length
			// marks playback reset and no longer playing.
			playing = true;
			myXFYY.FastForward();
			new Thread(new Runnable() {
				@Override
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
		}else if(v == yuyin_clickmore){
			// The screen receives both pingjia arrays, the current comment list and the spot's
			// Name as its title. A separate CommentList instance also receives the list through
			// setData before the activity starts.
			Intent intent = new Intent(context ,CommentList.class);
			intent.putExtra("image", pingjia_image);
			intent.putExtra("color", pingjia_color);
			intent.putExtra("name", pingjiaData);
			intent.putExtra("title", spotData.get("Name"));
			CommentList commentList = new CommentList();
			commentList.setData(context, pingjiaData);
			context.startActivity(intent);
		}
	}
	// 修改评论
	public ArrayList<Map<String, String>> pingjiaData = new ArrayList<Map<String,String>>();
	/**
	 * Replaces the list that the "more" button later passes to CommentList. Each branch shows its
	 * rows again and clears or hides the rest, because an earlier list may have hidden or filled
	 * them. An empty list leaves the previous rows unchanged.
	 */
	public void showComment(ArrayList<Map<String, String>> pingjiaData) {
		this.pingjiaData = null;
		this.pingjiaData = pingjiaData;
		int count = pingjiaData.size();
		// For example, after a one-comment call has hidden rows two and three, a later
		// three-comment call fills them in and makes them visible again.
		if(count>=3){
			yuyin_date1.setText(pingjiaData.get(0).get("PublishDate"));
			yuyin_date2.setText(pingjiaData.get(1).get("PublishDate"));
			yuyin_date3.setText(pingjiaData.get(2).get("PublishDate"));
			yuyin_content1.setText(pingjiaData.get(0).get("Content"));
			yuyin_content2.setText(pingjiaData.get(1).get("Content"));
			yuyin_content3.setText(pingjiaData.get(2).get("Content"));
			yuyin_star1.setRating(Integer.parseInt(pingjiaData.get(0).get("Star")));
			yuyin_star2.setRating(Integer.parseInt(pingjiaData.get(1).get("Star")));
			yuyin_star3.setRating(Integer.parseInt(pingjiaData.get(2).get("Star")));
			yuyin_star3.setVisibility(View.VISIBLE);
			yuyin_star2.setVisibility(View.VISIBLE);
			yuyin_star1.setVisibility(View.VISIBLE);
			yuyin_divider_dash4.setVisibility(View.VISIBLE);
			yuyin_divider_dash5.setVisibility(View.VISIBLE);
		}else if(count == 2){
			yuyin_date1.setText(pingjiaData.get(0).get("PublishDate"));
			yuyin_date2.setText(pingjiaData.get(1).get("PublishDate"));
			// The unused third row is emptied as well as hidden, so text from an earlier longer
			// list does not reappear when rows are shown again later.
			yuyin_date3.setText("");
			yuyin_content1.setText(pingjiaData.get(0).get("Content"));
			yuyin_content2.setText(pingjiaData.get(1).get("Content"));
			yuyin_content3.setText("");
			yuyin_star1.setRating(Integer.parseInt(pingjiaData.get(0).get("Star")));
			yuyin_star2.setRating(Integer.parseInt(pingjiaData.get(1).get("Star")));
			yuyin_star2.setVisibility(View.VISIBLE);
			yuyin_divider_dash4.setVisibility(View.VISIBLE);
			yuyin_star3.setVisibility(View.GONE);
			yuyin_divider_dash5.setVisibility(View.GONE);
		}else if(count == 1){
			yuyin_date1.setText(pingjiaData.get(0).get("PublishDate"));
			yuyin_date2.setText("");
			yuyin_date3.setText("");
			yuyin_content1.setText(pingjiaData.get(0).get("Content"));
			yuyin_content2.setText("");
			yuyin_content3.setText("");
			yuyin_star1.setRating(Integer.parseInt(pingjiaData.get(0).get("Star")));
			yuyin_star2.setVisibility(View.GONE);
			yuyin_divider_dash4.setVisibility(View.GONE);
			yuyin_star3.setVisibility(View.GONE);
			yuyin_divider_dash5.setVisibility(View.GONE);
		}
	}

}
