/*
 * Shows a full-screen guide of four images that the user swipes through, and after the last image
 * it shows a start button and a checkbox. Left and right flings are caught by a GestureDetector on
 * the image. They move an index through the image array and show or hide those two controls. The
 * button and the checkbox write to the "lybms_config" preferences. The "first" flag decides
 * whether the shortcut dialog appears, and "showLording" lets onResume skip the guide and go
 * straight to MainActivity.
 */
package ly.bms.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

public class FirstStart extends Activity implements View.OnTouchListener {

    private ImageView imageView, firstStart_btn;
    private GestureDetector gestureDetector;
    /**
     * Index into resIds of the image on screen; the fling handler keeps it between 0 and
     * resIds.length - 1.
     */
    private int count = 0;
    private CheckBox not_check;
    private Intent intent;
    /**
     * Holds the "showLording" value read in onResume; false sends the user straight on to
     * MainActivity.
     */
    private Boolean isFirstIn = false;

    SharedPreferences pref;
    SharedPreferences.Editor editor;

    private int[] resIds = {R.drawable.first_show1, R.drawable.first_show2,
            R.drawable.first_show3, R.drawable.first_show4};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so these calls stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.firststart);

        pref = getSharedPreferences("lybms_config", Activity.MODE_PRIVATE);
        editor = pref.edit();

        imageView = (ImageView) findViewById(R.id.imageView);
        not_check = (CheckBox) findViewById(R.id.not_check);
        not_check.setOnCheckedChangeListener(notCheckListener);
        imageView.setImageResource(resIds[0]);
        gestureDetector = new GestureDetector(this, new GDetector());

        imageView.setOnTouchListener(this);
        // SimpleOnGestureListener's onDown returns false, so the detector does not claim
        // ACTION_DOWN. Making the view long-clickable lets the ImageView consume that event
        // itself, so later MOVE and UP events still reach onTouch and a fling can be detected.
        imageView.setLongClickable(true);

        firstStart_btn = (ImageView) findViewById(R.id.firstStart_btn);
        // Both controls stay hidden until the last guide image is reached.
        firstStart_btn.setVisibility(View.GONE);
        not_check.setVisibility(View.GONE);

        firstStart_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A missing key reads as 0, so only the first tap stores 1 and offers a shortcut;
                // later taps open MainActivity directly.
                int flag = pref.getInt("first", 0);

                if (flag != 1) {
                    editor.putInt("first", 1);
                    editor.commit();
                    // The dialog itself leads on to MainActivity whichever answer is chosen.
                    addShortcut();
                } else {
                    intent = new Intent();
                    intent.setClass(FirstStart.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Checking the box stores "showLording" false, so onResume skips this guide from then on;
     * unchecking stores true again. Each change is committed at once.
     */
    CompoundButton.OnCheckedChangeListener notCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                editor.putBoolean("showLording", false);
                editor.commit();
            } else {
                editor.putBoolean("showLording", true);
                editor.commit();
            }
        }
    };

    /**
     * The dialog cannot be cancelled, so one of its two buttons must be chosen, and both of them
     * start MainActivity and finish this screen.
     */
    private void addShortcut() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(FirstStart.this);
        dialog.setMessage("是否在桌面创建快捷方式？");
        dialog.setTitle("提示");
        dialog.setCancelable(false);

        dialog.setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // 快捷方式的操作
                        Intent addIntent = new Intent(
                                "com.android.launcher.action.INSTALL_SHORTCUT");
                        // 获取shortcutIconResource
                        Parcelable icon = Intent.ShortcutIconResource
                                .fromContext(FirstStart.this,
                                        R.drawable.ic_launcher);
                        // 是否允许建立多个快捷方式
                        addIntent.putExtra("duplicate", false);
                        // 点击快捷方式的操作
                        Intent shortcutIntent = new Intent(FirstStart.this,
                                Start.class);
                        // 快捷方式的名称
                        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
                        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
                        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                        // 发送广播
                        sendBroadcast(addIntent);
                        // The shortcut is only requested by broadcast; the app moves on to
                        // MainActivity without waiting for any reply.
                        Intent mainIntent = new Intent(FirstStart.this,
                                MainActivity.class);
                        startActivity(mainIntent);
                        finish();
                    }
                });
        dialog.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                intent = new Intent();
                intent.setClass(FirstStart.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        dialog.create().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // The key stays missing until the checkbox is first toggled, so the default true keeps the
        // guide showing.
        isFirstIn = pref.getBoolean("showLording", true);
        System.out.println("---" + isFirstIn);
        // This check runs on every resume, not only the first, so a user who ticked the box leaves
        // here as soon as the activity returns to the foreground.
        if (!isFirstIn) {
            intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result is returned unchanged; the long-clickable setting in onCreate is
        // what keeps the rest of the gesture arriving.
        return gestureDetector.onTouchEvent(event);
    }

    public class GDetector extends GestureDetector.SimpleOnGestureListener {
        /**
         * onFling() 松开拖动的条件参数设置 1，初速度大于 10.0f 2，松开时前后位置差大于 20.0f
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            /**
             * 向左滑动，切换到下一张图片
             */
            if (e1.getX() - e2.getX() > 20.0f && Math.abs(velocityX) > 10.0f) {
                // A left fling on the last image does nothing. With four images, count goes
                // 0→1→2→3, and at 3 the button and the checkbox appear.
                if (count < resIds.length - 1) {
                    count++;
                    imageView.setImageResource(resIds[count]);
                    if (count == resIds.length - 1) {
                        firstStart_btn.setVisibility(View.VISIBLE);
                        not_check.setVisibility(View.VISIBLE);
                    }
                }
                /**
                 * 向右滑动，切换到上一张图片
                 */
            } else if (e2.getX() - e1.getX() > 20.0f
                    && Math.abs(velocityX) > 10.0f) {
                // From count 3 a right fling goes to 2 and hides the controls again; at count 0 a
                // right fling does nothing.
                if (count > 0) {
                    count--;
                    imageView.setImageResource(resIds[count]);
                    if (count != resIds.length - 1) {
                        firstStart_btn.setVisibility(View.GONE);
                        not_check.setVisibility(View.GONE);
                    }
                }
            }
            // The page change has already been made; returning false just leaves the fling
            // unmarked as consumed.
            return false;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imageView.getDrawingCache() != null) {
            imageView.getDrawingCache().recycle();
        }
        System.gc();
    }

}
