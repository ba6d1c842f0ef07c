/*
 * Builds a detail view for one venue from a map of string fields, then reads the venue's
 * introduction aloud one page at a time through an XFOnline player. The constructor only splits
 * the text into pages. initStyle must be called next: it inflates the layout, starts the gallery
 * loop thread, styles views by resource names taken from the color and image arrays, fills up to
 * three comments and starts speech on the first page. The static page index is shared by the page
 * buttons, fanye, qianfan and the replay after a stop. Each page turn destroys the current
 * XFOnline and builds a new one for the new page. onPause, onResume and onDestroy forward to the
 * player, and onDestroy also stops the gallery loop and recycles its bitmaps.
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
import android.util.Log;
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

import com.nordafen.yyjj.media.XFOnline;
import com.nordafen.yyjj.model.CommentList;
import com.nordafen.yyjj.model.FunctionClass;
import com.nordafen.yyjj.model.PageIndicatorView;
import com.nordafen.yyjj.model.SubmitComment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpotIntroduce_online_sx implements View.OnClickListener {
	/**
	 * The Introduction split on newline characters. It is read only while the constructor builds
	 * pages.
	 */
	private String[] paragraphs;

	private Resources resources;
	private Map<String, String> spotData;
	private String[] image;
	private String[] color;
	private ProgressBar yuyin_progressBar;
	private XFOnline myXFYY;
	private String Introduction;
	private ImageView yuyin_divider1;
	private ImageView yuyin_divider2;
	private ImageView yuyin_divider3;
	private ImageView yuyin_divider4;
	private ImageView yuyin_divider5;
	private ImageView yuyin_clickmore;
	private ImageView yuyin_divider_dash1;
	private ImageView yuyin_divider_dash2;
	private ImageView yuyin_divider_dash3;
	private ImageView yuyin_divider_dash4;
	private ImageView yuyin_divider_dash5;
	private ImageView yuyin_phone;
	private ImageView yuyin_submit_ping;
	private TextView yuyin_content1;
	private TextView yuyin_content2;
	private TextView yuyin_content3;

	private RelativeLayout yuyin_relativelayout_tel;
	private LinearLayout yuyin_linearlayout_cai;
	private LinearLayout yuyin_linearlayout_mediaplay;
	private LinearLayout yuyin_linearlayout_pingjia;
	private LinearLayout yuyin_linearlayout_pingjia_edit;
	private LinearLayout yuyin_linearlayout_main;

	private RatingBar yuyin_star_shang;
	private RatingBar yuyin_star1;
	private RatingBar yuyin_star2;
	private RatingBar yuyin_star3;
	private RatingBar yuyin_star_ping;
	private ImageView yuyin_divider_tel;

	private TextView yuyin_address_shang;
	private TextView yuyin_tel_shang;
	private TextView yuyin_cai_shang;
	private TextView yuyin_jia_shang;
	private TextView yuyin_infomation;
	private TextView yuyin_content_shang;
	private TextView yuyin_date1;
	private TextView yuyin_date2;
	private TextView yuyin_date3;

	private ImageView yuyin_leftPage;
	private TextView yuyin_nextPage;
	private ImageView yuyin_rightPage;

	private EditText yuyin_content_ping;

	private ImageView yuyin_back_ten;
	private ImageView yuyin_play;
	private ImageView yuyin_forward_ten;
	/**
	 * Message code that the gallery worker sends and galleryHandler matches.
	 */
	private final int WHAT = 100;
	/**
	 * Tracks whether speech is meant to be running. The play button picks its icon from this flag
	 * before toggling it, and every Broadcast, ResumePlayback, rewind or forward sets it to true.
	 */
	private boolean playing = true;
	boolean reset = false;
	private String[] image_play;

	private View view;
	private String gallery_image;

	private Gallery yunyin_gallery;
	private String[] pingjia_color;
	public Context context;
	private int mPosition;
	/**
	 * The gallery worker keeps looping only while this field still refers to it. It is volatile so
	 * the worker sees the null written by onDestroy.
	 */
	private volatile Thread loopThread;
	private String[] pingjia_image;
	private PageIndicatorView mPageView;
	/**
	 * Index into pages of the page being shown and read. It is static, so all instances share it,
	 * and the constructor resets it to 0.
	 */
	public static int page = 0;
	/**
	 * Set to pages.size() by the constructor. Because it is static, the last instance constructed
	 * decides its value.
	 */
	public static int pageCount = 0;
	/**
	 * The paged introduction. Every entry starts with a full-width indent, and paragraphs inside a
	 * page are joined by a newline.
	 */
	private List<String> pages = new ArrayList<String>();

	/**
	 * Three bitmaps decoded from assets by initilGallery. An entry is null when its asset could
	 * not be opened or decoded.
	 */
	private Bitmap[] galleryImages;
	private Toast toast;
	private FunctionClass xfcheck;

	private SeekBar yuyin_seekbar;

	public static boolean flag = false;
	/**
	 * @param context
	 *            上下文
	 * @param spotData
	 *            景点信息内容
	 * @param color
	 *            景点颜色数据
	 * @param image
	 *            图片
	 */
	public SpotIntroduce_online_sx(Context context, Map<String, String> spotData, String[] color, String[] image) {
		// spotData must hold "Introduction"; without it the split below throws a
		// NullPointerException.
		this.context = context;
		inflate = LayoutInflater.from(context);
		mPosition = 0;
		page = 0;
		// A comma-separated list of asset file names. initilGallery reads the first three of them.
		gallery_image = spotData.get("imagesURL");
		Introduction = spotData.get("Introduction");
		mp3 = spotData.get("Mp3");
		this.color = color;
		resources = context.getResources();
		this.spotData = spotData;
		this.image = image;
		// An empty line in the text becomes an empty paragraph that still gets its indent.
		// Trailing empty strings are dropped by split.
		paragraphs = Introduction.split("\n");

		 // Packs paragraphs into pages. j always indexes the last page in pages. Each
		 // paragraph gets a two-character full-width indent, and a paragraph joins the current
		 // page while the page length plus the raw paragraph length stays under 500. Example: a
		 // 300-char page and a 150-char paragraph give 450, so they merge into a page of 300 + 1 +
		 // 2 + 150 = 453 chars. A paragraph of 500 chars or more always starts its own page and is
		 // never cut.
		 int j = 0;
		 for(int i=0;i<paragraphs.length;i++){
			 if(pages.isEmpty()){
				 pages.add("　　"+paragraphs[i]);
				 
			 }else if((pages.get(j).length()+paragraphs[i].length()<500)){
				 pages.set(j,pages.get(j)+"\n"+"　　"+paragraphs[i]);
				
			 }else if (pages.get(j).length()+paragraphs[i].length()>=500){
				 j++;
				 pages.add("　　"+paragraphs[i]);
			 }
		 }
		
		 // The number of pages can be 1 even for a short text. It is never 0, because split always
		 // returns at least one element.
		 pageCount = pages.size();
	}
	/**
	 * @param image_play
	 *            语音中播放的界面按钮更换图片的路径
	 * @param pingjia
	 *            评价等级颜色，评价等级图片路径
	 * @param pingjiaData
	 *            获取的评论
	 * @return view
	 */
	public View initStyle(String[] image_play, String[][] pingjia, ArrayList<Map<String, String>> pingjiaData) {
		// Order matters here: initView must find the views before initilGallery and onlistener use
		// them.
		initView();
		initilGallery();
		onlistener();
		// pingjia[0] holds the color names and pingjia[1] the image names. Both are forwarded
		// untouched to CommentList when the "more" image is tapped.
		pingjia_color = pingjia[0];
		pingjia_image = pingjia[1];
		this.image_play = image_play;
		this.pingjiaData = pingjiaData;

		// Colors are looked up by resource name. color[1] colors the panels, color[2] the main
		// layout and color[3] the next-page text. getIdentifier returns 0 for an unknown name, and
		// getColor then throws Resources.NotFoundException.
		yuyin_linearlayout_mediaplay.setBackgroundColor(resources.getColor(resources.getIdentifier(color[1], "color",
				context.getPackageName())));
		yuyin_relativelayout_tel.setBackgroundColor(resources.getColor(resources.getIdentifier(color[1], "color",
				context.getPackageName())));
		yuyin_linearlayout_cai.setBackgroundColor(resources.getColor(resources.getIdentifier(color[1], "color",
				context.getPackageName())));
		yuyin_linearlayout_pingjia.setBackgroundColor(resources.getColor(resources.getIdentifier(color[1], "color",
				context.getPackageName())));
		yuyin_linearlayout_main.setBackgroundColor(resources.getColor(resources.getIdentifier(color[2], "color",
				context.getPackageName())));
		yuyin_linearlayout_pingjia_edit.setBackgroundColor(resources.getColor(resources.getIdentifier(color[1], "color",
				context.getPackageName())));

		yuyin_address_shang.setText("地址：" + spotData.get("Address"));
		yuyin_tel_shang.setText("电话：" + spotData.get("TEl"));
		yuyin_cai_shang.setText("推荐菜品：" + spotData.get("Dishes"));
		yuyin_jia_shang.setText("人均消费：" + spotData.get("Per"));
		yuyin_infomation.setText(spotData.get("type"));
		// Replaces each literal backslash followed by n in the text with a newline and two tabs.
		// Real newline characters are left as they are. For example, "a\nb" written with a literal
		// backslash becomes "a", then a line break, then two tabs and "b".
		yuyin_content_shang.setText(pages.get(0).replace("\\n", "\n\t\t"));
		
		
		
		// With three or more comments only the first three are shown. With zero comments the rows
		// stay as the layout defines them.
		int size = pingjiaData.size();
		if (size >= 3) {
			yuyin_date1.setText(pingjiaData.get(0).get("PublishDate"));
			yuyin_date2.setText(pingjiaData.get(1).get("PublishDate"));
			yuyin_date3.setText(pingjiaData.get(2).get("PublishDate"));
			yuyin_content1.setText(pingjiaData.get(0).get("Content"));
			yuyin_content2.setText(pingjiaData.get(1).get("Content"));
			yuyin_content3.setText(pingjiaData.get(2).get("Content"));
			// Star must hold an integer string, otherwise Integer.parseInt throws
			// NumberFormatException.
			yuyin_star1.setRating(Integer.parseInt(pingjiaData.get(0).get("Star")));
			yuyin_star2.setRating(Integer.parseInt(pingjiaData.get(1).get("Star")));
			yuyin_star3.setRating(Integer.parseInt(pingjiaData.get(2).get("Star")));
		} else if (size == 2) {
			yuyin_date1.setText(pingjiaData.get(0).get("PublishDate"));
			yuyin_date2.setText(pingjiaData.get(1).get("PublishDate"));
			yuyin_content1.setText(pingjiaData.get(0).get("Content"));
			yuyin_content2.setText(pingjiaData.get(1).get("Content"));
			yuyin_star1.setRating(Integer.parseInt(pingjiaData.get(0).get("Star")));
			yuyin_star2.setRating(Integer.parseInt(pingjiaData.get(1).get("Star")));
			yuyin_star3.setVisibility(View.GONE);
			yuyin_divider_dash5.setVisibility(View.GONE);
		} else if (size == 1) {
			yuyin_date1.setText(pingjiaData.get(0).get("PublishDate"));
			yuyin_content1.setText(pingjiaData.get(0).get("Content"));
			yuyin_star1.setRating(Integer.parseInt(pingjiaData.get(0).get("Star")));
			yuyin_star2.setVisibility(View.GONE);
			yuyin_divider_dash4.setVisibility(View.GONE);
			yuyin_star3.setVisibility(View.GONE);
			yuyin_divider_dash5.setVisibility(View.GONE);
		}

		yuyin_nextPage.setTextColor(resources.getColor(resources.getIdentifier(color[3], "color",
				context.getPackageName())));
		// The venue's own "Star" value is parsed the same way, so it must be an integer string.
		yuyin_star_shang.setRating(Integer.parseInt(spotData.get("Star")));

		// The image array needs at least eight names. Index 0 is used for the solid dividers, 1
		// for the dashed dividers, 2 for the tel divider, 3 for the phone, 4 for submit, 5 for the
		// "more" image, 6 for the left arrow and 7 for the right arrow.
		yuyin_divider_tel.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[2], "drawable",
				context.getPackageName())));

		yuyin_phone.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[3], "drawable",
				context.getPackageName())));

		yuyin_divider1.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[0], "drawable",
				context.getPackageName())));
		yuyin_divider2.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[0], "drawable",
				context.getPackageName())));
		yuyin_divider3.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[0], "drawable",
				context.getPackageName())));
		yuyin_divider4.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[0], "drawable",
				context.getPackageName())));
		yuyin_divider5.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[0], "drawable",
				context.getPackageName())));

		yuyin_leftPage.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[6], "drawable",
				context.getPackageName())));
		yuyin_rightPage.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[7], "drawable",
				context.getPackageName())));

		yuyin_divider_dash1.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[1], "drawable",
				context.getPackageName())));
		yuyin_divider_dash2.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[1], "drawable",
				context.getPackageName())));
		yuyin_divider_dash3.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[1], "drawable",
				context.getPackageName())));
		yuyin_divider_dash4.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[1], "drawable",
				context.getPackageName())));
		yuyin_divider_dash5.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[1], "drawable",
				context.getPackageName())));

		yuyin_clickmore.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[5], "drawable",
				context.getPackageName())));
		// image_play index 0 is the rewind icon and index 3 the forward icon. Index 2 is shown
		// while speech plays and index 1 while it is paused.
		yuyin_back_ten.setImageDrawable(resources.getDrawable(resources.getIdentifier(image_play[0], "drawable",
				context.getPackageName())));
		yuyin_play.setImageDrawable(resources.getDrawable(resources.getIdentifier(image_play[2], "drawable",
				context.getPackageName())));
		yuyin_forward_ten.setImageDrawable(resources.getDrawable(resources.getIdentifier(image_play[3], "drawable",
				context.getPackageName())));
		yuyin_content_ping.setHint("您的评价对其他吃货是很重要的参考！");
		yuyin_submit_ping.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[4], "drawable",
				context.getPackageName())));
		// These six controls go through clickListener. The phone, "more" and submit views go to
		// this class's own onClick through onlistener.
		yuyin_forward_ten.setOnClickListener(clickListener);

		yuyin_back_ten.setOnClickListener(clickListener);

		yuyin_play.setOnClickListener(clickListener);

		yuyin_leftPage.setOnClickListener(clickListener);

		yuyin_rightPage.setOnClickListener(clickListener);

		yuyin_nextPage.setOnClickListener(clickListener);
		// Speech starts on the first page; the constructor set page to it.
		myXFYY = new XFOnline(context, pages.get(0).replace("\\n", "\n\t\t"), yuyin_progressBar,
				yuyin_content_shang, yuyin_seekbar, yuyin_play, image_play, yuyin_leftPage, yuyin_rightPage,
				yuyin_nextPage);
		// Broadcast starts reading the page that was handed to the constructor.
		myXFYY.Broadcast();

		// The new player is passed to FunctionClass.checkXf here, and again on every tap of the
		// play button.
		xfcheck = new FunctionClass();
		xfcheck.checkXf(context, myXFYY);
		// The returned view is the main linear layout found inside the inflated view, not the
		// inflated root itself.
		return yuyin_linearlayout_main;
	}
	/**
	 * 监听器
	 */
	private void onlistener() {
		yuyin_phone.setOnClickListener(this);
		yuyin_clickmore.setOnClickListener(this);
		yuyin_submit_ping.setOnClickListener(this);
		

	}

	/**
	 * 获取控件对象
	 */
	public void initView() {
		// The layout is inflated with no parent. The caller attaches the layout returned by
		// initStyle.
		view = inflate.inflate(R.layout.yyjj_sx, null);
		yuyin_infomation = (TextView) view.findViewById(R.id.yuyin_infomation);
		yuyin_seekbar = (SeekBar) view.findViewById(R.id.yuyin_seekbar);
		yunyin_gallery = (Gallery) view.findViewById(R.id.yunyin_gallery);
		mPageView = (PageIndicatorView) view.findViewById(R.id.gallay_view);
		yuyin_address_shang = (TextView) view.findViewById(R.id.yuyin_address_shang);
		yuyin_tel_shang = (TextView) view.findViewById(R.id.yuyin_tel_shang);
		yuyin_cai_shang = (TextView) view.findViewById(R.id.yuyin_cai_shang);
		yuyin_jia_shang = (TextView) view.findViewById(R.id.yuyin_jia_shang);
		// spotData must hold "type", otherwise equals throws a NullPointerException. For the value
		// "菜品信息" the dishes block is hidden.
		if(spotData.get("type").equals("菜品信息")){
			view.findViewById(R.id.yuyin_cai_linearlayout).setVisibility(View.GONE);
		}
		yuyin_leftPage = (ImageView) view.findViewById(R.id.yuyin_imageview_leftPage);
		yuyin_rightPage = (ImageView) view.findViewById(R.id.yuyin_imageview_rightPage);
		yuyin_nextPage = (TextView) view.findViewById(R.id.yuyin_nextPage);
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
		yuyin_divider_dash1 = (ImageView) view.findViewById(R.id.yuyin_divider_dash1);
		yuyin_divider_dash2 = (ImageView) view.findViewById(R.id.yuyin_divider_dash2);
		yuyin_divider_dash3 = (ImageView) view.findViewById(R.id.yuyin_divider_dash3);
		yuyin_divider_dash4 = (ImageView) view.findViewById(R.id.yuyin_divider_dash4);
		yuyin_divider_dash5 = (ImageView) view.findViewById(R.id.yuyin_divider_dash5);
		yuyin_content_ping = (EditText) view.findViewById(R.id.yuyin_content_ping);
		yuyin_relativelayout_tel = (RelativeLayout) view.findViewById(R.id.yuyin_relativelayout_tel);
		yuyin_linearlayout_cai = (LinearLayout) view.findViewById(R.id.yuyin_linearlayout_cai);
		yuyin_linearlayout_mediaplay = (LinearLayout) view.findViewById(R.id.yuyin_linearlayout_mediaplay);
		yuyin_linearlayout_pingjia = (LinearLayout) view.findViewById(R.id.yuyin_linearlayout_pingjia);
		yuyin_linearlayout_pingjia_edit = (LinearLayout) view.findViewById(R.id.yuyin_linearlayout_pingjia_edit);
		yuyin_linearlayout_main = (LinearLayout) view.findViewById(R.id.yuyin_linearlayout_main);
		yuyin_content_shang = (TextView) view.findViewById(R.id.yuyin_content_shang);
		yuyin_progressBar = (ProgressBar) view.findViewById(R.id.yuyin_progressBar);
		yuyin_back_ten = (ImageView) view.findViewById(R.id.yuyin_back_ten);
		yuyin_play = (ImageView) view.findViewById(R.id.yuyin_play);
		yuyin_forward_ten = (ImageView) view.findViewById(R.id.yuyin_forward_ten);
	}

	/**
	 * 暂停语音
	 */
	public void onPause() {
		// Needs initStyle to have run first, because myXFYY and image_play are set there.
		playing = false;
		myXFYY.Pause();
		yuyin_play.setImageDrawable(resources.getDrawable(resources.getIdentifier(image_play[1], "drawable",
				context.getPackageName())));
	}
	/**
	 * 恢复语音
	 */
	public void onResume() {
		playing = true;
		myXFYY.ResumePlayback();

		yuyin_play.setImageDrawable(resources.getDrawable(resources.getIdentifier(image_play[2], "drawable",
				context.getPackageName())));
	}
	/**
	 * 销毁语音
	 */
	public void onDestroy() {
		// Valid only after initStyle, since galleryImages is created in initilGallery.
		loopThread = null;
		myXFYY.onDestroy();
		destroyToast();
		// Loops over whatever bitmaps are still set and skips null entries, so a second call does
		// not recycle anything twice.
		for (int i = 0; i < galleryImages.length; i++) {
			if (galleryImages[i] != null) {
				galleryImages[i].recycle();
				galleryImages[i] = null;

			}
		}
		System.gc();
	}
	/**
	 * 初始化Gallery控件
	 */
	public void initilGallery() {
		// Advances the gallery every 2 seconds until onDestroy or a later call replaces loopThread.
		// Selection is posted to galleryHandler so setSelection runs on the handler's thread
		// rather than this worker. Example: mPosition 7 selects item 7, shown as image 7 % 3 = 1.
		Thread imageLoopThread = new Thread(new Runnable() {

			public void run() {

				while (loopThread == Thread.currentThread()) {
					mPosition++;
					Message myMessage = galleryHandler.obtainMessage(WHAT, mPosition, 0);

					galleryHandler.sendMessage(myMessage);
					try {
						Thread.sleep(2000);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		});
		// loopThread is assigned before start() so that the worker's first loop check already
		// passes.
		loopThread = imageLoopThread;
		imageLoopThread.start();
		// The indicator always has three pages, which matches the three bitmaps below and the
		// modulo 3 in selectListener.
		mPageView.setTotalPage(3);
		// Fewer than three names in imagesURL makes bitmaps[i] throw
		// ArrayIndexOutOfBoundsException in the loop below.
		String[] bitmaps = gallery_image.split(",");
		galleryImages = new Bitmap[3];
		for (int i = 0; i < galleryImages.length; i++) {
			System.out.println("bitmaps[i]-->>" + bitmaps[i]);
			galleryImages[i] = getImageFromAssetsFile(bitmaps[i], context);
		}
		// The adapter shows galleryImages, so the bitmaps must be loaded before this line.
		yunyin_gallery.setAdapter(new ImageAdapter(context));
		yunyin_gallery.setOnItemSelectedListener(selectListener);

	}

	/**
	 * The no-argument Handler binds to the looper of the thread that builds this object. Instances
	 * must therefore be created on a thread with a looper, normally the UI thread, which is where
	 * setSelection then runs.
	 */
	Handler galleryHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// WHAT is the value sent by the gallery thread above.
			switch (msg.what) {
			case WHAT:
				yunyin_gallery.setSelection(msg.arg1);
				break;
			}
			super.handleMessage(msg);
		}

	};
	
	/**从assets 文件夹中获取图片 
	* @param fileName 
	* @param context 
	* @return bitmap
	*/
	public static Bitmap getImageFromAssetsFile(String fileName, Context context) {
		// Returns null when the asset cannot be opened, because the IOException is only printed.
		// It also returns null when BitmapFactory cannot decode the data.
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
	 * Set in the constructor and used only by initView to inflate the layout.
	 */
	private LayoutInflater inflate;


	View.OnClickListener clickListener = new View.OnClickListener() {

		// Every branch compares v by identity against the views found in initView.
		public void onClick(View v) {
			// 播放和暂停的按钮
			if (v == yuyin_play) {
				// The icon is chosen from the old value of playing, before the state logic below
				// may flip it. For example, if playing was true the paused icon (image_play[1]) is
				// shown.
				xfcheck.checkXf(context, myXFYY);
				if (playing) {
					yuyin_play.setImageDrawable(resources.getDrawable(resources.getIdentifier(image_play[1],
							"drawable", context.getPackageName())));
				} else {
					yuyin_play.setImageDrawable(resources.getDrawable(resources.getIdentifier(image_play[2],
							"drawable", context.getPackageName())));
				}

				// XFOnline reports its state as the strings "STOPED" or "NOSTOPED". Any other
				// value changes only the icon.
				String state = myXFYY.getState();
				// A finished reading restarts from the first page with a new player. The page text
				// is passed without the backslash-n replacement applied elsewhere.
				if (state.equals("STOPED")) {
					page = 0;
					yuyin_content_shang.setText(pages.get(0).replace("\\n", "\n\t\t"));

					myXFYY = new XFOnline(context, pages.get(0), yuyin_progressBar, yuyin_content_shang,
							yuyin_seekbar, yuyin_play, image_play, yuyin_leftPage, yuyin_rightPage, yuyin_nextPage);
					myXFYY.Broadcast();
					reset = false;
					playing = true;
				} else if (state.equals("NOSTOPED")) {
					if (playing) {
						myXFYY.Pause();
						playing = false;
					} else if (playing == false) {
						myXFYY.ResumePlayback();
						playing = true;
					}
				}

				// 快退的按钮
			} else if (v == yuyin_back_ten) {
				// The worker below sets reset and clears playing when the player's index is at or
				// below 0. The Message it builds is never sent.
				playing = true;
				myXFYY.Rewind();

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
				// 快进的按钮
			} else if (v == yuyin_forward_ten) {
				playing = true;
				myXFYY.FastForward();
				System.out.println("forward.length()-->" + myXFYY.getIndex());
				new Thread(new Runnable() {

					public void run() {
						Message msg = new Message();
						// The index is compared against the length of the whole Introduction, not
						// against the length of the current page.
						if (myXFYY.getIndex() > Introduction.length()) {
							reset = true;
							playing = false;
							msg.arg1 = 0;
						} else {
							msg.arg1 = 1;
						}

					}

				}).start();
			
			} else if(v == yuyin_leftPage){
				// page is the index shown; the constructor and a replay set it back to the first.
				if (page > 0) {
					// The old player is destroyed but still used for showProgressBar, so the
					// progress bar is shown before the new player replaces it.
					if (myXFYY != null) {
						myXFYY.onDestroy();
					}
					myXFYY.showProgressBar(true);
					page--;					
					yuyin_content_shang.setText(pages.get(page).replace("\\n", "\n\t\t"));
					myXFYY = new XFOnline(context, pages.get(page), yuyin_progressBar,
							yuyin_content_shang, yuyin_seekbar, yuyin_play, image_play, yuyin_leftPage,
							yuyin_rightPage, yuyin_nextPage);
					
					// A zero delay still defers Broadcast to a later pass of this thread's message
					// loop, after the click handler has returned.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							myXFYY.Broadcast();
							playing = true;
						}
					}, 0);
				} else {
					destroyToast();
					toast = Toast.makeText(context, "已经是第一页了，亲！", Toast.LENGTH_SHORT);
					toast.show();
				}
			}else if (v == yuyin_rightPage || v == yuyin_nextPage) {
				
				// Stops at the last page index, pages.size() - 1.
				if (page < pages.size()-1) {
					if (myXFYY != null) {
						myXFYY.onDestroy();
					}
					myXFYY.showProgressBar(true);

					page++;
					
					yuyin_content_shang.setText(pages.get(page).replace("\\n", "\n\t\t"));
					myXFYY = new XFOnline(context, pages.get(page), yuyin_progressBar,
							yuyin_content_shang, yuyin_seekbar, yuyin_play, image_play, yuyin_leftPage,
							yuyin_rightPage, yuyin_nextPage);
					
					// Same deferral as for the left page, so the new page's text is set before
					// reading begins.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							myXFYY.Broadcast();
							playing = true;
						}
					}, 0);
				} else {
					destroyToast();
					toast = Toast.makeText(context, "已经是最后一页了，亲！", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
			
		}


	};

	private AdapterView.OnItemSelectedListener selectListener = new AdapterView.OnItemSelectedListener() {

		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Turns the unbounded gallery position into an indicator page from 0 to 2. For
			// example, position 7 gives page 1.
			mPageView.setCurrentPage(position % 3);

		}

		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	/**
	 *mgallery适配器
	 * 
	 */
	public class ImageAdapter extends BaseAdapter {
		int imageId;
		private Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
			// Reads the styled attributes from the outer context field, not from the c argument.
			TypedArray typedArray = context.obtainStyledAttributes(R.styleable.Gallery1);
			imageId = typedArray.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 0);
			typedArray.recycle();
		}

		public int getCount() {
			// A count of Integer.MAX_VALUE lets the gallery keep scrolling forward while cycling
			// through the three bitmaps.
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

			// A null bitmap from a failed asset load simply shows an empty image.
			imageView.setImageBitmap(galleryImages[position % galleryImages.length]);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// Each item is as wide as the screen and half as tall as that width, for example 1080
			// by 540. context must be an Activity, otherwise this cast throws ClassCastException.
			imageView.setLayoutParams(new Gallery.LayoutParams(((Activity) context).getWindowManager().getDefaultDisplay()
					.getWidth(), ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / 2));
			return imageView;
		}

	}

	public void onClick(View v) {
		if (v == yuyin_phone) {
			// ACTION_CALL dials straight away and needs the CALL_PHONE permission. The number
			// comes from the "TEl" key.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + spotData.get("TEl")));
			context.startActivity(intent);
		} else if (v == yuyin_clickmore) {
			// The comment list goes into the intent as a Serializable ArrayList, together with the
			// image names, the color names and the venue name.
			Intent intent = new Intent(context, CommentList.class);
			intent.putExtra("image", pingjia_image);
			intent.putExtra("color", pingjia_color);
			intent.putExtra("name", pingjiaData);
			intent.putExtra("title", spotData.get("Name"));
			
			// setData receives the context and comments on a CommentList created here. This object
			// is separate from the activity instance that the intent starts.
			CommentList commentList = new CommentList();
			commentList.setData(context, pingjiaData);
			
			
			context.startActivity(intent);

		} else if (v == yuyin_submit_ping) {

			// The rating is cut to an int, so 3.5 stars are submitted as 3.
			int star = (int) yuyin_star_ping.getRating();
			String comment = yuyin_content_ping.getText().toString();
			// The == test compares references, so the length check is what actually catches empty
			// text.
			if (comment == "" || comment.length() == 0) {
				Toast.makeText(context, "亲，写了评论再提交吧", Toast.LENGTH_SHORT).show();
			} else {
				((SubmitComment) context).updataComment(star, comment);
				Toast.makeText(context, "评价成功！", Toast.LENGTH_SHORT).show();

				yuyin_content_ping.setText("");
			}

		}

	}

	/**
	 * Cancels the last toast, if any, so that repeated taps do not queue up messages.
	 */
	public void destroyToast() {
		if (toast != null) {
			toast.cancel();
		}

	}

	/**
	 * Moves to the next page the same way as the right arrow does. It also hides the text and the
	 * page controls, shows the progress bar, and waits 4000 ms before reading starts.
	 */
	public void fanye() {
		destroyToast();
		Log.e("下一页", "xia");

		if (page < pages.size()-1) {
			Log.e("下一页", "内");

			// The old player is destroyed before the new page's player is built.
			if (myXFYY != null) {
				myXFYY.onDestroy();
			}

			yuyin_content_shang.setVisibility(View.GONE);
			yuyin_leftPage.setVisibility(View.GONE);
			yuyin_rightPage.setVisibility(View.GONE);
			yuyin_progressBar.setVisibility(View.VISIBLE);
			yuyin_nextPage.setVisibility(View.GONE);
			
			// Incremented only after the bounds check above, so page never goes past pages.size()
			// - 1.
			page++;
			
			yuyin_content_shang.setText(pages.get(page).replace("\\n", "\n\t\t"));

			myXFYY = new XFOnline(context, pages.get(page), yuyin_progressBar, yuyin_content_shang,
					yuyin_seekbar, yuyin_play, image_play,yuyin_leftPage,yuyin_rightPage,yuyin_nextPage);

			Handler handler = new Handler();
			// Reading starts 4 seconds after this call, through a Handler bound to the calling
			// thread's looper.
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
	 * Mirror of fanye that moves one page back. It stops at index 0 and shows the first-page toast
	 * there.
	 */
	public void qianfan() {
		destroyToast();
		Log.e("上一页", "shang");
		if (page > 0) {
			if (myXFYY != null) {
				myXFYY.onDestroy();
			}
			yuyin_content_shang.setVisibility(View.GONE);
			yuyin_leftPage.setVisibility(View.GONE);
			yuyin_rightPage.setVisibility(View.GONE);
			yuyin_progressBar.setVisibility(View.VISIBLE);
			yuyin_nextPage.setVisibility(View.GONE);
			// Decremented only after the page > 0 check, so the index never goes below 0.
			page--;
			
			yuyin_content_shang.setText(pages.get(page).replace("\\n", "\n\t\t"));
			myXFYY = new XFOnline(context, pages.get(page), yuyin_progressBar, yuyin_content_shang,
					yuyin_seekbar, yuyin_play, image_play,yuyin_leftPage,yuyin_rightPage,yuyin_nextPage);

			Handler handler = new Handler();
			// Same 4000 ms delay as fanye before the new page is read.
			handler.postDelayed(new Runnable() {
				public void run() {
					myXFYY.Broadcast();
					playing = true;
				}
			}, 4000);
		} else {
			toast = Toast.makeText(context, "已经是第一页了，亲！", Toast.LENGTH_SHORT);
			toast.show();
		}
	
	}

	/**
	 * Passes this object to the current player, so it must be called after initStyle has created
	 * myXFYY. A page turn creates a new player that has not received it.
	 */
	public void setData(SpotIntroduce_online_sx spotIntroduce) {
		myXFYY.setData(spotIntroduce);

	}

	/**
	 * Refreshes the comment rows in place. Unlike initStyle, it blanks the rows left unused and
	 * shows again the stars and dividers that an earlier shorter list hid.
	 */
	public void showComment(ArrayList<Map<String, String>> pingjiaData) {
		this.pingjiaData = null;
		this.pingjiaData = pingjiaData;
		// An empty list changes no rows, so the earlier comments stay on screen, while the field
		// itself now holds the empty list.
		int size = pingjiaData.size();
		if (size >= 3) {
			yuyin_date1.setText(pingjiaData.get(0).get("PublishDate"));
			yuyin_date2.setText(pingjiaData.get(1).get("PublishDate"));
			yuyin_date3.setText(pingjiaData.get(2).get("PublishDate"));
			yuyin_content1.setText(pingjiaData.get(0).get("Content"));
			yuyin_content2.setText(pingjiaData.get(1).get("Content"));
			yuyin_content3.setText(pingjiaData.get(2).get("Content"));
			yuyin_star1.setRating(Integer.parseInt(pingjiaData.get(0).get("Star")));
			yuyin_star2.setRating(Integer.parseInt(pingjiaData.get(1).get("Star")));
			yuyin_star3.setRating(Integer.parseInt(pingjiaData.get(2).get("Star")));
			// Stars and dividers hidden by an earlier shorter list are shown again here.
			yuyin_star3.setVisibility(View.VISIBLE);
			yuyin_star2.setVisibility(View.VISIBLE);
			yuyin_star1.setVisibility(View.VISIBLE);
			yuyin_divider_dash4.setVisibility(View.VISIBLE);
			yuyin_divider_dash5.setVisibility(View.VISIBLE);
			
		} else if (size == 2) {
			// With two comments the third row's date and text are cleared, its stars and divider
			// are hidden, and the second row is made visible again.
			yuyin_date1.setText(pingjiaData.get(0).get("PublishDate"));
			yuyin_date2.setText(pingjiaData.get(1).get("PublishDate"));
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
		} else if (size == 1) {
			// With one comment both lower rows are cleared, and their stars and dividers are
			// hidden.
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
	/**
	 * Replaced by initStyle and showComment, and sent to CommentList when the "more" image is
	 * tapped.
	 */
	public ArrayList<Map<String, String>> pingjiaData = new ArrayList<Map<String, String>>();
	private String mp3;

}
