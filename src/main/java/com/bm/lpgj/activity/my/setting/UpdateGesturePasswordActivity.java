/*
 * Lets the user set a new gesture pattern or change the stored one. `pageType` 103 is set mode:
 * drawing a new pattern starts at once, and a skip link may show. Any other value is change mode:
 * the stored pattern is loaded into the view, and a first drawing must pass the view's success
 * check. The single gesture listener is a state machine driven by `isOld` and `newKey`. It moves
 * from verifying the old pattern, to recording a new one, to confirming it. The confirm button
 * saves only once `isSetSucceed` is set.
 */
package com.bm.lpgj.activity.my.setting;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.activity.user.ForgetPasswordActivity1;
import com.bm.lpgj.activity.user.ForgetPasswordActivity2;
import com.bm.lpgj.activity.user.VerifyGestureActivity;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.view.gesturelock.GestureLockView;

import java.util.List;

/**
 * 修改手势密码
 */
public class UpdateGesturePasswordActivity extends BaseActivityLuPu
{
	private TextView                                         tv_hint;
	private GestureLockView                                  gestureLockView;
	private LinearLayout                                    llOperation;
	private TextView                                         tvRedraw;
	private TextView                                         tvConfirm;
	private TextView                                         tv_skip;
	
	/**
	 * True while the stored pattern still has to be matched; set mode starts it false.
	 */
	private boolean isOld = true;
	/**
	 * Empty means no new pattern has been recorded yet; the listener branches on this emptiness,
	 * and redraw empties it again.
	 */
	private String  newKey = "";
	/**
	 * Missing extra gives -1, which falls into change mode.
	 */
	private int     pageType = 0;
	/**
	 * Set only when the confirmation drawing equals `newKey`; it gates the confirm button.
	 */
	private boolean isSetSucceed = false;

	@Override
	public void initViews()
	{
		setContentLayout(R.layout.ac_update_gesture_password);
		
		tv_hint = (TextView)findViewById(R.id.tv_update_gesture_lock_hint);
		gestureLockView = (GestureLockView)findViewById(R.id.gestureLockView_update_gesture_lock);
		llOperation = (LinearLayout)findViewById(R.id.ll_update_gesture_lock_operation);
		tvRedraw = (TextView)findViewById(R.id.tv_update_gesture_lock_redraw);
		tvConfirm = (TextView)findViewById(R.id.tv_update_gesture_lock_confirm);
		tv_skip = (TextView)findViewById(R.id.tv_update_gesture_lock_skip);
		
		pageType = getIntent().getIntExtra(IntentUtil.IntentKey.pageType ,-1);		
		if(pageType == 103)	//设置手势密码 
		{
			setTitleBarTitle("设置手势密码");
			// A true `isHintSkip` extra hides the skip link; a false or missing one shows it.
			if(getIntent().getBooleanExtra(IntentUtil.IntentKey.isHintSkip ,false) == true)
			{
				tv_skip.setVisibility(View.GONE);
			}
			else
			{
				tv_skip.setVisibility(View.VISIBLE);
			}
			this.isOld = false;
			tv_hint.setText("绘制解锁图案，请至少连接4个点");
			
		}
		else 	//修改手势密码
		{
			setTitleBarTitle("修改手势密码");
			tv_skip.setVisibility(View.GONE);
			this.isOld = true;
			// The view gets the stored pattern here, and its `success` flag is what the
			// old-pattern step checks.
			this.gestureLockView.setKey(SharedUtil.getGestureLock());
			tv_hint.setText("请绘制您的锁屏图案");
		}	
	}

	@Override
	public void initData()
	{
		gestureLockView.setOnGestureFinishListener(new GestureLockView.OnGestureFinishListener() {
			
			@Override
			public void OnGestureFinish(boolean success ,String gestureCode ,List<Integer> selectedCells ,List<Integer> selectedIndexes)
			{
				if("".equals(newKey))
				{
					if(isOld)
					{
						if(success)
						{							
							tv_hint.setText("绘制解锁图案，请至少连接4个点");
							isOld = false;
						}
						else
						{
							showToast("原手势密码错误，请重新绘制");
						}
					}
					else
					{
						// The code must have at least 4 characters; shorter drawings leave
						// `newKey` empty so the next drawing is again a first draw.
						if(gestureCode.length() >= 4)
						{
							newKey = gestureCode;
							tv_hint.setText("再次绘制图案进行确认");
							// Once a new pattern exists, the redraw/confirm row appears and
							// skipping is no longer offered.
							llOperation.setVisibility(View.VISIBLE);	
							tv_skip.setVisibility(View.GONE);
						}
						else
						{
							showToast("密码长度不能少于4位，请重新绘制");
						}
					}
				}
				else
				{
					if(newKey.equals(gestureCode))
					{						
						tv_hint.setText("手势密码已设置完成，请点击确认");
						gestureLockView.setClearDraw(false);
						isSetSucceed = true;
						// Confirm's text colour changes to mark it usable; redraw sets the other
						// colour back.
						tvConfirm.setTextColor(Color.parseColor("#1E2A4B"));
					}
					else
					{
						showToast("确认密码错误，请重新绘制");
					}
				}
				
			}
		});
		
		//重新绘制
		tvRedraw.setOnClickListener(v -> {
			// Redraw returns to the first-draw phase but leaves `isOld` false, so the old pattern
			// is not asked for again.
			gestureLockView.setClearDraw(true);
			newKey = "";
			isSetSucceed = false;
			tvConfirm.setTextColor(Color.parseColor("#A8B2D0"));
			tv_hint.setText("绘制解锁图案，请至少连接4个点");
		});
		
		//确认
		tvConfirm.setOnClickListener(v -> {
			if(isSetSucceed)
			{
				SharedUtil.setGestureLock(newKey);
				showToast("手势密码设置成功");
				// In set mode, the verify and forgot-password screens are closed and the main
				// frame opened; change mode just returns.
				if(103 == pageType)
				{
					finishActivity(VerifyGestureActivity.class);
					finishActivity(ForgetPasswordActivity1.class);
					finishActivity(ForgetPasswordActivity2.class);
					
					startActivity(MainFrameActivity.class);
				}
				finish();
			}	
		});
		
		//跳过
		tv_skip.setOnClickListener(v -> {
			// Skipping stores an empty pattern instead of a drawn one, then leaves by the same
			// route as a set-mode confirm.
			SharedUtil.setGestureLock("");
			
			finishActivity(VerifyGestureActivity.class);
			finishActivity(ForgetPasswordActivity1.class);
			finishActivity(ForgetPasswordActivity2.class);
			
			startActivity(MainFrameActivity.class);
			finish();
		});
		
	}

}
