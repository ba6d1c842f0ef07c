/*
 * A pannable, pinch-zoomable View that draws the static map bitmap, an optional route bitmap and
 * three lists of overlay items through one ItemizedOverlay. mapMatrix holds the view transform.
 * Each onDraw copies its values into matrixValues, which both the overlays and the tap hit test
 * read. Touches move mapMatrix while keeping the map covering the view, and a short tap on an item
 * sends its name to the listener. mapBitmap must be set before the first draw, and setRect must be
 * called before rectangle items are drawn or tapped.
 */
package com.example.custommaplib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Map;

public class MapView extends View {
	private float firstPostX;
	private float firstPostY;
	private float firstScale;
	private Paint paint;
	private int widOrg;
	private int heightOrg;
	private float miniScale;
	private Bitmap lineBitmap;
    public static Bitmap mapBitmap;
    /**
     * first marks where the gesture began, for tap detection. start moves after each drag step, so
     * drag deltas are incremental. mid is the pinch centre.
     */
    PointF first = new PointF();
	PointF start  = new PointF();
	PointF mid = new PointF();
	private float oldDist;
	int mode = NONE;//0为初始状态;1:拖拽;2:缩放
	private Matrix mapMatrix = new Matrix(); // 用于设置地图图片显示时需要的缩放比例
	private Matrix savedMatrix = new Matrix();
	int screenWidth,screenHeight;
	boolean initFlag=true;
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
	ArrayList<Map<String, Object>> rectOverlay;
	ArrayList<Map<String, Object>> popviewOverlay;
	ArrayList<Map<String, Object>> textOverlay;
	
	private long beginTime,endTime;
	float[] rect_X;
	float[] rect_Y;
	float radius;
	
	public static Bitmap[] popViewMarker;//弹窗图片
	private ItemizedOverlay overlay;
	private onCustomMapSelectListener selectListener;
	private Context context;
	/**
	 * Holds the values from the last draw: index 0 is the scale, and 2 and 5 are the x and y
	 * offsets.
	 */
	float[] matrixValues=new float[9];
	private int rectColor=Color.BLUE;

