/*
 * Builds a scrollable list of items, each with a name, a shortened introduction, an asset image
 * and an optional star rating, plus an optional bottom bar of tabs that filter the list by
 * TravelID. The constructor copies the input into allData and spotData. initView then decodes the
 * images into bmCache and builds the views; loadingHandler uses those views, so initView must run
 * before a queued loading message is handled. Paging shows spotData ten rows at a time through
 * currentData, which is a prefix of spotData. Tab clicks rebuild spotData from allData and restart
 * paging, and item clicks pass the item's Name to the context, which must implement ItemClick.
 */
package com.nordafen.yyjjlb_library;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordafen.yyjjlb_library.listener.ItemClick;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpotList implements View.OnClickListener, AdapterView.OnItemClickListener {
	private LayoutInflater inflater;
	public Resources resources;
	private LinearLayout linearlayout;
	private LinearLayout linearlayout_bottom;
	private RelativeLayout relativelayout;
	private ListView articleList;
	private ListViewAdapter mListViewAdapter;
	// 缓存图片的bmCache对象
	private ArrayList<Map<String, Bitmap>> bmCache = new ArrayList<Map<String, Bitmap>>();
	private boolean isLoading; // 是否正在加载
	private int mCount = 0; // 数据总数
	/**
	 * Currently filtered items; currentData is either this list or a subList view of its first
	 * rows.
	 */
	private ArrayList<Map<String, Object>> spotData = new ArrayList<Map<String, Object>>();
	private ItemClick myListener;

	private View view;
	private String[] TravelID;
	private int size;
	private TextView[] text_view_content;
	private ImageView[] select_image;
	private ImageView[] Split_line;
	private String[] bottom_button_name;

	private View mFootView;
	/**
	 * First visible index plus visible count; equal to totalItemCount when the last row, footer
	 * included, is on screen.
	 */
	private int mLastItem = 0;
	// 需要显示内容的数组
	private List<Map<String, Object>> currentData = new ArrayList<Map<String, Object>>();
	// 保存所有数据 用于筛选后找到所有数据
	private List<Map<String, Object>> allData = new ArrayList<Map<String, Object>>();
	// 当前长度
	private int currentPageSize = 0;
	private Context context;
	// listview数据是否达到10条
	private Boolean paging = true;
	private String[] image;
	private String[] color;
	int visibleItemCount;
	private int totalItemCount;
	int scrollState;

	AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleCount, int totalCount) {
			visibleItemCount = visibleCount;
			mLastItem = firstVisibleItem + visibleCount;
			totalItemCount = totalCount;

		}

		@Override
		public void onScrollStateChanged(AbsListView view, int newState) {
			System.out.println("scrollState-->" + newState);
			scrollState = newState;
			// Loads more only when the last visible row (footer included) is the last row, the
			// list is idle and no load is running.
			if (mLastItem == totalItemCount && newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
					&& !isLoading && paging) {
				mFootView.setVisibility(View.VISIBLE);
				isLoading = true;
				// Loading waits one second with the footer visible; isLoading, set here, stops
				// further idle events from queuing another load until handleMessage clears it.
				loadingHandler.postDelayed(loadMore, 1000);

			}

		}

	};

	private Runnable loadMore = new Runnable() {
		public void run() {
			isLoading = true;
			loadingHandler.sendEmptyMessage(0);
		}
	};

	// 加载更多
	Handler loadingHandler = new Handler() {
		// Grows the shown prefix by ten: with 25 items it goes 10, then 20, then 30 ≥ 25, so all
		// 25 show and the footer is removed. The subList stays tied to the spotData list it came
		// from; updateListView replaces spotData rather than editing it.
		public void handleMessage(Message msg) {
			if (spotData.size() > 0) {
				currentPageSize = currentPageSize + 10;
				if (currentPageSize < spotData.size()) {
					currentData = spotData.subList(0, currentPageSize);
				} else {
					currentData = spotData;
					articleList.removeFooterView(mFootView);
				}
				mFootView.setVisibility(View.GONE);

			}

			mListViewAdapter.notifyDataSetChanged();

			// Drops any other queued message 0, so duplicate requests do not add a further ten
			// rows.
			this.removeMessages(0);
			isLoading = false;
		}
	};

	/**
	 * 方法描述：构造方法 用于获取参数信息
	 */
	public SpotList(Context context, ArrayList<Map<String, Object>> spotData,
			String[] image, String[] color, String[] travelIDs) {

		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.resources = context.getResources();

		// The incoming list is copied into allData and again into spotData, so filtering never
		// changes the caller's list or allData.
		for (int i = 0; i < spotData.size(); i++) {
			this.allData.add(spotData.get(i));
		}
		for (int i = 0; i < this.allData.size(); i++) {
			this.spotData.add(this.allData.get(i));
		}
		this.image = image;
		this.color = color;
		this.TravelID = travelIDs;

		this.isLoading = false;
		// With ten or more items, the first page is set by a message handled later on the looper;
		// fewer items are shown all at once with no paging.
		if (spotData.size() >= 10) {
			loadingHandler.sendEmptyMessage(0);
			paging = true;
		} else {
			currentData = spotData;
			paging = false;
		}

	}

	/**
	 * 方法描述：初始化变量
	 */
	private void initVar() {
		// mCount and bmCache are taken from spotData as it stands when initView calls this.
		this.mCount = spotData.size();
		addBitmapCache();
		mListViewAdapter = new ListViewAdapter(context);

	}

	/**
	 * 方法描述：创建BitmapCache
	 */
	private void addBitmapCache() {
		// Decodes every item's first image up front at one sixth of its width and height; a file
		// that fails to open stores null, and that row then shows no bitmap.
		for (int i = 0; i < mCount; i++) {
			Map<String, Bitmap> map = new HashMap<String, Bitmap>();
			String imagePath = getImageUrl(spotData.get(i).get("imagesURL").toString());
			map.put(spotData.get(i).get("Name").toString(),
					getImageFromAssetsFile(imagePath, context, 6));
			bmCache.add(map);
		}
	}

	/**
	 * 方法描述：初始化监听和视图
	 */
	public View initView(String[] bottom_button_id,
			String[] bottom_button_image) {

		initVar();
		// The footer is added only when paging, as a non-selectable view, so taps on it reach no
		// item.
		mFootView = inflater.inflate(R.layout.list_page_load, null);

		view = inflater.inflate(R.layout.jjlb, null);
		linearlayout_bottom = (LinearLayout) view
				.findViewById(R.id.linearlayout_bottom);
		articleList = (ListView) view.findViewById(R.id.spot_listView);
		articleList.setDivider(resources.getDrawable(resources.getIdentifier(
				image[2], "drawable", context.getPackageName())));

		if (paging) {
			articleList.addFooterView(mFootView, null, false);
		}
		articleList.setAdapter(mListViewAdapter);
		articleList.setOnItemClickListener(this);
		linearlayout = (LinearLayout) view.findViewById(R.id.linearlayout);
		articleList.setBackgroundColor(resources.getColor(resources
				.getIdentifier(color[0], "color", context.getPackageName())));

		articleList.setOnScrollListener(scrollListener);
		if (bottom_button_id != null && bottom_button_image != null) {
			addBottom(bottom_button_id, bottom_button_image);
		} else {
			linearlayout_bottom.setVisibility(View.GONE);
		}

		// Returns the view found under R.id.linearlayout for the caller to place in its own
		// layout.
		return linearlayout;
	}

	/**
	 * 方法描述：动态添加Bottom控件
	 * 
	 * @param:@param bottom_button_id 按钮名称
	 * @param:@param bottom_button_image 按钮背景
	 */
	public void addBottom(String[] bottom_button_id, String[] bottom_button_image) {
		// bottom_button_image holds the indicator at 0, the separator at 1 and the bar background
		// at 2. Tabs get weight 10 and separators weight 1, so with three tabs and two separators
		// each tab takes 10/32 of the width.
		linearlayout_bottom.setBackgroundDrawable(resources.getDrawable(
				resources.getIdentifier(bottom_button_image[2], "drawable",
						context.getPackageName())));
		this.size = bottom_button_id.length;
		text_view_content = new TextView[size];
		select_image = new ImageView[size];
		Split_line = new ImageView[size - 1];
		LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.MATCH_PARENT, 10);
		LinearLayout.LayoutParams imageLayout = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		RelativeLayout.LayoutParams selectedParams = new RelativeLayout.LayoutParams(
				10, 8);
		selectedParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		selectedParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		for (int i = 0; i < size; i++) {
			Log.e("test", i + "");
			relativelayout = new RelativeLayout(context);
			text_view_content[i] = new TextView(context);
			select_image[i] = new ImageView(context);
			text_view_content[i].setText(bottom_button_id[i]);
			text_view_content[i].setTextColor(resources.getColor(resources
					.getIdentifier(color[2], "color", context.getPackageName())));
			// The first tab starts highlighted with color[3] and a visible indicator, matching the
			// unfiltered list.
			if (i == 0) {
				text_view_content[0]
						.setTextColor(resources.getColor(resources
								.getIdentifier(color[3], "color",
										context.getPackageName())));
			}
			// Labels longer than five characters use size 12 instead of 14.
			if (bottom_button_id[i].length() > 5) {
				text_view_content[i].setTextSize(12);
			} else {
				text_view_content[i].setTextSize(14);
			}

			text_view_content[i].setGravity(Gravity.CENTER);
			text_view_content[i].setOnClickListener(this);
			select_image[i].setImageDrawable(resources.getDrawable(resources
					.getIdentifier(bottom_button_image[0], "drawable",
							context.getPackageName())));
			select_image[i].setScaleType(ImageView.ScaleType.FIT_XY);
			if (i != 0) {
				select_image[i].setVisibility(View.GONE);
			}
			relativelayout.addView(text_view_content[i], textParams);
			relativelayout.addView(select_image[i], selectedParams);
			linearlayout_bottom.addView(relativelayout, relativeParams);
			// A separator follows every tab except the last, hence size - 1 of them.
			if (i != size - 1) {
				Split_line[i] = new ImageView(context);
				Split_line[i].setImageDrawable(resources.getDrawable(resources
						.getIdentifier(bottom_button_image[1], "drawable",
								context.getPackageName())));
				Split_line[i].setScaleType(ImageView.ScaleType.CENTER);
				linearlayout_bottom.addView(Split_line[i], imageLayout);
			}

		}

	}

	/**
	 * 方法描述：刷新方法
	 */
	public void updateListView(String travelID) {
		// Resets paging and the cache, then rebuilds spotData from allData. "all" keeps every item;
		// any other id keeps items whose "TravelID" equals it.
		this.spotData = null;
		this.isLoading = false;
		bmCache = null;
		bmCache = new ArrayList<Map<String, Bitmap>>();
		currentPageSize = 0;
		spotData = new ArrayList<Map<String, Object>>();

		if (travelID.equals("all")) {
			for (int i = 0; i < allData.size(); i++) {
				spotData.add(allData.get(i));
			}
		} else {
			for (int i = 0; i < allData.size(); i++) {
				if (allData.get(i).get("TravelID").equals(travelID)) {

					spotData.add(allData.get(i));
				}
			}
		}
		mCount = spotData.size();
		// Up to ten items show at once; eleven or more restart paging from the first ten rows and
		// re-add the footer if a full load had removed it.
		if (mCount < 11) {
			currentData = spotData;
		} else {
			loadingHandler.sendEmptyMessage(0);
			if (articleList.getFooterViewsCount() == 0) {
				articleList.addFooterView(mFootView, null, false);
			}
		}
		// Rebuilt after the new spotData so cache indexes match the new positions.
		addBitmapCache();
		mListViewAdapter.notifyDataSetChanged();
		articleList.setSelection(0);

	}

	/**
	 * 
	 * 方法描述：获取图片
	 * 
	 * @param: @param fileName 图片在assets中的路径
	 * @param: @param context Context
	 * @param: @param inSampleSize 图片缩放倍数
	 * @return: Bitmap
	 */
	public Bitmap getImageFromAssetsFile(String fileName, Context context,
			int inSampleSize) {

		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = inSampleSize; // 图片宽高都缩小为原来的1/inSampleSize

		// Stays null when the asset cannot be opened or decoded, and is returned that way to the
		// caller.
		Bitmap image = null;
		AssetManager am = context.getAssets();
		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is, null, opt);

			is.close();
		} catch (IOException e) {
			e.printStackTrace();

		}
		return image;
	}

	/**
	 * 
	 * 方法描述：分理出默认图片
	 * 
	 * @param: String url 初始图片
	 * @return: String 默认图片
	 */
	private String getImageUrl(String url) {
		// Keeps the text before the first comma, e.g. "a.jpg,b.jpg" gives "a.jpg"; with no comma
		// the whole string is returned.
		return url.split(",")[0];
	}

	/**
	 * 
	 * 方法描述：限制字数
	 * 
	 * @param: String 景区信息
	 * @return: String 限制字数后的景区信息
	 */
	private String getIntroduction(String str) {
		// Removes a marker string and keeps at most 30 characters, then strips spaces, so the text
		// before the appended "……" can be shorter than 30; a 50-character input gives its first 30
		// characters minus their spaces.
		str = str.replace("LYZY_LYBDTAndroidIOS", "").trim();
		str = str.substring(0, Math.min(30, str.length()));
		str = str.replace(" ", "");
		str = str + "……";
		return str;
	}

	@Override
	/**
	 * 方法描述：底部单击事件处理
	 * @param: View v 视图
	 */
	public void onClick(View v) {

		// Resets every tab to the inactive color with no indicator, then highlights the clicked
		// tab; TravelID must hold one id per tab in the same order.
		for (int i = 0; i < size; i++) {
			select_image[i].setVisibility(View.GONE);
			text_view_content[i].setTextColor(resources.getColor(resources
					.getIdentifier(color[2], "color", context.getPackageName())));

		}
		for (int i = 0; i < size; i++) {
			if (text_view_content[i] == v) {
				select_image[i].setVisibility(View.VISIBLE);
				text_view_content[i]
						.setTextColor(resources.getColor(resources
								.getIdentifier(color[3], "color",
										context.getPackageName())));
				updateListView(TravelID[i]);
			}
		}

	}

	@Override
	/**
	 * 方法描述：回调接口
	 * @param: AdapterView<?> parent
	 * @param: View view
	 * @param: int position
	 * @param: long id
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes spotData because the footer is not selectable and currentData is
		// spotData or its first rows; the context is cast to ItemClick on each click.
		String name = spotData.get(position).get("Name").toString();
		myListener = (ItemClick) context;
		myListener.onItemClick(name);

	}

	/**
	 * 描述：景区列表Adapter
	 */
	class ListViewAdapter extends BaseAdapter {
		Context context;
		int count = 0;
		LayoutInflater inflater;

		public ListViewAdapter(Context context) {
			this.context = context;
			this.inflater = LayoutInflater.from(context);

		}

		/**
		 * The row count follows currentData, while getView reads spotData and bmCache; positions
		 * agree because currentData is spotData or its first rows.
		 */
		public int getCount() {
			count = currentData.size();
			return this.count;

		}

		public Object getItem(int position) {

			return position;
		}

		public long getItemId(int position) {

			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Reuses the recycled row's ViewHolder when one is given; the holder is stored as the
			// row's tag below.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.spot_list_item, null);
				holder = new ViewHolder();
				holder.textView1 = (TextView) convertView
						.findViewById(R.id.spot_textView1);
				holder.textView2 = (TextView) convertView
						.findViewById(R.id.spot_textView2);
				holder.image = (ImageView) convertView
						.findViewById(R.id.spot_imageView1);
				holder.spot_imageView2 = (ImageView) convertView
						.findViewById(R.id.spot_imageView2);
				holder.spot_imageView3 = (ImageView) convertView
						.findViewById(R.id.spot_imageView3);
				holder.star = (RatingBar) convertView
						.findViewById(R.id.store_bar);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			String name = spotData.get(position).get("Name").toString();
			holder.textView1.setText(name);
			holder.textView2.setText(getIntroduction(spotData.get(position)
					.get("Introduction").toString()));

			// color index 1 colors names and index 4 introductions; image indexes 0 and 1 give the
			// two fixed icons, resolved by name on every bind.
			holder.textView1.setTextColor(resources.getColor(resources
					.getIdentifier(color[1], "color", context.getPackageName())));
			holder.textView2.setTextColor(resources.getColor(resources
					.getIdentifier(color[4], "color", context.getPackageName())));
			Bitmap bitmap = bmCache.get(position).get(
					spotData.get(position).get("Name").toString());
			holder.spot_imageView2.setImageBitmap(bitmap);
			holder.image.setBackgroundDrawable(resources.getDrawable(resources
					.getIdentifier(image[0], "drawable",
							context.getPackageName())));

			convertView.setTag(holder);
			holder.spot_imageView3.setImageDrawable(resources.getDrawable(resources
                    .getIdentifier(image[1], "drawable", context.getPackageName())));
			// Star is optional: when present it must parse as an integer and the bar is shown;
			// otherwise the bar is hidden, so a recycled row does not keep an old rating.
			if (spotData.get(position).get("Star") != null) {
			    holder.star.setVisibility(View.VISIBLE);
			    holder.star.setRating(Integer.parseInt(spotData.get(position).get("Star").toString()));
			} else {
			    holder.star.setVisibility(View.GONE);
			}
			convertView.setTag(holder);
			return convertView;
		}

	}

	public static class ViewHolder {
		public TextView textView1;
		public TextView textView2;
		public ImageView image;
		public ImageView spot_imageView2;
		public ImageView spot_imageView3;
		public RatingBar star;
	}

}
