/*
 * Validates an old password, a new password and its repeat, then sends them to the server to
 * change the password. The submit button checks the fields in a fixed order and stops at the first
 * failure with a toast; for blank fields the toast is the field's hint. Only when every check
 * passes does `submit` post the user id and the three raw strings. A state of "true" in the reply
 * closes the screen. Reset only empties the three fields.
 */
package com.bm.lpgj.activity.my.setting;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.util.network.NetworkRequestUtil;

/**
 * 修改密码
 */
public class UpdatePasswordActivity extends BaseActivityLuPu
{
	private EditText                                   etOld ;
	private EditText                                   etNew ;
	private EditText                                   etNewVerify ;
	private Button                                     btnReset;
	private Button                                     btnSubmit;

	@Override
	public void initViews()
	{		
		setContentLayout(R.layout.ac_update_password);
		setTitleBarTitle("修改密码");

		//获取视图控件
		etOld = (EditText)findViewById(R.id.et_update_password_oldPassword);
		etNew = (EditText)findViewById(R.id.et_update_password_newPassword);
		etNewVerify = (EditText)findViewById(R.id.et_update_password_newPassword_verify);
		btnReset = (Button)findViewById(R.id.btn_update_password_reset);
		btnSubmit = (Button)findViewById(R.id.btn_update_password_submit);
	
	}

	
	@Override
	public void initData()
	{	
		//重置
		btnReset.setOnClickListener(v -> {
			etOld.setText("");
			etNew.setText("");
			etNewVerify.setText("");
		});
		
		//提交
		btnSubmit.setOnClickListener(v -> {
			// Blank checks trim, so a field of only spaces counts as empty.
			if(TextUtils.isEmpty(etOld.getText().toString().trim()))
			{
				showToast(etOld.getHint());
				return;
			}
			else if(TextUtils.isEmpty(etNew.getText().toString().trim()))
			{
				showToast(etNew.getHint());
				return;
			}
			else if(etNew.getText().toString().length() < 8)
			{
				// Length counts the untrimmed text: two spaces plus six letters is 8 characters
				// and passes both this check and the blank check.
				showToast("新密码至少8个字符");
				return;
			}
			else if(TextUtils.isEmpty(etNewVerify.getText().toString().trim()))
			{
				showToast(etNewVerify.getHint());
				return;
			}
			else if(!etNewVerify.getText().toString().equals(etNew.getText().toString()))
			{
				// Exact, untrimmed comparison; a trailing space in only one field fails here.
				showToast("确认密码错误");
				return;
			}
			submit();
		});
	}
	
	/**
	 * 提交修改密码
	 */
	private void submit()
	{
		// `networkRequest` and `gson` come from the base activity; the values are sent untrimmed,
		// exactly as typed.
		networkRequest.setURL(RequestUrl.UpdatePassWord);
		networkRequest.putParams("Userid" ,String.valueOf(SharedUtil.getUserId()));
		networkRequest.putParams("OldPwd" ,etOld.getText().toString());
		networkRequest.putParams("NewPwd" ,etNew.getText().toString());
		networkRequest.putParams("YesPws" ,etNewVerify.getText().toString());
		networkRequest.request(2, "修改密码", null, true ,new NetworkRequestUtil.OnCallback() {
			        @Override
			        public void onSuccess(String result)
			        {
			        	super.onSuccess(result);
			        	BaseBean bean = gson.fromJson(result, BaseBean.class);
			        	// The server message is shown whatever the outcome; only the string state
			        	// "true" closes the screen.
			        	showToast(bean.getMsg() );
			        	if("true".equals(bean.getState()))
			        	{
			        		finishActivity();
			        	}
			        	else
			        	{		        		
			        		showToast(bean.getMsg());
			        	}
			        }
	        });
	}

}