	public MapView(Context context) {
		super(context);
		this.context=context;
		initVar(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initVar(context);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		initVar(context);
	}
	
	protected void onDraw(android.graphics.Canvas canvas) {
		super.onDraw(canvas);
		System.out.println("onDraw");
		if (initFlag) {
			initMapByType(canvas,null);// 根据地图布局类型重新定位地图
		}
		mapMatrix.getValues(matrixValues);
		// savedMatrix starts each frame equal to the drawn matrix, so setZoom tests its candidates
		// from that state.
		savedMatrix.set(mapMatrix);
		canvas.drawBitmap(mapBitmap, mapMatrix, paint);
		if (lineBitmap!=null) {
			canvas.drawBitmap(lineBitmap, mapMatrix, paint);
		}
		//绘制活动框
		for (int j = 0; j < rectOverlay.size(); j++) {
			overlay.drawRectOverlay(rectOverlay.get(j), matrixValues,rectColor,rect_X,rect_Y,radius,canvas);
		}
		//绘制自定义弹窗View
		for (int j = 0; j < popviewOverlay.size(); j++) {
			overlay.drawPopOverlay(popviewOverlay.get(j), matrixValues, canvas);
		}
		//绘制文字标注
		for (int j = 0; j < textOverlay.size(); j++) {
			overlay.drawText(textOverlay.get(j), matrixValues, canvas);
		}
	}
	
	public ArrayList<Map<String, Object>> getRectOverlay() {
		return rectOverlay;
	}

	public ArrayList<Map<String, Object>> getPopViewOverlay() {
		return popviewOverlay;
	}
	
	public ArrayList<Map<String, Object>> getTextOverlay() {
		return textOverlay;
	}
	
	public void setRect(float[] rect_X,float[] rect_Y,float radius) {
		this.rect_X=rect_X;
		this.rect_Y=rect_Y;
		this.radius=radius;
	}
	
	public void setRectColor(int rectColor) {
		this.rectColor=rectColor;
	}

	public void setOnCustomMapSelectListener(onCustomMapSelectListener listener) {
		selectListener=listener;
	}
	
	public void setFirstShowVar(float firstPostX,float firstPostY,float firstScale) {
		this.firstPostX=firstPostX;
		this.firstPostY=firstPostY;
		this.firstScale=firstScale;
	}
	private void initVar(Context context){
		paint=new Paint();
		paint.setAntiAlias(true); // 抗锯齿
		overlay=new ItemizedOverlay(context);
		rectOverlay=new ArrayList<Map<String,Object>>();
		popviewOverlay=new ArrayList<Map<String,Object>>();
		textOverlay=new ArrayList<Map<String,Object>>();
	}
	public void refresh(){
		invalidate();
	}

	/**
	 * miniScale is the larger of the width and height fit ratios, so at that scale the map covers
	 * the view both ways. A 1080x1920 view over a 2000x1500 bitmap gives ratios 0.54 and 1.28, so
	 * 1.28 is used. With no caller scale, the start scale is 1.2*width/540, which is 2.4 for 1080
	 * pixels. firstPostX and firstPostY are multiplied by it, so they are given in map units.
	 */
	private void initMapByType(Canvas canvas,String lineType) {
		screenWidth = canvas.getWidth();
		screenHeight = getMeasuredHeight();
		widOrg = mapBitmap.getWidth();
		heightOrg = mapBitmap.getHeight();
		float scaleWid=(float) screenWidth / (float) widOrg;
		float scaleHeight=(float) screenHeight / (float) heightOrg;
		float scale;
		if (scaleWid < scaleHeight) {
			scale = scaleHeight;
		} else {
			scale = scaleWid;
		}
		miniScale=scale;
		// 设置初始显示的比例尺
		if (firstScale == 0f) {
			firstScale = 1.2f * (float) screenWidth / 540;
		}
		mapMatrix.setScale(firstScale, firstScale);
		mapMatrix.postTranslate(firstPostX*firstScale, firstPostY*firstScale);
		initFlag=false;
	}

	/**
	 * A down starts a drag. A second finger more than 10 pixels away switches to zoom around the
	 * midpoint. Lifting a non-final finger ends both until the next down. Every event redraws, and
	 * returning true keeps the gesture's later events coming here.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		System.out.println("onTouch");
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			System.out.println("down");
			beginTime=System.currentTimeMillis(); 
			mode = DRAG;
			first.set(event.getX(), event.getY());
			start.set(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			System.out.println("move");
			if (mode == DRAG) {
				System.out.println("DARG-->");
				setDrag(event);
			} else if (mode == ZOOM) {
				float newDist = spacing(event);
				if (newDist > 10f) {
					// oldDist is replaced after each move, so scale is the change since the last
					// event. At scale 1.5, a spread from 100 to 120 pixels gives 1.2 and so 1.8
					// overall. A spread from 100 to 150 would reach 2.25, above the cap of 2, and
					// is ignored.
					float scale = newDist / oldDist;
					//超出缩放范围时不缩放
					if (matrixValues[0]*scale < miniScale||matrixValues[0]*scale>2) {
						scale=1;
					} 
					//缩小时检查地图边界
					if (scale<1) {
						// Shrinks must pass the coverage test. Growing about a point inside the
						// view keeps a covering map covering, so it is applied directly.
						setZoom(scale);
					}else {
						mapMatrix.postScale(scale, scale, mid.x, mid.y);
					}
				}
				oldDist = newDist;
			}
			break;
		case MotionEvent.ACTION_UP:
			System.out.println("up");
			endTime=System.currentTimeMillis();
			float x = event.getX(0) - first.x;
			float y = event.getY(0) - first.y;
			float move = FloatMath.sqrt((x * x + y * y));
			// A press under 200 ms counts as a tap, however far it moved. Rectangle items are
			// hit-tested when any exist, otherwise markers. The loop does not stop at a match, so
			// the last matching index wins.
			if ((endTime-beginTime)<200) {
				int code=-1;
				String spotName="";
				if (rectOverlay.size()>0) {
					for (int i = 0; i < rectOverlay.size(); i++) {
						if (dealTouchEvent(rectOverlay.get(i), event.getX(), event.getY())) {
							code=i;
							spotName=rectOverlay.get(code).get("name").toString();
						}
					}
				}else if (popviewOverlay.size()>0) {
					for (int i = 0; i < popviewOverlay.size(); i++) {
						if (dealTouchEvent(popviewOverlay.get(i), event.getX(), event.getY())) {
							code=i;
							spotName=popviewOverlay.get(code).get("name").toString();
						}
					}
				}
				if (code>-1) {
					selectListener.onClick(spotName);
				}
			}
			if ((endTime-beginTime)<500&&move>20) {
				System.out.println("move.x-->"+(first.x-x));
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			System.out.println("ACTION_POINTER_DOWN");
			oldDist = spacing(event);
			if (oldDist > 10f) {
				midPoint(mid, event);
				mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			System.out.println("ACTION_POINTER_UP");
			mode = NONE;
			break;
		default:break;
		}
		invalidate();
		return true;
	}
	/**
	 * The item's screen top-left is its coordinate times the scale plus the offset, and its size
	 * is rect_X and rect_Y at typeID%2 times the scale. The comparisons are strict, so a touch
	 * exactly on an edge misses.
	 */
	private Boolean dealTouchEvent(Map<String, Object> pointItem,float touchX,float touchY) {
		float coordinateX=Float.parseFloat(pointItem.get("coordinateX").toString());
		float coordinateY=Float.parseFloat(pointItem.get("coordinateY").toString());
		float tempX=matrixValues[2]+matrixValues[0]*coordinateX;
		float tempY=matrixValues[5]+matrixValues[0]*coordinateY;
		int typeID=Integer.parseInt(pointItem.get("typeID").toString());
		return (touchX>tempX&&touchX<tempX+rect_X[typeID%2]*matrixValues[0]&&touchY>tempY
				&&touchY<tempY+rect_Y[typeID%2]*matrixValues[0])?(true):(false);
	}

	/**
	 * With fewer than two pointers, getX(1) throws. The catch leaves x and y at 0, so the result
	 * stays under the 10-pixel zoom threshold.
	 */
	public float spacing(MotionEvent event) {
		float x = 0, y = 0;
		try {
			x = event.getX(0) - event.getX(1);
			y = event.getY(0) - event.getY(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return FloatMath.sqrt(x * x + y * y);
	}

	/** * 多点触控的时候得到两个触点的中点 * */
	public void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * Keeps a shrink only if the scaled map still reaches or passes all four view edges; otherwise
	 * mapMatrix is left unchanged.
	 */
	private void setZoom(float scale) {// 拖动地图缩放控制
		savedMatrix.postScale(scale, scale, mid.x, mid.y);// 得到新的图片
		float[] tempValues = new float[9];
		savedMatrix.getValues(tempValues);
		float left = tempValues[2];
		float top = tempValues[5];
		float right = left + widOrg * tempValues[0];
		float bottom = top + heightOrg * tempValues[0];
		if ((left < 0 || left == 0) && (top < 0 || top == 0)
				&& (right > screenWidth || right == screenWidth)
				&& (bottom > screenHeight || bottom == screenHeight)) {
			mapMatrix.postScale(scale, scale, mid.x, mid.y);
		}
	}

	/**
	 * Each axis is handled separately: its motion is dropped if the map would then stop covering
	 * the view on that axis. At left -10, a move_x of +20 gives left 10 and would open a gap, so
	 * the x move becomes 0 while y can still apply.
	 */
	private void setDrag(MotionEvent event) {
		float move_x = event.getX() - start.x;
		float move_y = event.getY() - start.y;// 得到x,y方向上的位移
		float[] tempValues = new float[9];
		mapMatrix.getValues(tempValues);
		float left = tempValues[2] + move_x;
		float top = tempValues[5] + move_y;
		float right = left + widOrg * tempValues[0];
		float bottom = top + heightOrg * tempValues[0];
		if ((!((left < 0||left == 0) && (right > screenWidth||right == screenWidth)))) {
			move_x = 0;
		}
		if ((!((top < 0 ||top == 0)&& (bottom > screenHeight || bottom == screenHeight)))) {
			move_y = 0;
		}
		mapMatrix.postTranslate(move_x, move_y);
		start.set(event.getX(), event.getY());
	}
	//设置路线图
	public void setLine(Bitmap lineBitmap) {
		// The previous route bitmap is recycled before the new one is stored, so the view owns
		// what it is given.
		if (this.lineBitmap!=null&&!this.lineBitmap.isRecycled()) {
			this.lineBitmap.recycle();
			this.lineBitmap=null;
			System.gc();
		}
		this.lineBitmap = lineBitmap;
		invalidate();
	}
	/**
	 * Each spec's size is taken whatever its mode, so wrap_content fills the space the parent
	 * offers.
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = measureHeight(heightMeasureSpec);
		int width = measureWidth(widthMeasureSpec);
		setMeasuredDimension(width, height);

	}

	private int measureWidth(int widthMeasureSpec) {
		return MeasureSpec.getSize(widthMeasureSpec);

	}

	private int measureHeight(int heightMeasureSpec) {
		return MeasureSpec.getSize(heightMeasureSpec);
	}
	
	/**
	 * mapBitmap and popViewMarker are static, so recycling them affects every MapView sharing
	 * them. A new mapBitmap is needed before the next draw.
	 */
	public void onDestroy() {
		if (mapBitmap!=null&&!mapBitmap.isRecycled()) {
			mapBitmap.recycle();
			mapBitmap=null;
			System.gc();
		}
		if (lineBitmap!=null&&!lineBitmap.isRecycled()) {
			lineBitmap.recycle();
			lineBitmap=null;
			System.gc();
		}
		if (MapView.popViewMarker==null||MapView.popViewMarker==null) {
			return;
		}
		for (int i = 0; i < MapView.popViewMarker.length; i++) {
			if (MapView.popViewMarker[i]!=null&&!MapView.popViewMarker[i].isRecycled()) {
				MapView.popViewMarker[i].recycle();
				MapView.popViewMarker[i]=null;
			}
			System.gc();
		}
	}
	
}
