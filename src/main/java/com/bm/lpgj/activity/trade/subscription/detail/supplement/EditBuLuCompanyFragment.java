/*
 * Fills in a supplementary record for an institutional customer: it loads the booked record from
 * the server, lets the user change it, checks the input and can send every field back as JSON.
 * initView binds the views from the layout and attaches the listeners, and initData starts the
 * load in getData and wires the two buttons. The loaded response is kept in bean so that reset can
 * later write it back into the fields. One shared date picker serves twelve date fields, and
 * selectDateType decides which field receives the picked date. Country, province and city are
 * chained, so each lower level needs the one above it to be filled.
 */
package com.bm.lpgj.activity.trade.subscription.detail.supplement;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.client.BuLuCompanyClientBean;
import com.bm.lpgj.bean.client.YuYueJiGouBuLuBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.ToolsLuPu;
import com.bm.lpgj.util.network.CommonRequestUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.PullDownDataDialog;
import com.quarevex.util.Tools;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.Calendar;
import java.util.List;

/**
 * 补录机构-编辑页面
 */
public class EditBuLuCompanyFragment extends BaseFragmentLuPu {
	/**
	 * Each dialog is created only inside a successful fetch callback. The legal ID type, account
	 * source and country dialogs are kept and shown again on later taps. dialogSheng and dialogQu
	 * are rebuilt on every tap, because their lists depend on the country or province chosen at
	 * that moment.
	 */
	PullDownDataDialog dialogLegalIDDocumenttype, pullDownDataDialog5, dialogQu, dialogSheng, dialogGuo;
	/**
	 * These views are not typed into. They take their text from the server, a picker or a dialog,
	 * and submit reads that text back as request values.
	 */
	private TextView tvAccountName, tvAccountType, tvOrganizationIDNumber, tvFromOrganizationIDEffectDate, tvOrganizationIDEffectDate, tvLegalIDDocumenttype, tvCompanyCity, tvCompanyProvince, tvCompanyCountry, tvLegalIDEffectDate, tvFromLegalIDEffectDate, tvBusinessLicenseBegin, tvBusinessLicenseEnd, tvTaxRegistrationTermBegin, tvTaxRegistrationTermEnd,
			tvAccountLicenseTermBegin, tvAccountLicenseTermEnd, tvLegalBirthday, tvCompanyContactBirthday;
	/**
	 * The account source is filled from a server-backed dialog and is the only field that commit
	 * always requires.
	 */
	TextView tvAccountSource;
	private RadioGroup rgOrganizationIsForever, rgISProfit, rgLegalIsForever, rgLiabilities, rgDefaultRecord;
	private EditText etBusinessLicense, etTaxRegistration, etAccountLicense, etLegalPerson, etLegalIDNumber, etCompanyAddress, etCompanyZip, etSwitchboard, etCompanyContract, etContactPhone, etContacMobilephone, etCompanyContacEmail, etActualBeneficiary, etLegalMobile, etSwitchboardAreaCode, etContactPhoneAreaCode;
	private LinearLayout llOrganizationIDEffectDate, llLegalIDEffectDate;
	private Button btnReset, btnSubmit;
	/**
	 * Holds the last parsed response from getData. It stays null until that request succeeds, and
	 * reset reads the first element of its data list without a check, so reset needs a loaded
	 * record first.
	 */
	YuYueJiGouBuLuBean bean;
	private int startJigouYear = 0, startJigouMonth = 0, startJigouDay = 0, endJigouYear = 0, endJigouMonth = 0, endJigouDay = 0;
	// 当前日期选择器对应的控件
	private int selectDateType = 1;

	@Override
	public void setLayout() {
		super.setLayout();
		// Every view that assignViews looks up through getView() comes from this layout, so an id
		// missing from it would leave a field null.
		setLayoutView(R.layout.ac_edit_bulu_company);
	}

	@Override
	public void initView() {
		// initData calls methods on btnReset and btnSubmit, which are only assigned here, so views
		// must be bound before initData runs.
		assignViews();
	}

