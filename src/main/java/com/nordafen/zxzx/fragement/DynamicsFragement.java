/*
 * Shows a list of dynamic items in a fragment. Each item has a date, a title and an image, and
 * rows and header are styled from resource names. Before the view is built, the caller must supply
 * the data and context through setData and the style arrays through setStyleData. onCreateView
 * decodes one bitmap per data item into bmCache. The adapter reads bmCache by row position, so the
 * cache must stay in step with dynamicData. A message posted in onCreate is later handled to drop
 * the loading footer once data is present and to refresh the list.
 */
package com.nordafen.zxzx.fragement;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordafen.zxzx.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

//动态页面
public class DynamicsFragement extends Fragment {
	private ListView trendsListview;
	/**
	 * Each map needs PublishDate, ImagePath and Title entries. The adapter and the bitmap cache
	 * both index into this list.
	 */
	private List<Map<String, Object>> dynamicData=new ArrayList<Map<String, Object>>();
	int visibleItemCount;
	private LinearLayout trends_linearlayout_main;
	private LinearLayout trends_linearlayout_main_body;
	private TextView trends_textview_title;
	private Resources resources;
	private String[] image;
	private String[] color;
	private ListViewAdapter trendsListAdapter;
	private View loadingView;
	private Context context;
	/**
	 * Holds one bitmap per data item, at the same position as the item. An entry may be null when
	 * its image could not be loaded.
	 */
	public ArrayList<Bitmap> bmCache = new ArrayList<Bitmap>();
	/**
	 * Stores the list and context without caching bitmaps or refreshing, so it suits calls made
	 * before the view exists.
	 */
	public void setData(ArrayList<Map<String, Object>> dynamicData,Context context) {
		this.dynamicData = dynamicData;
		this.context = context;
	}
	
