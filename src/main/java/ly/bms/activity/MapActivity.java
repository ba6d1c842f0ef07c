/*
 * Shows the scenic-area map: a custom MapView drawn over the bmsmap.jpg asset, with name and
 * rectangle overlays built from Spot rows whose TravelID is 1 or 2, plus one route-line bitmap
 * chosen by three tabs. initVar creates the map view and its listener before the layout is set.
 * findView and initView then bind the tabs and load the default route, and onCreate adds the map
 * view to the layout container. Tapping a spot opens SpotIntroduceActivity with the spot name, and
 * the overlays are rebuilt from the table each time the screen resumes.
 */
package ly.bms.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.custommaplib.FuncationAndConfig;
import com.example.custommaplib.MapView;
import com.example.custommaplib.onCustomMapSelectListener;
import com.nordafen.sqlite_library.Sqlite_opt;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

public class MapActivity extends Activity implements View.OnClickListener
{
	// 声明控件对象
	TextView simple_line, classic_line, full_line, title_content;
	ImageView selectIv1, selectIv2, selectIv3;
	private ImageView title_back;
	private Sqlite_opt sqlite;

	/**
	 * Text color of the unselected route tabs; the selected tab is white.
	 */
	int textColor;

	/**
	 * Route images indexed by tab: 0 simple, 1 classic, 2 full. initView loads the same file as
	 * index 1 for the default tab.
	 */
	String[] line = { "simple_line.png", "classic_line.png", "full_line.png" };

	MapView mapView;
	Bitmap lineBitmap = null;
	Bitmap lineBitmap2 = null;
	Bitmap lineBitmap3 = null;
	ArrayList<Map<String, Object>> spotList;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		
		super.onCreate(savedInstanceState);
		// initVar must come first: it creates mapView, which initView gives a route line and
		// onCreate adds to the container.
		initVar();
		setContentView(R.layout.custom_map);
		findView();
		initView();
		LinearLayout container = (LinearLayout) findViewById(R.id.linearlayout);
		container.addView(mapView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
		// 清除文字层数据
		mapView.getTextOverlay().clear();
		// 查询景点数据，放入文字层
		String	sql = "select Name,Introduction,CoordinateX, CoordinateY, Mp3, Visited, ImagesURL,TypeID ,TextCoordinateX ,TextCoordinateY from Spot where TravelID='1' or TravelID='2'";
		String[] column = new String[]{"name","introduction", "coordinateX","coordinateY", "mp3", "visited", "imagesURL", "typeID", "textCoordinateX" ,"textCoordinateY"};
		// The query runs again on every resume, so rows changed while another screen was open,
		// such as Visited written by SpotIntroduceActivity, reach the overlays. Both overlays are
		// cleared before the new list is added, so spots are not doubled.
		spotList = sqlite.search(sql, null, column);
		mapView.getTextOverlay().addAll(spotList);
		// 清空矩形
		mapView.getRectOverlay().clear();
		mapView.getRectOverlay().addAll(spotList);
		
		mapView.refresh(); // 设置完点及文字后刷新
		float[] rect_X=new float[]{39,74};
		float[] rect_Y=new float[]{52,62};
		mapView.setRect(rect_X, rect_Y, 10f);

	}

	protected void onDestroy()
	{
		super.onDestroy();
		
		mapView.onDestroy();
		System.gc();
	}

	// 初始化变量
	private void initVar()
	{
		sqlite = new Sqlite_opt(MapActivity.this, "test", 2, "assets");
		mapView = new MapView(MapActivity.this);
		textColor = Color.parseColor("#baa69b");
		
		// 查询景点数据，放入文字层
		String sql = "select Name,Introduction,CoordinateX, CoordinateY, Mp3, Visited, ImagesURL,TypeID ,TextCoordinateX ,TextCoordinateY from Spot where TravelID='1' or TravelID='2'";
		String[] column = new String[] { "name", "introduction", "coordinateX",
				"coordinateY", "mp3", "visited", "imagesURL", "typeID",
				"textCoordinateX", "textCoordinateY" };
		spotList = sqlite.search(sql, null, column);
		//为文字、点设置监听器,当点击时执行callback
		mapView.setOnCustomMapSelectListener(new onCustomMapSelectListener()
		{
			@Override
			public void onClick(String spotName)
			{
				// 打开景点介绍
				System.out.println("---->" + spotName);
				Intent i = new Intent();
				// SpotIntroduceActivity reads this "Name" extra and looks the spot up by it, so
				// the name passed must match a Spot row.
				i.putExtra("Name", spotName);
				i.setClass(MapActivity.this, SpotIntroduceActivity.class);
				startActivity(i);
			}
		});
		//读取图片
		MapView.mapBitmap=FuncationAndConfig.getImageFromAssetsFile("bmsmap.jpg", MapActivity.this);
		//设置默认显示位置及比例
		mapView.setFirstShowVar(-630, -260, 0f);
		
	}