	/**
	 * 初始化控件
	 */
	private void assignViews() {
		// 账户名称
		tvAccountName = (TextView) getView().findViewById(R.id.tv_edit_bulu_company_AccountName);
		// 账户类型
		tvAccountType = (TextView) getView().findViewById(R.id.tv_edit_bulu_company_AccountType);
		// 组织机构代码证件号码
		tvOrganizationIDNumber = (TextView) getView().findViewById(R.id.tv_edit_bulu_company_OrganizationIDNumber);
		// 是否永久有效
		rgOrganizationIsForever = (RadioGroup) getView().findViewById(R.id.rg_edit_bulu_company_OrganizationIsForever);
		// 证件有效期
		llOrganizationIDEffectDate = (LinearLayout) getView().findViewById(R.id.ll_edit_bulu_company_OrganizationIDEffectDate);
		// Start of the organization ID validity. A date picked while selectDateType is 1 goes
		// here, and commit checks it against the end date below.
		tvFromOrganizationIDEffectDate = (TextView) getView().findViewById(R.id.tv_edit_bulu_company_FromOrganizationIDEffectDate);
		// End of the organization ID validity, filled when selectDateType is 2.
		tvOrganizationIDEffectDate = (TextView) getView().findViewById(R.id.tv_edit_bulu_company_OrganizationIDEffectDate);
		// 是否盈利
		rgISProfit = (RadioGroup) getView().findViewById(R.id.rg_edit_bulu_company_ISProfit);
		// 营业执照
		etBusinessLicense = (EditText) getView().findViewById(R.id.et_edit_bulu_company_BusinessLicense);
		// 税务登记证
		etTaxRegistration = (EditText) getView().findViewById(R.id.et_edit_bulu_company_TaxRegistration);
		// 开户许可证
		etAccountLicense = (EditText) getView().findViewById(R.id.et_edit_bulu_company_AccountLicense);
		// 法人
		etLegalPerson = (EditText) getView().findViewById(R.id.et_edit_bulu_company_LegalPerson);
		// 法人证件类型
		tvLegalIDDocumenttype = (TextView) getView().findViewById(R.id.tv_edit_bulu_company_LegalIDDocumenttype);
		// 法人证件号码
		etLegalIDNumber = (EditText) getView().findViewById(R.id.et_edit_bulu_company_LegalIDNumber);
		// 法人证件是否永久有效
		rgLegalIsForever = (RadioGroup) getView().findViewById(R.id.rg_edit_bulu_company_LegalIsForever);
		// 法人证件有效期
		llLegalIDEffectDate = (LinearLayout) getView().findViewById(R.id.ll_edit_bulu_company_LegalIDEffectDate);
		// Start of the legal person's ID validity, filled when selectDateType is 3.
		tvFromLegalIDEffectDate = (TextView) getView().findViewById(R.id.tv_edit_bulu_company_FromLegalIDEffectDate);
		// End of the legal person's ID validity, filled when selectDateType is 4. commit compares
		// it with the start date only when the permanent option is not checked.
		tvLegalIDEffectDate = (TextView) getView().findViewById(R.id.tv_edit_bulu_company_LegalIDEffectDate);
		// 客户地址
		tvCompanyCountry = (TextView) getView().findViewById(R.id.tv_edit_bulu_company_CompanyCountry);
		// Province and city text are passed as query values when the next level's list is fetched.
		// Clearing a parent level also clears the fields below it.
		tvCompanyProvince = (TextView) getView().findViewById(R.id.tv_edit_bulu_company_CompanyProvince);
		// The city can only be picked once the province text is non-empty.
		tvCompanyCity = (TextView) getView().findViewById(R.id.tv_edit_bulu_company_CompanyCity);
		etCompanyAddress = (EditText) getView().findViewById(R.id.et_edit_bulu_company_CompanyAddress);
		// Postal code, sent under the key PreferredZip.
		etCompanyZip = (EditText) getView().findViewById(R.id.et_edit_bulu_company_CompanyZip);
		// 总机电话
		etSwitchboardAreaCode = (EditText) getView().findViewById(R.id.et_edit_bulu_company_MainlyphoneAreaCode);
		// The area code and the number are kept in separate fields and sent as MainlyphoneAreaCode
		// and Mainlyphone.
		etSwitchboard = (EditText) getView().findViewById(R.id.et_edit_bulu_company_Switchboard);
		// 公司联系人；电话；手机；邮箱
		etCompanyContract = (EditText) getView().findViewById(R.id.et_edit_bulu_company_CompanyContract);
		etContactPhoneAreaCode = (EditText) getView().findViewById(R.id.et_edit_bulu_company_ContactPhoneAreaCode);
		etContactPhone = (EditText) getView().findViewById(R.id.et_edit_bulu_company_ContactPhone);
		// The view id and the request key both read MainMobilephone, while the field name refers
		// to the contact's mobile.
		etContacMobilephone = (EditText) getView().findViewById(R.id.et_edit_bulu_company_MainMobilephone);
		// The contact email is checked with Tools.verifyEmail in commit, but only when it is not
		// blank.
		etCompanyContacEmail = (EditText) getView().findViewById(R.id.et_edit_bulu_company_CompanyContacEmail);
		// 实际受益人
		etActualBeneficiary = (EditText) getView().findViewById(R.id.et_edit_bulu_company_ActualBeneficiary);
		// 负债情况
		rgLiabilities = (RadioGroup) getView().findViewById(R.id.rg_edit_bulu_company_Liabilities);
		// 负面情况（不良记录）
		rgDefaultRecord = (RadioGroup) getView().findViewById(R.id.rg_edit_bulu_company_DefaultRecord);
		// Business license validity starts and ends use date types 5 and 6. commit requires both
		// or neither, with the start no later than the end.
		tvBusinessLicenseBegin = (TextView) getView().findViewById(R.id.tv_edit_bulu_company_BusinessLicenseBeginDate);
		tvBusinessLicenseEnd = (TextView) getView().findViewById(R.id.tv_edit_bulu_company_BusinessLicenseEndDate);
		// Tax registration validity uses date types 7 and 8 and follows the same both-or-neither
		// rule.
		tvTaxRegistrationTermBegin = (TextView) getView().findViewById(R.id.tv_edit_bulu_company_TaxRegistrationTermBeginDate);
		tvTaxRegistrationTermEnd = (TextView) getView().findViewById(R.id.tv_edit_bulu_company_TaxRegistrationTermEndDate);
		// Account license validity uses date types 9 and 10.
		tvAccountLicenseTermBegin = (TextView) getView().findViewById(R.id.tv_edit_bulu_company_AccountLicenseTermBeginDate);
		tvAccountLicenseTermEnd = (TextView) getView().findViewById(R.id.tv_edit_bulu_company_AccountLicenseTermEndDate);
		tvAccountSource = (TextView) getView().findViewById(R.id.tv_edit_bulu_company_AccountSource);
		// The legal person's birthday uses date type 11. When the ID type is 身份证, commit compares
		// it with the digits inside the ID number.
		tvLegalBirthday = (TextView) getView().findViewById(R.id.tv_edit_bulu_company_LegalBirthday);
		// If it is filled in, the legal mobile must be at least 11 characters long.
		etLegalMobile = (EditText) getView().findViewById(R.id.et_edit_bulu_company_LegalMobile);
		// 公司联系人生日
		tvCompanyContactBirthday = (TextView) getView().findViewById(R.id.tv_edit_bulu_company_CompanyContactBirthday);

		// 6.重置按钮
		btnReset = (Button) getView().findViewById(R.id.btn_edit_bulu_company_reset);
		// 7.提交按钮
		btnSubmit = (Button) getView().findViewById(R.id.btn_edit_bulu_company_submit);
		// INVISIBLE keeps the buttons' layout space but stops them from receiving taps. The click
		// listeners set in initData only take effect once the buttons are made visible.
		btnReset.setVisibility(View.INVISIBLE);
		btnSubmit.setVisibility(View.INVISIBLE);

		// 是否永久有效选择
		rgOrganizationIsForever.setOnCheckedChangeListener((group, checkedId) -> {
			// The group's first child counts as the "permanent" option, so the order of the radio
			// buttons in the layout matters here and in commit, reset and submit.
			RadioButton rbischeck = (RadioButton) group.getChildAt(0);
			if (rbischeck.isChecked()) {
				// When the ID is permanent, the date row is hidden and filled with the fixed
				// bounds 1900-01-01 and 2099-01-01. Choosing the other option clears both dates so
				// the user must pick new ones. getData and reset call setChecked before writing
				// the loaded dates, so the dates loaded afterwards replace whatever this listener
				// wrote.
				llOrganizationIDEffectDate.setVisibility(View.GONE);
				tvFromOrganizationIDEffectDate.setText("1900-01-01");
				tvOrganizationIDEffectDate.setText("2099-01-01");
			} else {
				llOrganizationIDEffectDate.setVisibility(View.VISIBLE);
				tvFromOrganizationIDEffectDate.setText("");
				tvOrganizationIDEffectDate.setText("");
			}
		});
		// 法人是否永久有效选择
		rgLegalIsForever.setOnCheckedChangeListener((group, checkedId) -> {
			// This works like the organization listener, but for the legal person's ID validity
			// row and its two date fields.
			RadioButton rbischeck = (RadioButton) group.getChildAt(0);
			if (rbischeck.isChecked()) {
				llLegalIDEffectDate.setVisibility(View.GONE);
				tvFromLegalIDEffectDate.setText("1900-01-01");
				tvLegalIDEffectDate.setText("2099-01-01");
			} else {
				llLegalIDEffectDate.setVisibility(View.VISIBLE);
				tvFromLegalIDEffectDate.setText("");
				tvLegalIDEffectDate.setText("");
			}
		});

		// initDatePicker only opens the dialog. selectDateType is read inside onDatePicked after
		// the user confirms, so setting it on the next line still routes the picked date to this
		// field.
		tvFromOrganizationIDEffectDate.setOnClickListener(view -> {
			initDatePicker();
			selectDateType = 1;
		});
		// The same pattern repeats for types 2 to 12. Each number must match a case in the switch
		// in onDatePicked, or the picked date changes no field.
		tvOrganizationIDEffectDate.setOnClickListener(view -> {
			initDatePicker();
			selectDateType = 2;
		});
		tvFromLegalIDEffectDate.setOnClickListener(view -> {
			initDatePicker();
			selectDateType = 3;
		});
		tvLegalIDEffectDate.setOnClickListener(view -> {
			initDatePicker();
			selectDateType = 4;
		});
		// Types 5 to 10 cover the begin and end dates of the business license, the tax
		// registration and the account license.
		tvBusinessLicenseBegin.setOnClickListener(v -> {
			initDatePicker();
			selectDateType = 5;
		});
		tvBusinessLicenseEnd.setOnClickListener(v -> {
			initDatePicker();
			selectDateType = 6;
		});
		tvTaxRegistrationTermBegin.setOnClickListener(view -> {
			initDatePicker();
			selectDateType = 7;
		});
		tvTaxRegistrationTermEnd.setOnClickListener(view -> {
			initDatePicker();
			selectDateType = 8;
		});
		tvAccountLicenseTermBegin.setOnClickListener(view -> {
			initDatePicker();
			selectDateType = 9;
		});
		tvAccountLicenseTermEnd.setOnClickListener(view -> {
			initDatePicker();
			selectDateType = 10;
		});
		tvAccountSource.setOnClickListener(view -> {
			// Until a fetch succeeds, each tap sends a new request. After that, the cached dialog
			// and its list are shown again without asking the server.
			if (pullDownDataDialog5 == null) {
				//获取数据
				CommonRequestUtil.getGetAccountSourceData(mContext, new CommonRequestUtil.OnCallback() {
					@Override
					public void onSuccess(List list) {
						super.onSuccess(list);
						//根据数据加载
						pullDownDataDialog5 = new PullDownDataDialog(mContext);
						// The field's hint is passed to setData, so the layout must give this view
						// a hint; getHint() returning null would make toString() throw.
						pullDownDataDialog5.setData(tvAccountSource.getHint().toString(), list);
						pullDownDataDialog5.show();
						// The callback is attached after show(). The chosen entry arrives as a
						// string and is copied into the field as it is.
						pullDownDataDialog5.setOnCallback(new PullDownDataDialog.OnCallback() {
							@Override
							public void onResult(String json) {
								super.onResult(json);
								tvAccountSource.setText(json);
							}
						});
					}
				});
			} else {
				pullDownDataDialog5.show();
			}
		});
		tvLegalBirthday.setOnClickListener(view -> {
			initDatePicker();
			selectDateType = 11;
		});
		tvLegalIDDocumenttype.setOnClickListener(view -> {
			// The chosen text decides whether commit runs the ID number checks, which happen only
			// when it equals 身份证 exactly.
			if (dialogLegalIDDocumenttype == null) {
				//获取数据
				CommonRequestUtil.getGetIDDocumentTypeData(mContext, new CommonRequestUtil.OnCallback() {
					@Override
					public void onSuccess(List list) {
						super.onSuccess(list);
						//根据数据加载
						dialogLegalIDDocumenttype = new PullDownDataDialog(mContext);
						dialogLegalIDDocumenttype.setData(tvLegalIDDocumenttype.getHint().toString(), list);
						dialogLegalIDDocumenttype.show();
						dialogLegalIDDocumenttype.setOnCallback(new PullDownDataDialog.OnCallback() {
							@Override
							public void onResult(String json) {
								super.onResult(json);
								tvLegalIDDocumenttype.setText(json);
							}
						});
					}
				});
			} else {
				dialogLegalIDDocumenttype.show();
			}
		});
		tvCompanyCountry.setOnClickListener(view -> {
			if (dialogGuo == null) {
				//获取数据
				CommonRequestUtil.getGetCountryData(mContext, new CommonRequestUtil.OnCallback() {
					@Override
					public void onSuccess(List list) {
						super.onSuccess(list);
						//根据数据加载
						dialogGuo = new PullDownDataDialog(mContext);
						// The country list is fetched once and then reused for the life of this
						// fragment.
						dialogGuo.setData(tvCompanyCountry.getHint().toString(), list);
						dialogGuo.show();
						dialogGuo.setOnCallback(new PullDownDataDialog.OnCallback() {
							@Override
							public void onResult(String json) {
								super.onResult(json);
								tvCompanyCountry.setText(json);
								// A new country invalidates the province and city, so both are
								// cleared and must be picked again.
								tvCompanyProvince.setText("");
								tvCompanyCity.setText("");
							}
						});
					}
				});
			} else {
				dialogGuo.show();
			}
		});
		tvCompanyProvince.setOnClickListener(view -> {
			// With no country chosen, the country field's hint is shown as a toast and no request
			// is made.
			if (TextUtils.isEmpty(tvCompanyCountry.getText().toString())) {
				showToast(tvCompanyCountry.getHint());
				return;
			}
			//获取数据
			CommonRequestUtil.getGetProvinceData(tvCompanyCountry.getText().toString(), mContext, new CommonRequestUtil.OnCallback() {
				@Override
				public void onSuccess(List list) {
					super.onSuccess(list);
					//根据数据加载
					dialogSheng = new PullDownDataDialog(mContext);
					dialogSheng.setData(tvCompanyProvince.getHint().toString(), list);
					dialogSheng.show();
					dialogSheng.setOnCallback(new PullDownDataDialog.OnCallback() {
						@Override
						public void onResult(String json) {
							super.onResult(json);
							tvCompanyProvince.setText(json);
							// Picking a province clears the city, because the city list depends on
							// the province.
							tvCompanyCity.setText("");
						}
					});
				}
			});
		});
		tvCompanyCity.setOnClickListener(view -> {
			// With no province chosen, the province hint is shown and the city list is not
			// fetched.
			if (TextUtils.isEmpty(tvCompanyProvince.getText().toString())) {
				showToast(tvCompanyProvince.getHint());
				return;
			}
			//获取数据
			CommonRequestUtil.getGetCityData(tvCompanyProvince.getText().toString(), mContext, new CommonRequestUtil.OnCallback() {
				@Override
				public void onSuccess(List list) {
					super.onSuccess(list);
					//根据数据加载
					dialogQu = new PullDownDataDialog(mContext);
					dialogQu.setData(tvCompanyCity.getHint().toString(), list);
					dialogQu.show();
					dialogQu.setOnCallback(new PullDownDataDialog.OnCallback() {
						@Override
						public void onResult(String json) {
							super.onResult(json);
							tvCompanyCity.setText(json);
						}
					});
				}
			});
		});
		// The company contact's birthday uses type 12, the last case in the picker's switch.
		tvCompanyContactBirthday.setOnClickListener(view -> {
			initDatePicker();
			selectDateType = 12;
		});
	}