	/**
	 * The adapter exists only after initView, so the refresh is skipped before the view is built.
	 * After that, the images of new rows are cached before the refresh.
	 */
	public void setData(ArrayList<Map<String, Object>> dynamicData) {
		this.dynamicData = dynamicData;
		if (trendsListAdapter != null) {
			addBitmapCache();
			trendsListAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * data[0] holds color resource names: three are read, at indices 0 to 2. data[1] holds
	 * drawable names: two are read, at indices 0 and 1.
	 */
	public void setStyleData(String[][] data){
		this.color = data[0];
		this.image = data[1];
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The message is only queued here, and it is handled later on the main thread after the
		// view is set up. resources needs a context set earlier by onAttach or setData.
		super.onCreate(savedInstanceState);
		//请求开始，准备数据
		loadingHandler.sendEmptyMessage(0);
		//获得该上下文的资源
		resources = context.getResources();
		
	}
	
	/**
	 * The cache is filled before the list is built, because getView reads bmCache.get(position)
	 * for every visible row.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 给图片资源做个缓存
		addBitmapCache();
		//设置布局文件
		View fragmentView = inflater.inflate(R.layout.newestinfo_trends, container,false);
		//初始化布局文件
		initView(fragmentView);
		//返回视图对象
		return fragmentView;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Replaces any context given through setData with the hosting activity.
		this.context = activity;
	}

	//初始化布局文件
	private void initView(View view) {
		//动态listview
		trendsListview = (ListView) view.findViewById(R.id.trent_listview);
		//第一层主布局
		trends_linearlayout_main = (LinearLayout) view.findViewById(R.id.trends_linearlayout_main);
		//第二层
		trends_linearlayout_main_body = (LinearLayout) view.findViewById(R.id.trends_linearlayout_main_body);
		//标题
		trends_textview_title = (TextView) view.findViewById(R.id.trends_textview_title);
		//设置样式
		trends_linearlayout_main.setBackgroundColor(resources.getColor(
				resources.getIdentifier(color[0],"color", context.getPackageName())));//主体背景
		
		trends_textview_title.setTextColor(resources.getColor(
				resources.getIdentifier(color[1],"color", context.getPackageName())));//标题
		// 要使用背景图片的样式
		trends_linearlayout_main_body.setBackgroundDrawable(resources.getDrawable(
				resources.getIdentifier(image[0],"drawable", context.getPackageName())));//背景框
		//加载动态布局框
		loadingView = LayoutInflater.from(context).inflate(R.layout.newestinfo_tipsloading,null);
		// The loading view is added as a footer before setAdapter, because older platform versions
		// do not accept addFooterView after an adapter is set.
		trendsListAdapter = new ListViewAdapter(context);
		trendsListview.addFooterView(loadingView);
		trendsListview.setClickable(false);
		trendsListview.setAdapter(trendsListAdapter);
	}
	
	/**
	 * handleMessage uses trendsListview and trendsListAdapter, so it relies on the message sent in
	 * onCreate being delivered after initView has run.
	 */
	Handler loadingHandler = new Handler(){		
		@Override
		public void handleMessage(Message msg) {			
			//更新、显示数据
			if(dynamicData.size() > 0){
				// The footer stays while the list is empty, so the loading view keeps showing
				// until data arrives and a refresh is triggered.
				trendsListview.removeFooterView(loadingView);
				loadingView.setVisibility(View.GONE);
			}
			// Refreshes the list even when it is empty, so rows from data given before the view
			// existed appear.
			trendsListAdapter.notifyDataSetChanged();
			//移除消息
			loadingHandler.removeMessages(0);			
		}		
	};
	// 给图片做缓存
	private void addBitmapCache() {
		// Only items beyond the current cache length are decoded. This keeps earlier bitmaps and
		// their positions unchanged.
		int size = dynamicData.size();
		if (bmCache == null){
			bmCache = new ArrayList<Bitmap>();
		}
		int bmSize = bmCache.size();
		// Adds size minus cached count entries. For example, 5 items with 3 cached adds the images
		// of items 3 and 4, and nothing is added when the cache is as long as the list or longer.
		for (int i = bmSize; i < size; i++) {
			// Items dated before the cutoff load their image from the assets folder. Later items,
			// and dates that cannot be parsed, load it from a file path.
			if (compDate(dynamicData.get(i).get("PublishDate").toString())) {
				bmCache.add(getImageFromAssetsFile(dynamicData.get(i).get("ImagePath").toString(), context));
			} else {
				bmCache.add(getImageBitmap(dynamicData.get(i).get("ImagePath").toString()));
			}
		}
	}
	
	// 在数组集里面得到图片  Assets文件夹下
	public static Bitmap getImageFromAssetsFile(String fileName,Context context) {
		// 创建Bitmap空对象
		Bitmap image = null;
		// 调用getAssets（）方法  获得AssetManager对象
		AssetManager am = context.getAssets();
		// Returns null if the asset cannot be opened. In that case the row shows no image.
		try {
			// 使用open（）方法获得与fileName对应的InputStream
			InputStream is = am.open(fileName);
			// 读取输入流并且转换成bitmap
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}
	
	// 得到本地的bitmap imageFilePath:本地图片路径
	public Bitmap getImageBitmap(String imageFilePath) {
		// 创建Bitmap空对象
		Bitmap imageBitmap = null;
		//通过路径获取File对象
		File file = new File(imageFilePath);
		//判断图片文件在不在
		if (file.exists()) {
			// A missing file leaves the result null, which then fills that item's slot in the
			// cache.
			imageBitmap = BitmapFactory.decodeFile(imageFilePath);
		}
		return imageBitmap;
	}

	// 比较时间
	private boolean compDate(String date) {
		// Returns true only when the date is strictly before the fixed cutoff parsed with the same
		// pattern. A parse failure leaves it false.
		boolean beforeCutoff = false;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
			Date itemDate = sdf.parse(date);
			Date cutoff = sdf.parse("2014-4-01");
			beforeCutoff = itemDate.before(cutoff);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return beforeCutoff;
	}

	/**
	 * Builds rows straight from dynamicData and bmCache, so a row position is both a data index
	 * and a cache index.
	 */
	class ListViewAdapter extends BaseAdapter{
		LayoutInflater inflater;
		int count = 0;
		Context context;
		public ListViewAdapter(Context context){
			this.context = context;
			inflater = LayoutInflater.from(context);
		}
		
		@Override
		public int getCount() {
			// The count comes from the current dynamicData each time, so replacing the list
			// through setData changes the row count at the next refresh.
			count = dynamicData.size();			
			return count;
		}

		@Override
		public Object getItem(int position) {
			
			// Returns the position itself rather than the data map.
			return position;
		}

		@Override
		public long getItemId(int position) {
			
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call inflates a new row and fills it from the data at that position.
			View view = inflater.inflate(R.layout.newestinfo_trendslist_item, null);
			//日期
			TextView dateText = (TextView) view.findViewById(R.id.trent_textview_date);
			//标题
			TextView title = (TextView) view.findViewById(R.id.trent_textview_introduction);
			//图片
			ImageView imageslt = (ImageView)view.findViewById(R.id.trent_imageview_slt);
			//第一层主布局
			RelativeLayout image_main = (RelativeLayout)view.findViewById(R.id.trends_relativelayout_main);
			//资料中日期时间
			String date = dynamicData.get(position).get("PublishDate").toString();
			//在数据集合中得到图片
			imageslt.setImageBitmap(bmCache.get(position));
			//显示的数据
			dateText.setText("【" + date + "】");
			// The leading tabs and space indent the title's first line inside the row.
			title.setText("\t\t\t\t\t\t\t "+ dynamicData.get(position).get("Title").toString());

			//设置颜色
			dateText.setTextColor(resources.getColor(
					resources.getIdentifier(color[2],"color", context.getPackageName())));
			// Date and title both use color[2], and each row's background uses image[1].
			title.setTextColor(resources.getColor(
					resources.getIdentifier(color[2],"color", context.getPackageName())));
			image_main.setBackgroundDrawable(resources.getDrawable(
					resources.getIdentifier(image[1],"drawable", context.getPackageName())));//背景框
	
			return view;
		}
		
	}
	
	@Override
	public void onDestroy() {
		// Clearing the cache here lets its bitmaps be collected after the fragment is destroyed.
		super.onDestroy();
		// addBitmapCache recreates the list if a view is built again after this.
		bmCache = null;
		System.gc();
		System.out.println("--onDestroy");
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
