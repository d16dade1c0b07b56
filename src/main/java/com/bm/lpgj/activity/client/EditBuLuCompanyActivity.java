/*
 * Loads one company account's supplementary record from the server, shows it in an editable form,
 * checks the input and posts it back. initViews inflates the layout and calls assignViews, which
 * binds the views and wires the pickers. initData then calls getData to fill the form and sets up
 * the reset and submit buttons. The shared field bean holds the loaded record for the reset
 * button. The shared selectDateType tells the single date-picker callback which of twelve date
 * fields to write. A save whose response has state "true" sets result code 1000 and closes the
 * screen.
 */
package com.bm.lpgj.activity.client;

import android.content.Intent;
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
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.client.BuLuCompanyClientBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.TimeUtil;
import com.bm.lpgj.util.ToolsLuPu;
import com.bm.lpgj.util.network.CommonRequestUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.PullDownDataDialog;
import com.quarevex.util.Tools;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.Calendar;
import java.util.List;

/**
 * 补录信息
 */
public class EditBuLuCompanyActivity extends BaseActivityLuPu {

	/**
	 * Binds every form view by id and attaches all listeners, so it must run before initData
	 * touches any view. Each date field sets its own selectDateType code, and each pull-down field
	 * either reuses its dialog or loads its options from the server first. The two forever radio
	 * groups switch their date rows between hidden fixed bounds and visible empty fields.
	 */
	private void assignViews() {
		tvAccountName = (TextView) findViewById(R.id.tv_edit_bulu_company_AccountName);
		tvAccountType = (TextView) findViewById(R.id.tv_edit_bulu_company_AccountType);
		tvOrganizationIDNumber = (TextView) findViewById(R.id.tv_edit_bulu_company_OrganizationIDNumber);
		rgOrganizationIsForever = (RadioGroup) findViewById(R.id.rg_edit_bulu_company_OrganizationIsForever);
		llOrganizationIDEffectDate = (LinearLayout) findViewById(R.id.ll_edit_bulu_company_OrganizationIDEffectDate);
		tvFromOrganizationIDEffectDate = (TextView) findViewById(R.id.tv_edit_bulu_company_FromOrganizationIDEffectDate);
		tvOrganizationIDEffectDate = (TextView) findViewById(R.id.tv_edit_bulu_company_OrganizationIDEffectDate);
		rgISProfit = (RadioGroup) findViewById(R.id.rg_edit_bulu_company_ISProfit);
		etBusinessLicense = (EditText) findViewById(R.id.et_edit_bulu_company_BusinessLicense);
		etTaxRegistration = (EditText) findViewById(R.id.et_edit_bulu_company_TaxRegistration);
		etAccountLicense = (EditText) findViewById(R.id.et_edit_bulu_company_AccountLicense);
		etLegalPerson = (EditText) findViewById(R.id.et_edit_bulu_company_LegalPerson);
		tvLegalIDDocumenttype = (TextView) findViewById(R.id.tv_edit_bulu_company_LegalIDDocumenttype);
		etLegalIDNumber = (EditText) findViewById(R.id.et_edit_bulu_company_LegalIDNumber);
		rgLegalIsForever = (RadioGroup) findViewById(R.id.rg_edit_bulu_company_LegalIsForever);
		llLegalIDEffectDate = (LinearLayout) findViewById(R.id.ll_edit_bulu_company_LegalIDEffectDate);
		tvFromLegalIDEffectDate = (TextView) findViewById(R.id.tv_edit_bulu_company_FromLegalIDEffectDate);
		tvLegalIDEffectDate = (TextView) findViewById(R.id.tv_edit_bulu_company_LegalIDEffectDate);
		tvCompanyCountry = (TextView) findViewById(R.id.tv_edit_bulu_company_CompanyCountry);
		tvCompanyProvince = (TextView) findViewById(R.id.tv_edit_bulu_company_CompanyProvince);
		tvCompanyCity = (TextView) findViewById(R.id.tv_edit_bulu_company_CompanyCity);
		etCompanyAddress = (EditText) findViewById(R.id.et_edit_bulu_company_CompanyAddress);
		etCompanyZip = (EditText) findViewById(R.id.et_edit_bulu_company_CompanyZip);
		etSwitchboardAreaCode = (EditText) findViewById(R.id.et_edit_bulu_company_MainlyphoneAreaCode);
		etSwitchboard = (EditText) findViewById(R.id.et_edit_bulu_company_Switchboard);
		etCompanyContract = (EditText) findViewById(R.id.et_edit_bulu_company_CompanyContract);
		etContactPhoneAreaCode = (EditText) findViewById(R.id.et_edit_bulu_company_ContactPhoneAreaCode);
		etContactPhone = (EditText) findViewById(R.id.et_edit_bulu_company_ContactPhone);
		etContacMobilephone = (EditText) findViewById(R.id.et_edit_bulu_company_MainMobilephone);
		etCompanyContacEmail = (EditText) findViewById(R.id.et_edit_bulu_company_CompanyContacEmail);
		etActualBeneficiary = (EditText) findViewById(R.id.et_edit_bulu_company_ActualBeneficiary);
		rgLiabilities = (RadioGroup) findViewById(R.id.rg_edit_bulu_company_Liabilities);
		rgDefaultRecord = (RadioGroup) findViewById(R.id.rg_edit_bulu_company_DefaultRecord);
		tvBusinessLicenseBegin = (TextView) findViewById(R.id.tv_edit_bulu_company_BusinessLicenseBeginDate);
		tvBusinessLicenseEnd = (TextView) findViewById(R.id.tv_edit_bulu_company_BusinessLicenseEndDate);
		tvTaxRegistrationTermBegin = (TextView) findViewById(R.id.tv_edit_bulu_company_TaxRegistrationTermBeginDate);
		tvTaxRegistrationTermEnd = (TextView) findViewById(R.id.tv_edit_bulu_company_TaxRegistrationTermEndDate);
		tvAccountLicenseTermBegin = (TextView) findViewById(R.id.tv_edit_bulu_company_AccountLicenseTermBeginDate);
		tvAccountLicenseTermEnd = (TextView) findViewById(R.id.tv_edit_bulu_company_AccountLicenseTermEndDate);
		tvAccountSource = (TextView) findViewById(R.id.tv_edit_bulu_company_AccountSource);
		tvLegalBirthday = (TextView) findViewById(R.id.tv_edit_bulu_company_LegalBirthday);
		etLegalMobile = (EditText) findViewById(R.id.et_edit_bulu_company_LegalMobile);
		tvCompanyContactBirthday = (TextView) findViewById(R.id.tv_edit_bulu_company_CompanyContactBirthday);
		btnReset = (Button) findViewById(R.id.btn_edit_bulu_company_reset);
		btnSubmit = (Button) findViewById(R.id.btn_edit_bulu_company_submit);

		// The first child counts as the forever choice. When it is checked, the date row is hidden
		// and filled with fixed bounds, so submit still sends a range. Any other choice shows the
		// row and empties both dates, so the user must pick them again.
		rgOrganizationIsForever.setOnCheckedChangeListener((group, checkedId) -> {
			if (((RadioButton) group.getChildAt(0)).isChecked()) {
				llOrganizationIDEffectDate.setVisibility(View.GONE);
				tvFromOrganizationIDEffectDate.setText("1900-01-01");
				tvOrganizationIDEffectDate.setText("2099-01-01");
			} else {
				llOrganizationIDEffectDate.setVisibility(View.VISIBLE);
				tvFromOrganizationIDEffectDate.setText("");
				tvOrganizationIDEffectDate.setText("");
			}
		});
		// Same rule as the organization group: the first child hides the legal-person date row and
		// fills fixed bounds, and any other child shows the row with both dates cleared.
		rgLegalIsForever.setOnCheckedChangeListener((group, checkedId) -> {
			if (((RadioButton) group.getChildAt(0)).isChecked()) {
				llLegalIDEffectDate.setVisibility(View.GONE);
				tvFromLegalIDEffectDate.setText("1900-01-01");
				tvLegalIDEffectDate.setText("2099-01-01");
			} else {
				llLegalIDEffectDate.setVisibility(View.VISIBLE);
				tvFromLegalIDEffectDate.setText("");
				tvLegalIDEffectDate.setText("");
			}
		});
		// initDatePicker only shows the picker dialog. The date is written later, when the user
		// confirms, so setting selectDateType right after the call still takes effect before the
		// callback reads it. Codes 1 to 12 map to fields in the switch inside initDatePicker.
		tvFromOrganizationIDEffectDate.setOnClickListener(v -> {
			initDatePicker();
			selectDateType = 1;
		});
		tvOrganizationIDEffectDate.setOnClickListener(v -> {
			initDatePicker();
			selectDateType = 2;
		});
		tvFromLegalIDEffectDate.setOnClickListener(v -> {
			initDatePicker();
			selectDateType = 3;
		});
		tvLegalIDEffectDate.setOnClickListener(v -> {
			initDatePicker();
			selectDateType = 4;
		});
		tvBusinessLicenseBegin.setOnClickListener(v -> {
			initDatePicker();
			selectDateType = 5;
		});
		tvBusinessLicenseEnd.setOnClickListener(v -> {
			initDatePicker();
			selectDateType = 6;
		});
		tvTaxRegistrationTermBegin.setOnClickListener(v -> {
			initDatePicker();
			selectDateType = 7;
		});
		tvTaxRegistrationTermEnd.setOnClickListener(v -> {
			initDatePicker();
			selectDateType = 8;
		});
		tvAccountLicenseTermBegin.setOnClickListener(v -> {
			initDatePicker();
			selectDateType = 9;
		});
		tvAccountLicenseTermEnd.setOnClickListener(v -> {
			initDatePicker();
			selectDateType = 10;
		});
		// Account-source options do not depend on other fields, so the dialog is built once from
		// the first successful load and then reused. If the load never succeeds, the dialog stays
		// null and the next tap tries again.
		tvAccountSource.setOnClickListener(v -> {
			if (pullDownDataDialog5 == null) {
				CommonRequestUtil.getGetAccountSourceData(mContext, new CommonRequestUtil.OnCallback() {
					@Override
					public void onSuccess(List data) {
						super.onSuccess(data);
						pullDownDataDialog5 = new PullDownDataDialog(mContext);
						// The view's hint text doubles as the dialog title, and the same hint is
						// shown as the toast when this field is left empty on submit.
						pullDownDataDialog5.setData(tvAccountSource.getHint().toString(), data);
						pullDownDataDialog5.show();
						pullDownDataDialog5.setOnCallback(new PullDownDataDialog.OnCallback() {
							@Override
							public void onResult(String result) {
								super.onResult(result);
								tvAccountSource.setText(result);
							}
						});
					}
				});
			} else {
				pullDownDataDialog5.show();
			}
		});
		tvLegalBirthday.setOnClickListener(v -> {
			initDatePicker();
			selectDateType = 11;
		});
		// The ID document type uses the same load-once, reuse-after pattern as the account source.
		// The text chosen here decides whether submit runs the ID-number and birthday checks.
		tvLegalIDDocumenttype.setOnClickListener(v -> {
			if (dialogLegalIDDocumenttype == null) {
				CommonRequestUtil.getGetIDDocumentTypeData(mContext, new CommonRequestUtil.OnCallback() {
					@Override
					public void onSuccess(List data) {
						super.onSuccess(data);
						dialogLegalIDDocumenttype = new PullDownDataDialog(mContext);
						dialogLegalIDDocumenttype.setData(tvLegalIDDocumenttype.getHint().toString(), data);
						dialogLegalIDDocumenttype.show();
						dialogLegalIDDocumenttype.setOnCallback(new PullDownDataDialog.OnCallback() {
							@Override
							public void onResult(String result) {
								super.onResult(result);
								tvLegalIDDocumenttype.setText(result);
							}
						});
					}
				});
			} else {
				dialogLegalIDDocumenttype.show();
			}
		});
		// The country list is loaded once and cached in dialogGuo. A pick clears province and city
		// because both are looked up from the text of the level above.
		tvCompanyCountry.setOnClickListener(v -> {
			if (dialogGuo == null) {
				CommonRequestUtil.getGetCountryData(mContext, new CommonRequestUtil.OnCallback() {
					@Override
					public void onSuccess(List data) {
						super.onSuccess(data);
						dialogGuo = new PullDownDataDialog(mContext);
						dialogGuo.setData(tvCompanyCountry.getHint().toString(), data);
						dialogGuo.show();
						dialogGuo.setOnCallback(new PullDownDataDialog.OnCallback() {
							@Override
							public void onResult(String result) {
								super.onResult(result);
								tvCompanyCountry.setText(result);
								// A new country makes the chosen province and city meaningless, so
								// both are cleared.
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
		// Province options depend on the country currently shown. So there is no cache: each tap
		// sends a new request with the current country text and builds a fresh dialog.
		tvCompanyProvince.setOnClickListener(v -> {
			// With no country there is nothing to look up, so the tap only shows the country
			// field's hint as a toast and stops.
			if (TextUtils.isEmpty(tvCompanyCountry.getText().toString())) {
				showToast(tvCompanyCountry.getHint());
				return;
			}
			CommonRequestUtil.getGetProvinceData(tvCompanyCountry.getText().toString(), mContext, new CommonRequestUtil.OnCallback() {
				@Override
				public void onSuccess(List data) {
					super.onSuccess(data);
					dialogSheng = new PullDownDataDialog(mContext);
					dialogSheng.setData(tvCompanyProvince.getHint().toString(), data);
					dialogSheng.show();
					dialogSheng.setOnCallback(new PullDownDataDialog.OnCallback() {
						@Override
						public void onResult(String result) {
							super.onResult(result);
							// A new province makes the old city invalid, so the city is cleared
							// while the country stays as it is.
							tvCompanyProvince.setText(result);
							tvCompanyCity.setText("");
						}
					});
				}
			});
		});
		// City options are fetched each time for the current province text. The tap is refused
		// with the province hint while the province is empty, so the order must be country, then
		// province, then city.
		tvCompanyCity.setOnClickListener(v -> {
			if (TextUtils.isEmpty(tvCompanyProvince.getText().toString())) {
				showToast(tvCompanyProvince.getHint());
				return;
			}
			CommonRequestUtil.getGetCityData(tvCompanyProvince.getText().toString(), mContext, new CommonRequestUtil.OnCallback() {
				@Override
				public void onSuccess(List data) {
					super.onSuccess(data);
					dialogQu = new PullDownDataDialog(mContext);
					dialogQu.setData(tvCompanyCity.getHint().toString(), data);
					dialogQu.show();
					dialogQu.setOnCallback(new PullDownDataDialog.OnCallback() {
						@Override
						public void onResult(String result) {
							super.onResult(result);
							tvCompanyCity.setText(result);
						}
					});
				}
			});
		});
		// Code 12 sends the picked date to the company contact's birthday field.
		tvCompanyContactBirthday.setOnClickListener(v -> {
			initDatePicker();
			selectDateType = 12;
		});
	}

	/**
	 * The last record loaded by getData. The reset button reads only its first data entry. The
	 * save response in submit is parsed into a local variable, so this field keeps the loaded
	 * record.
	 */
	BuLuCompanyClientBean bean;
	/**
	 * Cached pull-down dialogs: these stay null until their first successful data load. The
	 * province and city dialogs are rebuilt on each tap.
	 */
	PullDownDataDialog pullDownDataDialog5;
	PullDownDataDialog dialogGuo;
	PullDownDataDialog dialogSheng;
	PullDownDataDialog dialogQu;
	PullDownDataDialog dialogLegalIDDocumenttype;
	TextView tvAccountSource;
	TextView tvCompanyCountry;
	TextView tvCompanyProvince;
	TextView tvCompanyCity;
	TextView tvLegalIDDocumenttype;
	private TextView tvAccountName,  tvAccountType,  tvOrganizationIDNumber;
	private RadioGroup rgOrganizationIsForever;
	private LinearLayout llOrganizationIDEffectDate;
	private TextView tvFromOrganizationIDEffectDate,tvOrganizationIDEffectDate;
	private RadioGroup rgISProfit;
	private EditText etBusinessLicense, etTaxRegistration,  etAccountLicense,  etLegalPerson, etLegalIDNumber;
	private RadioGroup rgLegalIsForever;
	private LinearLayout llLegalIDEffectDate;
	private TextView tvFromLegalIDEffectDate;
	private TextView tvLegalIDEffectDate;
	private EditText etCompanyAddress, etCompanyZip, etSwitchboardAreaCode, etSwitchboard, etCompanyContract, etContactPhoneAreaCode, etContactPhone, etContacMobilephone, etCompanyContacEmail, etActualBeneficiary;
	private RadioGroup rgLiabilities,rgDefaultRecord;
	private TextView tvBusinessLicenseBegin, tvBusinessLicenseEnd,tvTaxRegistrationTermBegin, tvTaxRegistrationTermEnd, tvAccountLicenseTermBegin, tvAccountLicenseTermEnd;
	private Button btnReset, btnSubmit;
	private TextView tvLegalBirthday;
	private EditText etLegalMobile;
	private TextView tvCompanyContactBirthday;

	/**
	 * Called by the base activity. Content must be set before assignViews, or every findViewById
	 * there would return null.
	 */
	@Override
	public void initViews() {
		setContentLayout(R.layout.ac_edit_bulu_company);
		setTitleBarTitle("补录信息");
		assignViews();
	}

	/**
	 * Builds and shows a new date dialog on each call. The range runs from year 1900 to 2100, and
	 * today's date is preselected. Whatever the user confirms is written to the field chosen by
	 * selectDateType.
	 */
	private void initDatePicker() {
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// Calendar months start at 0, so January comes back as 0. Adding one gives the 1-based
		// month the picker expects, e.g. 0 becomes 1.
		int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
		int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		DatePicker picker = new DatePicker(mContext, 0);
		picker.setOffset(3);
		picker.setLineSpaceMultiplier(3.0f);
		// Touching outside the dialog does not close it, so the user must confirm or cancel
		// explicitly.
		picker.setCanceledOnTouchOutside(false);
		picker.setRangeStart(1900, 1, 1);
		picker.setRangeEnd(2100, 1, 1);
		picker.setSelectedItem(year, month, day);
		picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
			@Override
			public void onDatePicked(String year, String month, String day) {
				Log.i("ldd", "=====year=" + year + "=====month=" + month + "====day=" + day);
				// The year, month and day strings from the picker are joined with dashes. submit
				// sends that text as-is, and the birthday check strips the dashes again.
				String mDate = year + "-" + month + "-" + day;
				// Codes with no case leave every field unchanged. Code 1 is the default, so a
				// picker opened before any date-field tap would write the organization start date.
				switch (selectDateType) {
					case 1:
						tvFromOrganizationIDEffectDate.setText(mDate);
						break;
					case 2:
						tvOrganizationIDEffectDate.setText(mDate);
						break;
					case 3:
						tvFromLegalIDEffectDate.setText(mDate);
						break;
					case 4:
						tvLegalIDEffectDate.setText(mDate);
						break;
					case 5:
						tvBusinessLicenseBegin.setText(mDate);
						break;
					case 6:
						tvBusinessLicenseEnd.setText(mDate);
						break;
					case 7:
						tvTaxRegistrationTermBegin.setText(mDate);
						break;
					case 8:
						tvTaxRegistrationTermEnd.setText(mDate);
						break;
					case 9:
						tvAccountLicenseTermBegin.setText(mDate);
						break;
					case 10:
						tvAccountLicenseTermEnd.setText(mDate);
						break;
					case 11:
						tvLegalBirthday.setText(mDate);
						break;
					case 12:
						tvCompanyContactBirthday.setText(mDate);
						break;
				}
			}
		});
		picker.show();
	}

	private int startJigouYear = 0;
	private int startJigouMonth = 0;
	private int startJigouDay = 0;
	private int endJigouYear = 0;
	private int endJigouMonth = 0;
	private int endJigouDay = 0;
	/**
	 * Written by each date field's click handler and read only in onDatePicked, so one shared
	 * picker callback can serve all twelve date fields.
	 */
	private int selectDateType = 1;

	@Override
	public void initData() {
		getData();
		btnReset.setOnClickListener(v -> {
			// Reset restores the form from the record loaded by getData. It does nothing until
			// that load has stored a "true" bean with data, and uses only its first entry.
			if (bean == null || !"true".equals(bean.getState()) || bean.getData() == null || bean.getData().isEmpty()) {
				return;
			}
			// Each value is taken from the first record and copied into the same field that
			// getData fills, so reset and the initial load show the same state.
			tvAccountName.setText(bean.getData().get(0).getAccountName());
			tvAccountType.setText(bean.getData().get(0).getAccountType());
			tvOrganizationIDNumber.setText(bean.getData().get(0).getOrganizationIDNumber());
			// Only the exact value checks the first radio. Any other value, null included, checks
			// the second.
			if ("是".equals(bean.getData().get(0).getOrganizationIsForever())) {
				((RadioButton) rgOrganizationIsForever.getChildAt(0)).setChecked(true);
				llOrganizationIDEffectDate.setVisibility(View.GONE);
			} else{
				((RadioButton) rgOrganizationIsForever.getChildAt(1)).setChecked(true);
			}
			// Dates are written after the radio is checked, because checking the second radio
			// fires the listener that empties both date fields. In this order, the stored dates
			// survive the listener.
			tvFromOrganizationIDEffectDate.setText(bean.getData().get(0).getFromOrganizationIDEffectDate());
			tvOrganizationIDEffectDate.setText(bean.getData().get(0).getOrganizationIDEffectDate());
			if ("盈利".equals(bean.getData().get(0).getISProfit())) {
				((RadioButton) rgISProfit.getChildAt(0)).setChecked(true);
			} else{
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
			} else{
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
			if ("有".equals(bean.getData().get(0).getLiabilities())) {
				((RadioButton) rgLiabilities.getChildAt(0)).setChecked(true);
			} else{
				((RadioButton) rgLiabilities.getChildAt(1)).setChecked(true);
			}
			if ("有".equals(bean.getData().get(0).getDefaultRecord())) {
				((RadioButton) rgDefaultRecord.getChildAt(0)).setChecked(true);
			} else{
				((RadioButton) rgDefaultRecord.getChildAt(1)).setChecked(true);
			}
			tvBusinessLicenseBegin.setText(bean.getData().get(0).getBusinessLicenseEffectiveFrom());
			tvBusinessLicenseEnd.setText(bean.getData().get(0).getBusinessLicenseEffectiveEnd());
			tvTaxRegistrationTermBegin.setText(bean.getData().get(0).getTaxRegistrationEffectiveFrom());
			tvTaxRegistrationTermEnd.setText(bean.getData().get(0).getTaxRegistrationEffectiveEnd());
			tvAccountLicenseTermBegin.setText(bean.getData().get(0).getAccountLicenseEffectiveFrom());
			tvAccountLicenseTermEnd.setText(bean.getData().get(0).getAccountLicenseEffectiveEnd());
			tvAccountSource.setText(bean.getData().get(0).getAccountSource());
			tvLegalBirthday.setText(bean.getData().get(0).getLegalPersonBirthday());
			etLegalMobile.setText(bean.getData().get(0).getLegalPersonMobile());
			tvCompanyContactBirthday.setText(bean.getData().get(0).getCompanyContractBirthday());
		});
		// Checks run in a fixed order and the first failure shows a toast and returns, so one tap
		// reports at most one problem. Order: organization ID range, legal ID number and birthday,
		// the three license ranges, account source, legal ID range, legal mobile, email.
		btnSubmit.setOnClickListener(v -> {
			String tvStartJigouEffectDate = tvFromOrganizationIDEffectDate.getText().toString();
			String tvEndJigouEffectDate = tvOrganizationIDEffectDate.getText().toString();
			// Dates are checked only when the forever choice is off. A partial range asks for the
			// missing end through that field's hint. A full range must pass TimeUtil.compare_date,
			// and a false result blocks the save.
			if (!((RadioButton) rgOrganizationIsForever.getChildAt(0)).isChecked()) {
				if (!TextUtils.isEmpty(tvStartJigouEffectDate)) {
					if (TextUtils.isEmpty(tvEndJigouEffectDate)) {
						showToast(tvOrganizationIDEffectDate.getHint());
						return;
					}
				}else  if (!TextUtils.isEmpty(tvEndJigouEffectDate)) {
					if (TextUtils.isEmpty(tvStartJigouEffectDate)) {
						showToast(tvFromOrganizationIDEffectDate.getHint());
						return;
					}
				}
				if (!TextUtils.isEmpty(tvStartJigouEffectDate)&&!TextUtils.isEmpty(tvEndJigouEffectDate)){
					if (!TimeUtil.compare_date(tvStartJigouEffectDate, tvEndJigouEffectDate)) {
						showToast("组织机构代码证件有效期开始日期不能大于证件有效期结束日期");
						return;
					}
				}
			}
			// The ID number and birthday checks run only when the document type text equals this
			// literal and the trimmed number is not empty. Any other type skips them.
			if ("身份证".equals(tvLegalIDDocumenttype.getText().toString())) {
				if (!TextUtils.isEmpty(etLegalIDNumber.getText().toString().trim())) {
					String idNo = etLegalIDNumber.getText().toString().trim();
					// Only lengths 15 and 18 get past this point. A 16-character number, for
					// example, is rejected here. ToolsLuPu.validateIdNo1 checks 15-character
					// numbers and validateIdNo2 checks 18-character ones, and a true result from
					// either rejects the number.
					if (!((idNo.length() == 15) || (idNo.length() == 18))) {
						showToast("证件号不合法");
						return;
					} else{
						if (idNo.length() == 15) {
							if (ToolsLuPu.validateIdNo1(idNo)) {
								showToast("证件号不合法");
								return;
							}
						}else  if (idNo.length() == 18) {
							if (ToolsLuPu.validateIdNo2(idNo)) {
								showToast("证件号不合法");
								return;
							}
						}
					}
					// For an 18-digit number, characters 6 to 13 are compared with the birthday
					// field after its dashes are removed. For example, "1900-01-01" must match
					// "19000101". For a 15-digit number, characters 6 to 11 hold a two-digit year,
					// month and day, and "19" is put in front of the year.
					String birthday = "";
					if (idNo.length() == 18) {
						birthday = idNo.substring(6, 14);
					} else if (idNo.length() == 15) {
						birthday = "19" + idNo.substring(6, 12);
					}
					// The legal birthday text, with dashes removed, must equal the derived string.
					// An empty birthday field therefore fails whenever an ID number is present.
					if (!birthday.equals(tvLegalBirthday.getText().toString().replace("-", ""))) {
						showToast("出生日期与证件不符合");
						return;
					}
				}
			}
			//营业执照有效期
			String tvBusinessLicenseBeginDate = tvBusinessLicenseBegin.getText().toString();
			String tvBusinessLicenseEndDate = tvBusinessLicenseEnd.getText().toString();
			// Each license range must be both filled or both empty. A full range must also pass
			// compare_date, with the begin date first.
			if (!TextUtils.isEmpty(tvBusinessLicenseBeginDate)) {
				if (TextUtils.isEmpty(tvBusinessLicenseEndDate)) {
					showToast("请选择营业执照有效期结束");
					return;
				}
			}
			if (!TextUtils.isEmpty(tvBusinessLicenseEndDate)) {
				if (TextUtils.isEmpty(tvBusinessLicenseBeginDate)) {
					showToast("请选择营业执照有效期开始");
					return;
				}
			}
			if (!TextUtils.isEmpty(tvBusinessLicenseBeginDate)&&!TextUtils.isEmpty(tvBusinessLicenseEndDate)){
				if (!TimeUtil.compare_date(tvBusinessLicenseBeginDate, tvBusinessLicenseEndDate)) {
					showToast("营业执照有效期开始日期不能大于营业执照有效期结束日期");
					return;
				}
			}
			//税务登记证有效期时间
			String tvTaxRegistrationBeginDate = tvTaxRegistrationTermBegin.getText().toString();
			String tvTaxRegistrationEndDate = tvTaxRegistrationTermEnd.getText().toString();
			if (!TextUtils.isEmpty(tvTaxRegistrationBeginDate)) {
				if (TextUtils.isEmpty(tvTaxRegistrationEndDate)) {
					showToast("请选择税务登记证有效期结束");
					return;
				}
			}
			if (!TextUtils.isEmpty(tvTaxRegistrationEndDate)) {
				if (TextUtils.isEmpty(tvTaxRegistrationBeginDate)) {
					showToast("请选择税务登记证有效期开始");
					return;
				}
			}
			if (!TextUtils.isEmpty(tvTaxRegistrationBeginDate)&&!TextUtils.isEmpty(tvTaxRegistrationEndDate)){
				if (!TimeUtil.compare_date(tvTaxRegistrationBeginDate, tvTaxRegistrationEndDate)) {
					showToast("税务登记证有效期开始日期不能大于税务登记证有效期结束日期");
					return;
				}
			}
			//开户许可证有效期
			String tvAccountLicenseTermBeginDate = tvAccountLicenseTermBegin.getText().toString();
			String tvAccountLicenseTermEndDate = tvAccountLicenseTermEnd.getText().toString();
			if (!TextUtils.isEmpty(tvAccountLicenseTermBeginDate)) {
				if (TextUtils.isEmpty(tvAccountLicenseTermEndDate)) {
					showToast("请选择开户许可证有效期结束");
					return;
				}
			}
			if (!TextUtils.isEmpty(tvAccountLicenseTermEndDate)) {
				if (TextUtils.isEmpty(tvAccountLicenseTermBeginDate)) {
					showToast("请选择开户许可证有效期开始");
					return;
				}
			}
			if (!TextUtils.isEmpty(tvAccountLicenseTermEndDate)&&!TextUtils.isEmpty(tvAccountLicenseTermBeginDate)){
				if (!TimeUtil.compare_date(tvAccountLicenseTermBeginDate, tvAccountLicenseTermEndDate)) {
					showToast("开户许可证有效期开始日期不能大于开户许可证有效期结束日期");
					return;
				}
			}
			//账户来源
			if (TextUtils.isEmpty(tvAccountSource.getText().toString())) {
				showToast(tvAccountSource.getHint());
				return;
			}
			String tvStartJigouEffectDates = tvFromLegalIDEffectDate.getText().toString();
			String tvEndJigouEffectDates = tvLegalIDEffectDate.getText().toString();
			// The legal-person range follows the same forever-off rules as the organization range,
			// with its own message when the order check fails.
			if (!((RadioButton) rgLegalIsForever.getChildAt(0)).isChecked()) {
				if (!TextUtils.isEmpty(tvStartJigouEffectDates)) {
					if (TextUtils.isEmpty(tvEndJigouEffectDates)) {
						showToast(tvLegalIDEffectDate.getHint());
						return;
					}
				}else  if (!TextUtils.isEmpty(tvEndJigouEffectDates)) {
					if (TextUtils.isEmpty(tvStartJigouEffectDates)) {
						showToast(tvFromLegalIDEffectDate.getHint());
						return;
					}
				}
				if (!TextUtils.isEmpty(tvStartJigouEffectDates)&&!TextUtils.isEmpty(tvEndJigouEffectDates)){
					if (!TimeUtil.compare_date(tvStartJigouEffectDates, tvEndJigouEffectDates)) {
						showToast("法人证件开始日期不能大于证件结束日期");
						return;
					}
				}
			}
			// Blank input is allowed. Otherwise a length under 11 fails: 10 digits are rejected,
			// while 11 or more pass. The trimmed text decides only whether the field counts as
			// blank.
			if (!TextUtils.isEmpty(etLegalMobile.getText().toString().trim()) && etLegalMobile.getText().toString().length() < 11) {
				showToast("请输入正确的法人移动电话");
				return;
			}
			// A non-blank email must pass Tools.verifyEmail, and blank is accepted.
			if (!TextUtils.isEmpty(etCompanyContacEmail.getText().toString().trim()) && !Tools.verifyEmail(etCompanyContacEmail.getText().toString())) {
				showToast("请输入正确的邮箱");
				return;
			}
			submit();
		});

	}

	/**
	 * Copies every form value into networkRequest and posts it. Values are sent as shown, without
	 * further checks, so the submit handler must run its validation first.
	 */
	private void submit() {
		networkRequest.setURL(RequestUrl.InstitutionalCustomer_AccountCompanyEntry);
		// The account id comes from the same intent extra getData uses, so the save targets the
		// record that was loaded.
		networkRequest.putParams("Accountid", getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
		RadioButton btnIsForeverYes = ((RadioButton) rgOrganizationIsForever.getChildAt(0));
		networkRequest.putParams("IsForever", btnIsForeverYes.isChecked() ? "是" : "否");
		// The load writes server dates after checking the forever radio, so the fields can hold
		// other dates. Rewriting the fixed bounds here makes a forever ID always send them.
		if (btnIsForeverYes.isChecked()) { //长期有效
			tvFromOrganizationIDEffectDate.setText("1900-01-01");
			tvOrganizationIDEffectDate.setText("2099-01-01");
		}
		String tvFromOrganizationIDEffectDateStr = tvFromOrganizationIDEffectDate.getText().toString();
		networkRequest.putParams("FromIDEffectDate", tvFromOrganizationIDEffectDateStr);
		String tvOrganizationIDEffectDateStr = tvOrganizationIDEffectDate.getText().toString();
		networkRequest.putParams("IDEffectDate", tvOrganizationIDEffectDateStr);
		// Each radio is sent as one of two fixed strings: the first child's value, or the other
		// value for any other state. For example, a record loaded with no profit value checks the
		// second child and is saved with the second value.
		RadioButton yinglibtn = ((RadioButton) rgISProfit.getChildAt(0));
		networkRequest.putParams("ISProfit", yinglibtn.isChecked() ? "盈利" : "非盈利");
		networkRequest.putParams("BusinessLicense", etBusinessLicense.getText().toString());
		networkRequest.putParams("TaxRegistration", etTaxRegistration.getText().toString());
		networkRequest.putParams("AccountLicense", etAccountLicense.getText().toString());
		networkRequest.putParams("LegalPerson", etLegalPerson.getText().toString());
		networkRequest.putParams("LegalIDDocumenttype", tvLegalIDDocumenttype.getText().toString());
		networkRequest.putParams("LegalIDNumber", etLegalIDNumber.getText().toString());

		RadioButton btnLegalIDDocumenttypeForeverYes = ((RadioButton) rgLegalIsForever.getChildAt(0));
		networkRequest.putParams("LegalIsForever", btnLegalIDDocumenttypeForeverYes.isChecked() ? "是" : "否");
		if (btnLegalIDDocumenttypeForeverYes.isChecked()) { //长期有效
			tvFromLegalIDEffectDate.setText("1900-01-01");
			tvLegalIDEffectDate.setText("2099-01-01");
		}
		String tvFromIDEffectDateStr = tvFromLegalIDEffectDate.getText().toString();
		networkRequest.putParams("FromLegalIDEffectDate", tvFromIDEffectDateStr);
		String tvLegalIDEffectDateStr = tvLegalIDEffectDate.getText().toString();
		networkRequest.putParams("LegalIDEffectDate", tvLegalIDEffectDateStr);
		networkRequest.putParams("PreferredCountry", tvCompanyCountry.getText().toString());
		networkRequest.putParams("PreferredProvince", tvCompanyProvince.getText().toString());
		networkRequest.putParams("PreferredCity", tvCompanyCity.getText().toString());
		networkRequest.putParams("CompanyAddress", etCompanyAddress.getText().toString());
		networkRequest.putParams("PreferredZip", etCompanyZip.getText().toString());
		networkRequest.putParams("MainlyphoneAreaCode", etSwitchboardAreaCode.getText().toString());
		networkRequest.putParams("Mainlyphone", etSwitchboard.getText().toString());
		networkRequest.putParams("CompanyContract", etCompanyContract.getText().toString());
		networkRequest.putParams("ContactPhoneAreaCode", etContactPhoneAreaCode.getText().toString());
		networkRequest.putParams("ContactPhone", etContactPhone.getText().toString());
		networkRequest.putParams("MainMobilephone", etContacMobilephone.getText().toString());
		networkRequest.putParams("PersonEmail", etCompanyContacEmail.getText().toString());
		networkRequest.putParams("ActualBeneficiary", etActualBeneficiary.getText().toString());
		RadioButton btnLiabilities = ((RadioButton) rgLiabilities.getChildAt(0));
		networkRequest.putParams("Liabilities", btnLiabilities.isChecked() ? "有" : "无");
		RadioButton btnDefaultRecord = ((RadioButton) rgDefaultRecord.getChildAt(0));
		networkRequest.putParams("DefaultRecord", btnDefaultRecord.isChecked() ? "有" : "无");
		// JSON content is switched on partway through the parameters. All parameters are added
		// before request is called, so each of them reaches the body.
		networkRequest.setAsJsonContent(true);
		networkRequest.putParams("BusinessLicenseBegin", tvBusinessLicenseBegin.getText().toString().trim());
		networkRequest.putParams("BusinessLicenseEnd", tvBusinessLicenseEnd.getText().toString().trim());
		networkRequest.putParams("TaxRegistrationTermBegin", tvTaxRegistrationTermBegin.getText().toString().trim());
		networkRequest.putParams("TaxRegistrationTermEnd", tvTaxRegistrationTermEnd.getText().toString().trim());
		networkRequest.putParams("AccountLicenseTermBegin", tvAccountLicenseTermBegin.getText().toString().trim());
		networkRequest.putParams("AccountLicenseTermEnd", tvAccountLicenseTermEnd.getText().toString().trim());
		networkRequest.putParams("AccountSource", tvAccountSource.getText().toString().trim());
		networkRequest.putParams("LegalBirthday", tvLegalBirthday.getText().toString().trim());
		networkRequest.putParams("LegalMobile", etLegalMobile.getText().toString().trim());
		networkRequest.putParams("CompanyContactBirthday", tvCompanyContactBirthday.getText().toString().trim());
		// The response is parsed into a local bean, and its message is always shown. Only a state
		// of "true" returns result code 1000 to the caller and closes the screen. Otherwise the
		// form stays open for another try.
		networkRequest.request(2, "企业客户-补录保存", null, true, new NetworkRequestUtil.OnCallback() {
			@Override
			public void onSuccess(String json) {
				super.onSuccess(json);
				BuLuCompanyClientBean bean = gson.fromJson(json, BuLuCompanyClientBean.class);
				showToast(bean.getMsg());
				if ("true".equals(bean.getState())) {
					Intent intent = new Intent();
					intent.setClass(mContext, ClientDetailsNewActivity.class);
					setResult(1000, intent);
					finishActivity();
				}
			}
		});
	}

	/**
	 * Requests the record for the account id passed in the intent, appended as a query parameter.
	 * On a "true" state it fills the form from the first data entry. Otherwise it shows the server
	 * message and leaves the form empty.
	 */
	private void getData() {
		networkRequest.setURL(RequestUrl.InstitutionalCustomer_AccountCompanyEntryinfo + "?Accountid=" + getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
		networkRequest.request(2, "企业客户-补录显示", null, true, new NetworkRequestUtil.OnCallback() {
			@Override
			public void onSuccess(String json) {
				super.onSuccess(json);
				// The parsed response is kept in the field before the state check, so reset can
				// later tell a failed load from a good one.
				bean = gson.fromJson(json, BuLuCompanyClientBean.class);
				if ("true".equals(bean.getState())) {
					tvAccountName.setText(bean.getData().get(0).getAccountName());
					tvAccountType.setText(bean.getData().get(0).getAccountType());
					tvOrganizationIDNumber.setText(bean.getData().get(0).getOrganizationIDNumber());
					// Radio then dates: checking the radio may fire the forever listener, and the
					// server dates written next override whatever the listener put in the date
					// fields.
					if ("是".equals(bean.getData().get(0).getOrganizationIsForever())) {
						((RadioButton) rgOrganizationIsForever.getChildAt(0)).setChecked(true);
						llOrganizationIDEffectDate.setVisibility(View.GONE);
					} else{
						((RadioButton) rgOrganizationIsForever.getChildAt(1)).setChecked(true);
					}
					tvFromOrganizationIDEffectDate.setText(bean.getData().get(0).getFromOrganizationIDEffectDate());
					tvOrganizationIDEffectDate.setText(bean.getData().get(0).getOrganizationIDEffectDate());
					// Radio groups map the first child to the exact stored value and the second
					// child to anything else, the same mapping submit reverses when it sends the
					// form.
					if ("盈利".equals(bean.getData().get(0).getISProfit())) {
						((RadioButton) rgISProfit.getChildAt(0)).setChecked(true);
					} else{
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
					} else{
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
					if ("有".equals(bean.getData().get(0).getLiabilities())) {
						((RadioButton) rgLiabilities.getChildAt(0)).setChecked(true);
					} else{
						((RadioButton) rgLiabilities.getChildAt(1)).setChecked(true);
					}
					if ("有".equals(bean.getData().get(0).getDefaultRecord())) {
						((RadioButton) rgDefaultRecord.getChildAt(0)).setChecked(true);
					} else{
						((RadioButton) rgDefaultRecord.getChildAt(1)).setChecked(true);
					}
					tvBusinessLicenseBegin.setText(bean.getData().get(0).getBusinessLicenseEffectiveFrom());
					tvBusinessLicenseEnd.setText(bean.getData().get(0).getBusinessLicenseEffectiveEnd());
					tvTaxRegistrationTermBegin.setText(bean.getData().get(0).getTaxRegistrationEffectiveFrom());
					tvTaxRegistrationTermEnd.setText(bean.getData().get(0).getTaxRegistrationEffectiveEnd());
					tvAccountLicenseTermBegin.setText(bean.getData().get(0).getAccountLicenseEffectiveFrom());
					tvAccountLicenseTermEnd.setText(bean.getData().get(0).getAccountLicenseEffectiveEnd());
					tvAccountSource.setText(bean.getData().get(0).getAccountSource());
					tvLegalBirthday.setText(bean.getData().get(0).getLegalPersonBirthday());
					etLegalMobile.setText(bean.getData().get(0).getLegalPersonMobile());
					tvCompanyContactBirthday.setText(bean.getData().get(0).getCompanyContractBirthday());

				} else{
					// On a failed load the form keeps the layout's defaults, and reset stays inert
					// because the bean's state is not "true".
					showToast(bean.getMsg());
				}
			}
		});
	}

}