	/**
	 * getData is asynchronous, so the buttons are wired before the record arrives. A tap in that
	 * window would see the fields as the layout left them, and reset would still find bean null.
	 */
	@Override
	public void initData() {
		// 从接口获取默认的机构信息
		getData();

		// 6.重置按钮
		btnReset.setOnClickListener(v -> reset());

		// 7.提交按钮
		btnSubmit.setOnClickListener(v -> commit());
	}

	/**
	 * 时间选择器
	 */
	private void initDatePicker() {
		// Calendar.MONTH counts from 0, so 1 is added to get the 1-to-12 month the picker expects;
		// March, for example, reads 2 and becomes 3.
		final int year = Calendar.getInstance().get(Calendar.YEAR);
		final int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
		final int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		DatePicker picker = new DatePicker(mContext, DatePicker.YEAR_MONTH_DAY);
		// The picker allows dates from 1900-01-01 to 2100-01-01 and starts on today's date.
		picker.setOffset(3);
		picker.setLineSpaceMultiplier(3.0f);
		picker.setCanceledOnTouchOutside(false);
		// The range start matches the 1900-01-01 bound that the permanent options write.
		picker.setRangeStart(1900, 1, 1);

		picker.setRangeEnd(2100, 1, 1);
		// 默认选中当前日期
		picker.setSelectedItem(year, month, day);
		// The listener reads selectDateType when the date is confirmed, not when the picker is
		// built.
		picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
			@Override
			public void onDatePicked(String year, String month, String day) {
				Log.i("ldd", "=====year=" + year + "=====month=" + month + "====day=" + day);
				// The picked parts are joined with dashes. The birthday check in commit strips
				// these dashes before comparing.
				String time = year + "-" + month + "-" + day;
				// There is no default case, so an unmatched type leaves every field unchanged.
				switch (selectDateType) {
					case 1:
						tvFromOrganizationIDEffectDate.setText(time);
						break;
					case 2:
						tvOrganizationIDEffectDate.setText(time);
						break;
					case 3:
						tvFromLegalIDEffectDate.setText(time);
						break;
					case 4:
						tvLegalIDEffectDate.setText(time);
						break;
					case 5:
						tvBusinessLicenseBegin.setText(time);
						break;
					case 6:
						tvBusinessLicenseEnd.setText(time);
						break;
					case 7:
						tvTaxRegistrationTermBegin.setText(time);
						break;
					case 8:
						tvTaxRegistrationTermEnd.setText(time);
						break;
					case 9:
						tvAccountLicenseTermBegin.setText(time);
						break;
					case 10:
						tvAccountLicenseTermEnd.setText(time);
						break;
					case 11:
						tvLegalBirthday.setText(time);
						break;
					case 12:
						tvCompanyContactBirthday.setText(time);
						break;
				}
			}
		});
		// A new picker is built for every tap, so no state carries over from earlier picks.
		picker.show();
	}

	/**
	 * 校验
	 */
	public boolean commit() {
		// 是否永久有效选择
		RadioButton rbischeck = (RadioButton) rgOrganizationIsForever.getChildAt(0);
		// commit returns true as soon as one check fails, after a toast; false means all checks
		// passed. The order of the checks decides which message the user sees first. The
		// organization validity dates are checked only when the permanent option is not checked.
		if (!rbischeck.isChecked()) {
			// Both dates must be filled or both empty. A lone start date is reported using the end
			// field's hint, and a lone end date using the start field's hint.
			if (!TextUtils.isEmpty(tvFromOrganizationIDEffectDate.getText().toString())) {
				if (TextUtils.isEmpty(tvOrganizationIDEffectDate.getText().toString())) {
					showToast(tvOrganizationIDEffectDate.getHint());
					return true;
				}
			}
			if (!TextUtils.isEmpty(tvOrganizationIDEffectDate.getText().toString())) {
				if (TextUtils.isEmpty(tvFromOrganizationIDEffectDate.getText().toString())) {
					showToast(tvFromOrganizationIDEffectDate.getHint());
					return true;
				}
			}
			if (!TextUtils.isEmpty(tvFromOrganizationIDEffectDate.getText().toString()) && !TextUtils.isEmpty(tvOrganizationIDEffectDate.getText().toString())) {
				// Only a result of 1 from compareDate is treated as start after end. Any other
				// result passes, so equal dates are allowed.
				int res = ToolsLuPu.compareDate(tvFromOrganizationIDEffectDate.getText().toString(), tvOrganizationIDEffectDate.getText().toString(), "yyyy/MM/dd");
				if (res == 1) {
					showToast("组织机构代码证件有效期开始日期不能大于证件有效期结束日期");
					return true;
				}
			}
		}

		//------------------------法人-start----------------------------
		if ("身份证".equals(tvLegalIDDocumenttype.getText().toString())) {
			if (!TextUtils.isEmpty(etLegalIDNumber.getText().toString().trim())) {
				String credentialsNumber = etLegalIDNumber.getText().toString().trim();
				// Only lengths 15 and 18 are accepted, so a 17-character number is rejected here.
				if (credentialsNumber.length() != 15 && credentialsNumber.length() != 18) {
					//长度不符合要求
					showToast("证件号不合法");
					return true;
				} else {
					// The 15-character form goes to validateIdNo1 and the 18-character form to
					// validateIdNo2. A true result from either counts as invalid.
					if (credentialsNumber.length() == 15 && ToolsLuPu.validateIdNo1(credentialsNumber)) {
						showToast("证件号不合法");
						return true;
					}
					if (credentialsNumber.length() == 18 && ToolsLuPu.validateIdNo2(credentialsNumber)) {
						showToast("证件号不合法");
						return true;
					}
				}
				//判断身份证号里面的出生日期和出生日期是否一致
				String birthString = "";
				// For an 18-digit number, characters 6 to 13 hold the birth date as yyyyMMdd, so a
				// number whose characters 6 to 13 are 19900512 gives 19900512. A 15-digit number
				// holds yyMMdd in characters 6 to 11, and "19" is put in front of the year.
				if (credentialsNumber.length() == 18) {
					birthString = credentialsNumber.substring(6, 14);
				} else if (credentialsNumber.length() == 15) {
					birthString = "19" + credentialsNumber.substring(6, 12);
				}
				// The birthday field is compared with its dashes removed, so a picked 1990-05-12
				// becomes 19900512 and must equal the digits taken from the number.
				if (!birthString.equals(tvLegalBirthday.getText().toString().replace("-", ""))) {
					// The digits taken from the number are never empty, so an empty birthday field
					// always fails this check when a 身份证 number is given.
					showToast("出生日期与证件不符合");
					return true;
				}
			}
		}

		// The business license dates follow the same both-or-neither rule and start-before-end
		// comparison as the organization dates.
		if (!TextUtils.isEmpty(tvBusinessLicenseBegin.getText().toString())) {
			if (TextUtils.isEmpty(tvBusinessLicenseEnd.getText().toString())) {
				showToast("请选择营业执照有效期结束");
				return true;
			}
		}
		if (!TextUtils.isEmpty(tvBusinessLicenseEnd.getText().toString())) {
			if (TextUtils.isEmpty(tvBusinessLicenseBegin.getText().toString())) {
				showToast("请选择营业执照有效期开始");
				return true;
			}
		}
		if (!TextUtils.isEmpty(tvBusinessLicenseBegin.getText().toString()) && !TextUtils.isEmpty(tvBusinessLicenseEnd.getText().toString())) {
			int res = ToolsLuPu.compareDate(tvBusinessLicenseBegin.getText().toString(), tvBusinessLicenseEnd.getText().toString(), "yyyy/MM/dd");
			if (res == 1) {
				showToast("营业执照有效期开始日期不能大于营业执照有效期结束日期");
				return true;
			}
		}

		// The same rule applies to the tax registration start and end dates.
		if (!TextUtils.isEmpty(tvTaxRegistrationTermBegin.getText().toString())) {
			if (TextUtils.isEmpty(tvTaxRegistrationTermEnd.getText().toString())) {
				showToast("请选择税务登记证有效期结束");
				return true;
			}
		}
		if (!TextUtils.isEmpty(tvTaxRegistrationTermEnd.getText().toString())) {
			if (TextUtils.isEmpty(tvTaxRegistrationTermBegin.getText().toString())) {
				showToast("请选择税务登记证有效期开始");
				return true;
			}
		}
		if (!TextUtils.isEmpty(tvTaxRegistrationTermBegin.getText().toString()) && !TextUtils.isEmpty(tvTaxRegistrationTermEnd.getText().toString())) {
			int res = ToolsLuPu.compareDate(tvTaxRegistrationTermBegin.getText().toString(), tvTaxRegistrationTermEnd.getText().toString(), "yyyy/MM/dd");
			if (res == 1) {
				showToast("税务登记证有效期开始日期不能大于税务登记证有效期结束日期");
				return true;
			}
		}

		// The same rule applies to the account license start and end dates.
		if (!TextUtils.isEmpty(tvAccountLicenseTermBegin.getText().toString())) {
			if (TextUtils.isEmpty(tvAccountLicenseTermEnd.getText().toString())) {
				showToast("请选择开户许可证有效期结束");
				return true;
			}
		}
		if (!TextUtils.isEmpty(tvAccountLicenseTermEnd.getText().toString())) {
			if (TextUtils.isEmpty(tvAccountLicenseTermBegin.getText().toString())) {
				showToast("请选择开户许可证有效期开始");
				return true;
			}
		}
		if (!TextUtils.isEmpty(tvAccountLicenseTermBegin.getText().toString()) && !TextUtils.isEmpty(tvAccountLicenseTermEnd.getText().toString())) {
			int res = ToolsLuPu.compareDate(tvAccountLicenseTermBegin.getText().toString(), tvAccountLicenseTermEnd.getText().toString(), "yyyy/MM/dd");
			if (res == 1) {
				showToast("开户许可证有效期开始日期不能大于开户许可证有效期结束日期");
				return true;
			}
		}

		// The account source is required whatever else is filled in. It is checked after the
		// license dates, so those problems are reported first.
		if (TextUtils.isEmpty(tvAccountSource.getText().toString())) {
			showToast(tvAccountSource.getHint());
			return true;
		}


		RadioButton legalbox = (RadioButton) rgLegalIsForever.getChildAt(0);
		// The legal person's ID dates are checked only when the legal permanent option is not
		// checked, and they use the same both-or-neither and order rules.
		if (!legalbox.isChecked()) {
			// 法人证件有效期
			if (!TextUtils.isEmpty(tvFromLegalIDEffectDate.getText().toString())) {
				if (TextUtils.isEmpty(tvLegalIDEffectDate.getText().toString())) {
					showToast(tvLegalIDEffectDate.getHint());
					return true;
				}
			}
			if (!TextUtils.isEmpty(tvLegalIDEffectDate.getText().toString())) {
				if (TextUtils.isEmpty(tvFromLegalIDEffectDate.getText().toString())) {
					showToast(tvFromLegalIDEffectDate.getHint());
					return true;
				}
			}
			if (!TextUtils.isEmpty(tvFromLegalIDEffectDate.getText().toString()) && !TextUtils.isEmpty(tvLegalIDEffectDate.getText().toString())) {
				int res = ToolsLuPu.compareDate(tvFromLegalIDEffectDate.getText().toString(), tvLegalIDEffectDate.getText().toString(), "yyyy/MM/dd");
				if (res == 1) {
					showToast("法人证件开始日期不能大于证件结束日期");
					return true;
				}
			}
		}

		// The blank test uses the trimmed text, but the length of at least 11 is counted on the
		// untrimmed text. Neither digits nor a maximum length are checked.
		if (!TextUtils.isEmpty(etLegalMobile.getText().toString().trim())) {
			if (etLegalMobile.getText().toString().length() < 11) {
				showToast("请输入正确的法人移动电话");
				return true;
			}
		}

		// The email is only checked when the trimmed text is non-empty; verifyEmail then receives
		// the untrimmed text.
		if (!TextUtils.isEmpty(etCompanyContacEmail.getText().toString().trim())) {
			if (!Tools.verifyEmail(etCompanyContacEmail.getText().toString())) {
				showToast("请输入正确的邮箱");
				return true;
			}
		}
		// Reaching this line means every rule above passed.
		return false;
	}

	/**
	 * 重置
	 */
	public void reset() {
		// The mapping here is the same as in getData's success branch, so a field change has to be
		// made in both places. bean must be loaded with a non-empty data list, because get(0) is
		// called without a check.
		tvAccountName.setText(bean.getData().get(0).getAccounName());
		tvAccountType.setText(bean.getData().get(0).getAccountType());
		tvOrganizationIDNumber.setText(bean.getData().get(0).getOrganizationIDNumber());
		// Only the exact value 是 selects the first option. Any other value, including null,
		// selects the second. This method itself only sets GONE; showing the row again is left to
		// the change listener.
		if ("是".equals(bean.getData().get(0).getOrganizationIsForever())) {
			((RadioButton) rgOrganizationIsForever.getChildAt(0)).setChecked(true);
			llOrganizationIDEffectDate.setVisibility(View.GONE);
		} else {
			((RadioButton) rgOrganizationIsForever.getChildAt(1)).setChecked(true);
		}
		// The dates are written after setChecked, so they replace the fixed bounds or blanks that
		// the change listener just wrote.
		tvFromOrganizationIDEffectDate.setText(bean.getData().get(0).getFromOrganizationIDEffectDate());
		tvOrganizationIDEffectDate.setText(bean.getData().get(0).getOrganizationIDEffectDate());
		// 盈利 selects the first option. submit maps it back the same way, sending 盈利 when the first
		// option is checked and 非盈利 otherwise.
		if ("盈利".equals(bean.getData().get(0).getISProfit())) {
			((RadioButton) rgISProfit.getChildAt(0)).setChecked(true);
		} else {
			((RadioButton) rgISProfit.getChildAt(1)).setChecked(true);
		}
		etBusinessLicense.setText(bean.getData().get(0).getBusinessLicense());
		etTaxRegistration.setText(bean.getData().get(0).getTaxRegistration());
		etAccountLicense.setText(bean.getData().get(0).getAccountLicense());
		etLegalPerson.setText(bean.getData().get(0).getLegalPerson());
		tvLegalIDDocumenttype.setText(bean.getData().get(0).getLegalIDDocumenttype());
		etLegalIDNumber.setText(bean.getData().get(0).getLegalIDNumber());
		if ("是".equals(bean.getData().get(0).getLegalIsForever())) {
			((RadioButton) rgLegalIsForever.getChildAt(0)).setChecked(true);
			llLegalIDEffectDate.setVisibility(View.GONE);
		} else {
			((RadioButton) rgLegalIsForever.getChildAt(1)).setChecked(true);
		}
		tvFromLegalIDEffectDate.setText(bean.getData().get(0).getFromLegalIDEffectDate());
		tvLegalIDEffectDate.setText(bean.getData().get(0).getLegalIDEffectDate());
		tvCompanyCountry.setText(bean.getData().get(0).getCompanyCountry());
		tvCompanyProvince.setText(bean.getData().get(0).getCompanyProvince());
		tvCompanyCity.setText(bean.getData().get(0).getCompanyCity());
		etCompanyAddress.setText(bean.getData().get(0).getCompanyAddress());
		etCompanyZip.setText(bean.getData().get(0).getCompanyZip());
		etSwitchboardAreaCode.setText(bean.getData().get(0).getSwitchboardAreaCode());
		etSwitchboard.setText(bean.getData().get(0).getSwitchboard());
		etCompanyContract.setText(bean.getData().get(0).getCompanyContract());
		etContactPhoneAreaCode.setText(bean.getData().get(0).getContactPhoneAreaCode());
		etContactPhone.setText(bean.getData().get(0).getContactPhone());
		etContacMobilephone.setText(bean.getData().get(0).getContacMobilephone());
		etCompanyContacEmail.setText(bean.getData().get(0).getCompanyContacEmail());
		etActualBeneficiary.setText(bean.getData().get(0).getActualBeneficiary());
		// 有 selects the first option and anything else the second. submit sends 有 or 无 for these
		// two groups.
		if ("有".equals(bean.getData().get(0).getLiabilities())) {
			((RadioButton) rgLiabilities.getChildAt(0)).setChecked(true);
		} else {
			((RadioButton) rgLiabilities.getChildAt(1)).setChecked(true);
		}
		if ("有".equals(bean.getData().get(0).getDefaultRecord())) {
			((RadioButton) rgDefaultRecord.getChildAt(0)).setChecked(true);
		} else {
			((RadioButton) rgDefaultRecord.getChildAt(1)).setChecked(true);
		}

		tvBusinessLicenseBegin.setText(bean.getData().get(0).getBusinessLicenseBegin());
		tvBusinessLicenseEnd.setText(bean.getData().get(0).getBusinessLicenseEnd());
		// The tax dates are read through getTaxRegistionBegin and getTaxRegistionEnd, while submit
		// sends them under the keys TaxRegistrationTermBegin and TaxRegistrationTermEnd.
		tvTaxRegistrationTermBegin.setText(bean.getData().get(0).getTaxRegistionBegin());
		tvTaxRegistrationTermEnd.setText(bean.getData().get(0).getTaxRegistionEnd());
		tvAccountLicenseTermBegin.setText(bean.getData().get(0).getAccountLicenseBegin());
		tvAccountLicenseTermEnd.setText(bean.getData().get(0).getAccountLicenseEnd());

		// The account source comes back from the record, so a loaded value satisfies commit's
		// required-field check.
		tvAccountSource.setText(bean.getData().get(0).getAccountSource());
		tvLegalBirthday.setText(bean.getData().get(0).getLegalBirthday());
		etLegalMobile.setText(bean.getData().get(0).getLegalMobile());
		tvCompanyContactBirthday.setText(bean.getData().get(0).getCompanyContactBirthday());
	}

	/**
	 * 补录保存
	 */
	public void submit() {
		// networkRequest is shared with getData, which points it at a different URL. Every value
		// below is added to this same object.
		networkRequest.setURL(RequestUrl.InstitutionalCustomer_AccountCompanyEntry);
		// Accountid
		networkRequest.putParams("Accountid", getActivity().getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
		// 组织机构代码证件是否永久有效
		RadioButton rbischeck = (RadioButton) rgOrganizationIsForever.getChildAt(0);
		// The permanent flag is sent as 是 or 否, taken from the group's first option.
		networkRequest.putParams("IsForever", rbischeck.isChecked() ? "是" : "否");
		//如果永久有效，开始和结束时间会自动生成对应的时间
		if (rbischeck.isChecked()) {
			// When the ID is permanent, the fixed bounds are written into the fields before they
			// are read, so the request always carries 1900-01-01 and 2099-01-01 in that case,
			// whatever the fields held.
			tvFromOrganizationIDEffectDate.setText("1900-01-01");
			tvOrganizationIDEffectDate.setText("2099-01-01");
		}
		// The request keys FromIDEffectDate and IDEffectDate differ from the getter names used to
		// load the record.
		networkRequest.putParams("FromIDEffectDate", tvFromOrganizationIDEffectDate.getText().toString());
		networkRequest.putParams("IDEffectDate", tvOrganizationIDEffectDate.getText().toString());
		// 是否盈利
		RadioButton rprofit = (RadioButton) rgISProfit.getChildAt(0);
		// The profit state is sent as 盈利 or 非盈利, matching what getData and reset compare against.
		networkRequest.putParams("ISProfit", rprofit.isChecked() ? "盈利" : "非盈利");
		// 营业执照
		networkRequest.putParams("BusinessLicense", etBusinessLicense.getText().toString());
		// 税务登记证
		networkRequest.putParams("TaxRegistration", etTaxRegistration.getText().toString());
		// 开户许可证
		networkRequest.putParams("AccountLicense", etAccountLicense.getText().toString());
		// 法人
		networkRequest.putParams("LegalPerson", etLegalPerson.getText().toString());
		// 法人证件类型
		networkRequest.putParams("LegalIDDocumenttype", tvLegalIDDocumenttype.getText().toString());
		// 法人证件号码
		networkRequest.putParams("LegalIDNumber", etLegalIDNumber.getText().toString());
		// 法人证件是否永久有效
		RadioButton rbislegal = (RadioButton) rgLegalIsForever.getChildAt(0);
		// The legal permanent flag is sent as 是 or 否 in the same way as the organization flag.
		networkRequest.putParams("LegalIsForever", rbislegal.isChecked() ? "是" : "否");
		//如果永久有效，开始和结束时间会自动生成对应的时间
		if (rbislegal.isChecked()) {
			// As with the organization ID, a permanent legal ID is sent with the fixed bounds,
			// written into the fields first.
			tvFromLegalIDEffectDate.setText("1900-01-01");
			tvLegalIDEffectDate.setText("2099-01-01");
		}
		networkRequest.putParams("FromLegalIDEffectDate", tvFromLegalIDEffectDate.getText().toString());
		networkRequest.putParams("LegalIDEffectDate", tvLegalIDEffectDate.getText().toString());
		// 客户地址
		networkRequest.putParams("PreferredCountry", tvCompanyCountry.getText().toString());
		// The address is sent under Preferred* keys, using the raw text the dialogs placed in the
		// fields.
		networkRequest.putParams("PreferredProvince", tvCompanyProvince.getText().toString());
		networkRequest.putParams("PreferredCity", tvCompanyCity.getText().toString());
		networkRequest.putParams("CompanyAddress", etCompanyAddress.getText().toString());
		networkRequest.putParams("PreferredZip", etCompanyZip.getText().toString());
		// 总机电话
		networkRequest.putParams("MainlyphoneAreaCode", etSwitchboardAreaCode.getText().toString());
		networkRequest.putParams("Mainlyphone", etSwitchboard.getText().toString());
		// 公司联系人；电话；手机；邮箱
		networkRequest.putParams("CompanyContract", etCompanyContract.getText().toString());
		networkRequest.putParams("ContactPhoneAreaCode", etContactPhoneAreaCode.getText().toString());
		networkRequest.putParams("ContactPhone", etContactPhone.getText().toString());
		networkRequest.putParams("MainMobilephone", etContacMobilephone.getText().toString());
		// The contact email goes out under the key PersonEmail.
		networkRequest.putParams("PersonEmail", etCompanyContacEmail.getText().toString());
		// 实际受益人
		networkRequest.putParams("ActualBeneficiary", etActualBeneficiary.getText().toString());
		// 负债情况
		RadioButton rliabilities = (RadioButton) rgLiabilities.getChildAt(0);
		// Liabilities and default record are sent as 有 or 无, taken from each group's first option.
		networkRequest.putParams("Liabilities", rliabilities.isChecked() ? "有" : "无");
		// 负面情况
		RadioButton rdefaultrecord = (RadioButton) rgDefaultRecord.getChildAt(0);
		networkRequest.putParams("DefaultRecord", rdefaultrecord.isChecked() ? "有" : "无");
		//设置将参数以json方式提交
		networkRequest.setAsJsonContent(true);
		//营业执照
		networkRequest.putParams("BusinessLicenseBegin", tvBusinessLicenseBegin.getText().toString().trim());
		// These later values are trimmed before sending, while the fields above are sent exactly
		// as shown.
		networkRequest.putParams("BusinessLicenseEnd", tvBusinessLicenseEnd.getText().toString().trim());
		//税务登记证有效期：开始
		networkRequest.putParams("TaxRegistrationTermBegin", tvTaxRegistrationTermBegin.getText().toString().trim());
		//税务登记证有效期：结束
		networkRequest.putParams("TaxRegistrationTermEnd", tvTaxRegistrationTermEnd.getText().toString().trim());
		//开户许可证有效期：开始
		networkRequest.putParams("AccountLicenseTermBegin", tvAccountLicenseTermBegin.getText().toString().trim());
		//开户许可证有效期：结束
		networkRequest.putParams("AccountLicenseTermEnd", tvAccountLicenseTermEnd.getText().toString().trim());
		//账户来源
		networkRequest.putParams("AccountSource", tvAccountSource.getText().toString().trim());
		//法人生日
		networkRequest.putParams("LegalBirthday", tvLegalBirthday.getText().toString().trim());
		//法人移动电话
		networkRequest.putParams("LegalMobile", etLegalMobile.getText().toString().trim());
		//公司联系人生日
		networkRequest.putParams("CompanyContactBirthday", tvCompanyContactBirthday.getText().toString().trim());

		// The response is parsed into BuLuCompanyClientBean and its message is always shown. The
		// host activity is closed only when state is the string "true"; any other state leaves the
		// form open for another try.
		networkRequest.request(2, "企业客户-补录保存", null, true, new NetworkRequestUtil.OnCallback() {
			@Override
			public void onSuccess(String json) {
				super.onSuccess(json);
				// This local bean shadows the field, so the loaded record that reset uses stays
				// unchanged.
				BuLuCompanyClientBean bean = gson.fromJson(json, BuLuCompanyClientBean.class);
				showToast(bean.getMsg());
				if ("true".equals(bean.getState())) {
					getActivity().finish();
				}
			}
		});
	}


	/**
	 * 从接口获取默认的机构信息
	 */
	private void getData() {
		// The BookingId from mContext's intent is appended directly as the query string, unlike
		// submit, which reads AccountId through getActivity().
		networkRequest.setURL(RequestUrl.InstitutionalCustomer_BookingEntryCompanyShow + "?BookingId=" + mContext.getIntent().getStringExtra(IntentUtil.IntentKey.BookingId));
		networkRequest.request(2, "企业客户-预约补录显示", null, true, new NetworkRequestUtil.OnCallback() {
			@Override
			public void onSuccess(String json) {
				super.onSuccess(json);
				// The parsed response is stored before state is checked, so bean is replaced even
				// when the server reports failure. reset would then read that response's data.
				bean = gson.fromJson(json, YuYueJiGouBuLuBean.class);
				// Fields are filled only when state is "true"; otherwise just the server message
				// is shown.
				if ("true".equals(bean.getState())) {
					tvAccountName.setText(bean.getData().get(0).getAccounName());
					tvAccountType.setText(bean.getData().get(0).getAccountType());
					tvOrganizationIDNumber.setText(bean.getData().get(0).getOrganizationIDNumber());
					// setChecked here triggers the permanent-option listener, which writes fixed
					// or empty dates. The loaded dates set a few lines later then replace them.
					if ("是".equals(bean.getData().get(0).getOrganizationIsForever())) {
						((RadioButton) rgOrganizationIsForever.getChildAt(0)).setChecked(true);
						llOrganizationIDEffectDate.setVisibility(View.GONE);
					} else {
						((RadioButton) rgOrganizationIsForever.getChildAt(1)).setChecked(true);
					}
					tvFromOrganizationIDEffectDate.setText(bean.getData().get(0).getFromOrganizationIDEffectDate());
					tvOrganizationIDEffectDate.setText(bean.getData().get(0).getOrganizationIDEffectDate());
					if ("盈利".equals(bean.getData().get(0).getISProfit())) {
						((RadioButton) rgISProfit.getChildAt(0)).setChecked(true);
					} else {
						((RadioButton) rgISProfit.getChildAt(1)).setChecked(true);
					}
					etBusinessLicense.setText(bean.getData().get(0).getBusinessLicense());
					etTaxRegistration.setText(bean.getData().get(0).getTaxRegistration());
					etAccountLicense.setText(bean.getData().get(0).getAccountLicense());
					etLegalPerson.setText(bean.getData().get(0).getLegalPerson());
					tvLegalIDDocumenttype.setText(bean.getData().get(0).getLegalIDDocumenttype());
					etLegalIDNumber.setText(bean.getData().get(0).getLegalIDNumber());
					// The legal permanent flag is restored the same way, before its two dates are
					// written.
					if ("是".equals(bean.getData().get(0).getLegalIsForever())) {
						((RadioButton) rgLegalIsForever.getChildAt(0)).setChecked(true);
						llLegalIDEffectDate.setVisibility(View.GONE);
					} else {
						((RadioButton) rgLegalIsForever.getChildAt(1)).setChecked(true);
					}
					tvFromLegalIDEffectDate.setText(bean.getData().get(0).getFromLegalIDEffectDate());
					tvLegalIDEffectDate.setText(bean.getData().get(0).getLegalIDEffectDate());
					// Country, province and city are set directly, without fetching lists, so the
					// dialogs stay uncreated until the user taps these fields.
					tvCompanyCountry.setText(bean.getData().get(0).getCompanyCountry());
					tvCompanyProvince.setText(bean.getData().get(0).getCompanyProvince());
					tvCompanyCity.setText(bean.getData().get(0).getCompanyCity());
					etCompanyAddress.setText(bean.getData().get(0).getCompanyAddress());
					etCompanyZip.setText(bean.getData().get(0).getCompanyZip());
					etSwitchboardAreaCode.setText(bean.getData().get(0).getSwitchboardAreaCode());
					etSwitchboard.setText(bean.getData().get(0).getSwitchboard());
					etCompanyContract.setText(bean.getData().get(0).getCompanyContract());
					etContactPhoneAreaCode.setText(bean.getData().get(0).getContactPhoneAreaCode());
					etContactPhone.setText(bean.getData().get(0).getContactPhone());
					etContacMobilephone.setText(bean.getData().get(0).getContacMobilephone());
					etCompanyContacEmail.setText(bean.getData().get(0).getCompanyContacEmail());
					etActualBeneficiary.setText(bean.getData().get(0).getActualBeneficiary());
					if ("有".equals(bean.getData().get(0).getLiabilities())) {
						((RadioButton) rgLiabilities.getChildAt(0)).setChecked(true);
					} else {
						((RadioButton) rgLiabilities.getChildAt(1)).setChecked(true);
					}
					if ("有".equals(bean.getData().get(0).getDefaultRecord())) {
						((RadioButton) rgDefaultRecord.getChildAt(0)).setChecked(true);
					} else {
						((RadioButton) rgDefaultRecord.getChildAt(1)).setChecked(true);
					}
					// The license dates are loaded as plain text and are not checked until commit
					// runs.
					tvBusinessLicenseBegin.setText(bean.getData().get(0).getBusinessLicenseBegin());
					tvBusinessLicenseEnd.setText(bean.getData().get(0).getBusinessLicenseEnd());
					tvTaxRegistrationTermBegin.setText(bean.getData().get(0).getTaxRegistionBegin());
					tvTaxRegistrationTermEnd.setText(bean.getData().get(0).getTaxRegistionEnd());
					tvAccountLicenseTermBegin.setText(bean.getData().get(0).getAccountLicenseBegin());
					tvAccountLicenseTermEnd.setText(bean.getData().get(0).getAccountLicenseEnd());
					// Loading the account source here is what lets an untouched form pass commit's
					// required-source check.
					tvAccountSource.setText(bean.getData().get(0).getAccountSource());
					tvLegalBirthday.setText(bean.getData().get(0).getLegalBirthday());
					etLegalMobile.setText(bean.getData().get(0).getLegalMobile());
					tvCompanyContactBirthday.setText(bean.getData().get(0).getCompanyContactBirthday());
				} else {
					// On failure the message is shown and the fields keep whatever they held
					// before.
					showToast(bean.getMsg());
				}
			}
		});
	}
}