	// 初始化View
	private void initView()
	{

		// 设置标题及监听事件
		title_content.setText("电子导览游白马寺");
		// 默认选择第二项
		classic_line.setTextColor(Color.WHITE);
		// The same as the selected-tab state set in lineTabListener for classic_line.
		selectIv2.setVisibility(View.VISIBLE);
		//选择路线监听器
		simple_line.setOnClickListener(lineTabListener);
		classic_line.setOnClickListener(lineTabListener);
		full_line.setOnClickListener(lineTabListener);
		title_back.setOnClickListener(this);
		//设置线
		lineBitmap = FuncationAndConfig.getImageFromAssetsFile("classic_line.png", this);
		mapView.setLine(lineBitmap);
		
	}

	// 初始化view方法
	private void findView()
	{
		simple_line = (TextView) findViewById(R.id.simple_line);
		classic_line = (TextView) findViewById(R.id.classic_line);
		full_line = (TextView) findViewById(R.id.full_line);
		selectIv1 = (ImageView) findViewById(R.id.select_image1);
		selectIv2 = (ImageView) findViewById(R.id.select_image2);
		selectIv3 = (ImageView) findViewById(R.id.select_image3);
		title_back = (ImageView) findViewById(R.id.title_back);
		title_content = (TextView) findViewById(R.id.title_content);
	}

	/**
	 *  选择路线监听器
	 */
	View.OnClickListener lineTabListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// Each branch turns its own tab white, tints the other two with textColor, and shows
			// only its own selection marker.
			if (v == simple_line)
			{
				simple_line.setTextColor(Color.WHITE);
				classic_line.setTextColor(textColor);
				full_line.setTextColor(textColor);
				selectIv1.setVisibility(View.VISIBLE);
				selectIv2.setVisibility(View.GONE);
				selectIv3.setVisibility(View.GONE);
				
				// The old route bitmap is recycled and dropped before the next one is loaded, so
				// one route image is held at a time. Each branch repeats this with its own index
				// into line.
				if (lineBitmap != null)
				{
					lineBitmap.recycle();
					lineBitmap=null;
					System.gc();
				}
				lineBitmap = FuncationAndConfig.getImageFromAssetsFile(line[0], MapActivity.this);
				mapView.setLine(lineBitmap);
			} else if (v == classic_line)
			{
				simple_line.setTextColor(textColor);
				classic_line.setTextColor(Color.WHITE);
				full_line.setTextColor(textColor);
				selectIv1.setVisibility(View.GONE);
				selectIv2.setVisibility(View.VISIBLE);
				selectIv3.setVisibility(View.GONE);
				if (lineBitmap != null)
				{
					lineBitmap.recycle();
					lineBitmap=null;
					System.gc();
				}
				lineBitmap = FuncationAndConfig.getImageFromAssetsFile(line[1], MapActivity.this);
				mapView.setLine(lineBitmap);
			} else if (v == full_line)
			{
				simple_line.setTextColor(textColor);
				classic_line.setTextColor(textColor);
				full_line.setTextColor(Color.WHITE);
				selectIv1.setVisibility(View.GONE);
				selectIv2.setVisibility(View.GONE);
				selectIv3.setVisibility(View.VISIBLE);
				if (lineBitmap != null)
				{
					lineBitmap.recycle();
					lineBitmap=null;
					System.gc();
				}
				lineBitmap = FuncationAndConfig.getImageFromAssetsFile(line[2], MapActivity.this);
				mapView.setLine(lineBitmap);
			}
		}
	};

	@Override
	public void onClick(View v)
	{
		// Only the title back image uses this listener; the route tabs use lineTabListener.
		if (v == title_back)
		{
			finish();
		}
	}
	
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);    
 }
}
