/*
 * Shows a full-screen filter panel over an activity and reports the chosen options back as a map
 * from group name to option text. The constructor inflates the layout and calls initData, which
 * builds the option groups for the page type and wires the buttons; it then calls initDatePicker
 * to create the two date pickers. show dims the activity and rebuilds the group adapter from the
 * last confirmed selection. The confirm button copies the current selection into
 * mapSelectedRecord, time1 and time2, then passes the result map to onCallback. After each date is
 * picked, the picker for the other end of the range is rebuilt with new bounds.
 */
package com.bm.lpgj.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.publicplace.FundListActivity;
import com.bm.lpgj.activity.publicplace.RedeemListActivity;
import com.bm.lpgj.activity.publicplace.ReservationListActivity;
import com.bm.lpgj.activity.publicplace.SaleFundActivity;
import com.bm.lpgj.adapter.client.filtrate.FiltrateChildAdapter;
import com.bm.lpgj.adapter.client.filtrate.FiltrateGroupAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FiltrateDialog extends PopupWindow {
    private Activity mActivity;
    private View viewEmpty;
    private LinearLayout llDate;
    private TextView tvDate1;
    private TextView tvDate2;
    private ListView lvList;
    private FiltrateGroupAdapter adapter;
    private TextView tvReset;
    private TextView tvConfirm;
    /**
     * Option groups in display order; a group's position in this list is its key in mapSelected
     * and mapSelectedRecord. It is filled only in initData and never cleared, so a second call
     * would append another copy of every group.
     */
    private List<FiltrateGroupData> list = new ArrayList<>();
    /**
     * Receives the result map when the user confirms; if it is null, confirm still stores the
     * selection and closes the panel.
     */
    public OnCallback onCallback;
    /**
     * Confirmed start and end dates as shown in the date fields, or empty when none was picked.
     * Only the confirm button changes them, and show copies them back into the fields, so dates
     * picked but not confirmed are dropped at the next show.
     */
    public String time1 = "";
    public String time2 = "";
    /**
     * Last confirmed selection, mapping a group's position in list to the chosen child's position
     * in that group. It seeds the adapter in show. Reset does not clear it, so resetting and then
     * closing without confirming brings the earlier choice back at the next show.
     */
    public Map<Integer, Integer> mapSelectedRecord = new HashMap<>();
    /**
     * Start and end pickers. A pick on one side, or a reset, replaces them with new instances, so
     * code must read these fields when it needs them rather than keep an earlier reference.
     */
    DatePicker datePicker1;
    DatePicker datePicker2;
    /**
     * Today's date as taken the last time initDatePicker ran, with a 1-based month. It is the
     * upper bound and the default selection of both pickers until the next reset rebuilds them.
     */
    int currentYear;
    int currentMonth;
    int currentDay;
    /**
     * 页面类型:   1合同（客户）  2合同（机构） 3预约单 4产品 5赎回单 6基金  7基金类型  8预约  9赎回  10协议客户  11协议机构
     */
    int pageType = 0;

    public FiltrateDialog(Activity activity, int pageType) {
        this.mActivity = activity;
        this.pageType = pageType;

        View view = LayoutInflater.from(activity).inflate(R.layout.l_filtrate_dialog, null);

        viewEmpty = view.findViewById(R.id.view_filtrate_dialog_empty);
        llDate = view.findViewById(R.id.ll_filtrate_dialog_date);
        tvDate1 = view.findViewById(R.id.tv_filtrate_dialog_date1);
        tvDate2 = view.findViewById(R.id.tv_filtrate_dialog_date2);
        lvList = view.findViewById(R.id.lv_filtrate_dialog_list);
        tvReset = view.findViewById(R.id.tv_filtrate_dialog_reset);
        tvConfirm = view.findViewById(R.id.tv_filtrate_dialog_confirm);


        // The popup fills the whole screen, so the view_filtrate_dialog_empty area of the layout
        // serves as the tap-away region that closes it.
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        setAnimationStyle(R.style.filtrate_dialog);
        setFocusable(true);
        // A non-null background lets a focusable PopupWindow close on outside touches and the back
        // key on older platform versions; this empty drawable draws nothing.
        setBackgroundDrawable(new BitmapDrawable());

        // Every dismissal passes through this listener, whether it comes from confirm or from the
        // empty area. This undoes the dimming that show applies.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Closing here leaves time1, time2 and mapSelectedRecord unchanged, so any unconfirmed
        // edits are discarded at the next show.
        viewEmpty.setOnClickListener(v -> {
            dismiss();
        });
        // initData installs the date-field click handlers before datePicker1 and datePicker2 are
        // created. This works because the lambdas read those fields at click time, not when the
        // lambdas are made.
        initData();
        initDatePicker();
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims or restores the whole activity window, not the popup: show passes 0.7 and dismissal
        // passes 1. The edited attributes only take effect once they are written back with
        // setAttributes.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    public void show() {
        // Anchored to the activity's decor view at 0,0 with no gravity; together with MATCH_PARENT
        // width and height, the panel covers the full window.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        backgroundAlpha(0.7f);

        // Overwrites any date picked since the last confirm with the confirmed values. The
        // selected state tracks whether a date is present, so an empty value clears it.
        tvDate1.setText(time1);
        tvDate2.setText(time2);

        if (!time1.isEmpty()) {
            tvDate1.setSelected(true);
        } else {
            tvDate1.setSelected(false);
        }
        if (!time2.isEmpty()) {
            tvDate2.setSelected(true);
        } else {
            tvDate2.setSelected(false);
        }

        // A new adapter is built on each show and seeded with the confirmed selection, so choices
        // that were made and then abandoned are not carried over.
        adapter = new FiltrateGroupAdapter(mActivity, list);
        adapter.mapSelected.putAll(mapSelectedRecord);
        lvList.setAdapter(adapter);
    }

    private void initDatePicker() {
        // Calendar.MONTH is zero-based, hence the + 1. The parts are joined without zero padding,
        // so a MONTH of 0 and a day of 7 give "-1-7" in the middle. That is fine, because
        // initStartTime and initEndTime split on "-" and parse each part as an integer.
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        // Both pickers start with the full range from 1900-1-1 to today, with today selected;
        // reset returns them to this state.
        initStartTime("1900-1-1", currentYear + "-" + currentMonth + "-" + currentDay, currentYear + "-" + currentMonth + "-" + currentDay);
        initEndTime("1900-1-1", currentYear + "-" + currentMonth + "-" + currentDay, currentYear + "-" + currentMonth + "-" + currentDay);
    }

    /**
     * Creates a new start picker and stores it in datePicker1. Each argument must be a
     * year-month-day string of three integer parts joined by "-", or parseInt or the array index
     * throws. mixTime is the earliest allowed date, maxTime the latest, and nowTime the
     * preselected date.
     */
    private void initStartTime(String mixTime, String maxTime, String nowTime) {
        datePicker1 = new DatePicker(mActivity, DatePicker.YEAR_MONTH_DAY);
        datePicker1.setOffset(3);// 偏移量
        datePicker1.setLineSpaceMultiplier(3.0f);// 行间距
        // A touch outside the picker does not cancel it.
        datePicker1.setCanceledOnTouchOutside(false);
        datePicker1.setRangeStart(Integer.parseInt(mixTime.split("-")[0]), Integer.parseInt(mixTime.split("-")[1]), Integer.parseInt(mixTime.split("-")[2]));// 开始日期
        datePicker1.setRangeEnd(Integer.parseInt(maxTime.split("-")[0]), Integer.parseInt(maxTime.split("-")[1]), Integer.parseInt(maxTime.split("-")[2]));// 结束日期
        datePicker1.setSelectedItem(Integer.parseInt(nowTime.split("-")[0]), Integer.parseInt(nowTime.split("-")[1]), Integer.parseInt(nowTime.split("-")[2]));// 当前日期
        datePicker1.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {//result日期
                Log.i("ldd", "=====year=" + year + "=====month=" + month + "====day=" + day);

                // Only the text field changes here; time1 is updated on confirm.
                tvDate1.setText(year + "-" + month + "-" + day);
                tvDate1.setSelected(true);

                // Rebuilds the end picker so its range runs from the picked start date to today,
                // with today preselected, which keeps any later end pick from falling before the
                // start.
                initEndTime(year + "-" + month + "-" + day, currentYear + "-" + currentMonth + "-" + currentDay, currentYear + "-" + currentMonth + "-" + currentDay);
            }
        });
    }

    /**
     * Same argument format as initStartTime; creates a new end picker and stores it in
     * datePicker2.
     */
    private void initEndTime(String mixTime, String maxTime, String nowTime) {
        datePicker2 = new DatePicker(mActivity, DatePicker.YEAR_MONTH_DAY);
        datePicker2.setOffset(3);// 偏移量
        datePicker2.setLineSpaceMultiplier(3.0f);// 行间距
        datePicker2.setCanceledOnTouchOutside(false);
        datePicker2.setRangeStart(Integer.parseInt(mixTime.split("-")[0]), Integer.parseInt(mixTime.split("-")[1]), Integer.parseInt(mixTime.split("-")[2]));// 开始日期
        datePicker2.setRangeEnd(Integer.parseInt(maxTime.split("-")[0]), Integer.parseInt(maxTime.split("-")[1]), Integer.parseInt(maxTime.split("-")[2]));// 结束日期
        datePicker2.setSelectedItem(Integer.parseInt(nowTime.split("-")[0]), Integer.parseInt(nowTime.split("-")[1]), Integer.parseInt(nowTime.split("-")[2]));// 当前日期
        datePicker2.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {//result日期
                Log.i("ldd", "=====year=" + year + "=====month=" + month + "====day=" + day);

                tvDate2.setText(year + "-" + month + "-" + day);
                tvDate2.setSelected(true);

                // Rebuilds the start picker with 1900-1-1 as its lower bound and the picked end
                // date as both its upper bound and its preselection, so a later start pick cannot
                // pass the end. Integer.parseInt accepts the picker's strings even with leading
                // zeros, such as "03".
                initStartTime("1900-1-1", year + "-" + month + "-" + day, year + "-" + month + "-" + day);
            }
        });
    }

    /**
     * Fills list for pageType, then installs the group adapter and the handlers for the date
     * fields, reset and confirm. In the fixed groups the first child is "不限". Confirm reports that
     * child for any group the user never touched, because a missing selection falls back to index
     * 0.
     */
    private void initData() {
        // The date row is shown only for the page types whose confirm result carries the two date
        // keys.
        if (1 == pageType || 2 == pageType || 10 == pageType || 11 == pageType) {
            llDate.setVisibility(View.VISIBLE);
        } else {
            llDate.setVisibility(View.GONE);
        }
        switch (pageType) {
            case 1://协议合同（客户端）
            case 2://协议合同（机构端）
                // Types 1 and 2 share the trade-status and customer-type groups at positions 0 and
                // 1.
                List<FiltrateGroupData.FiltrateChildData> listAgreementStatus = new ArrayList<>();
                FiltrateGroupData.FiltrateChildData classStatus0 = new FiltrateGroupData.FiltrateChildData("不限");
                FiltrateGroupData.FiltrateChildData classStatus1 = new FiltrateGroupData.FiltrateChildData("交易中");
                FiltrateGroupData.FiltrateChildData classStatus2 = new FiltrateGroupData.FiltrateChildData("未交易");
                listAgreementStatus.add(classStatus0);
                listAgreementStatus.add(classStatus1);
                listAgreementStatus.add(classStatus2);
                // The group and its child adapter are built over the same option list object.
                FiltrateChildAdapter classStatusAdapter = new FiltrateChildAdapter(mActivity, listAgreementStatus);
                FiltrateGroupData agreementStatus = new FiltrateGroupData("交易状态", listAgreementStatus, classStatusAdapter);

                List<FiltrateGroupData.FiltrateChildData> listAgreementCustomerType = new ArrayList<>();
                FiltrateGroupData.FiltrateChildData productClass0 = new FiltrateGroupData.FiltrateChildData("不限");
                FiltrateGroupData.FiltrateChildData productClass1 = new FiltrateGroupData.FiltrateChildData("个人客户");
                FiltrateGroupData.FiltrateChildData productClass2 = new FiltrateGroupData.FiltrateChildData("非金融机构");
                FiltrateGroupData.FiltrateChildData productClass3 = new FiltrateGroupData.FiltrateChildData("自有资产");
                FiltrateGroupData.FiltrateChildData productClass4 = new FiltrateGroupData.FiltrateChildData("金融同业机构");
                FiltrateGroupData.FiltrateChildData productClass5 = new FiltrateGroupData.FiltrateChildData("一般金融机构");
                listAgreementCustomerType.add(productClass0);
                listAgreementCustomerType.add(productClass1);
                listAgreementCustomerType.add(productClass2);
                listAgreementCustomerType.add(productClass3);
                listAgreementCustomerType.add(productClass4);
                listAgreementCustomerType.add(productClass5);
                FiltrateChildAdapter productClassAdapter = new FiltrateChildAdapter(mActivity, listAgreementCustomerType);
                FiltrateGroupData agreementCustomerType = new FiltrateGroupData("客户类型", listAgreementCustomerType, productClassAdapter);

                list.add(agreementStatus);
                list.add(agreementCustomerType);

                // Only type 1 gets this customer-status group; it is added last, so the shared
                // groups keep the same positions for both types.
                if (1 == pageType) {
                    List<FiltrateGroupData.FiltrateChildData> listAgreementCustomerStatus = new ArrayList<>();
                    FiltrateGroupData.FiltrateChildData productScale0 = new FiltrateGroupData.FiltrateChildData("不限");
                    FiltrateGroupData.FiltrateChildData productScale1 = new FiltrateGroupData.FiltrateChildData("准客户可下单");
                    FiltrateGroupData.FiltrateChildData productScale2 = new FiltrateGroupData.FiltrateChildData("准客户不可下单");
                    listAgreementCustomerStatus.add(productScale0);
                    listAgreementCustomerStatus.add(productScale1);
                    listAgreementCustomerStatus.add(productScale2);
                    FiltrateChildAdapter productScaleAdapter = new FiltrateChildAdapter(mActivity, listAgreementCustomerStatus);
                    FiltrateGroupData agreementCustomerStatus = new FiltrateGroupData("客户状态", listAgreementCustomerStatus, productScaleAdapter);

                    list.add(agreementCustomerStatus);
                }

                break;
            case 3://预约单
                List<FiltrateGroupData.FiltrateChildData> listYYStatus = new ArrayList<>();
                FiltrateGroupData.FiltrateChildData yyStatus0 = new FiltrateGroupData.FiltrateChildData("不限");
                FiltrateGroupData.FiltrateChildData yyStatus1 = new FiltrateGroupData.FiltrateChildData("已审核");
                FiltrateGroupData.FiltrateChildData yyStatus2 = new FiltrateGroupData.FiltrateChildData("认购单证签署");
                FiltrateGroupData.FiltrateChildData yyStatus3 = new FiltrateGroupData.FiltrateChildData("合同锁定");
                FiltrateGroupData.FiltrateChildData yyStatus4 = new FiltrateGroupData.FiltrateChildData("挂起");
                FiltrateGroupData.FiltrateChildData yyStatus5 = new FiltrateGroupData.FiltrateChildData("已封账");
                FiltrateGroupData.FiltrateChildData yyStatus6 = new FiltrateGroupData.FiltrateChildData("成立");
                FiltrateGroupData.FiltrateChildData yyStatus7 = new FiltrateGroupData.FiltrateChildData("作废");
                listYYStatus.add(yyStatus0);
                listYYStatus.add(yyStatus1);
                listYYStatus.add(yyStatus2);
                listYYStatus.add(yyStatus3);
                listYYStatus.add(yyStatus4);
                listYYStatus.add(yyStatus5);
                listYYStatus.add(yyStatus6);
                listYYStatus.add(yyStatus7);
                FiltrateChildAdapter yyStatusAdapter = new FiltrateChildAdapter(mActivity, listYYStatus);
                FiltrateGroupData yyStatus = new FiltrateGroupData("预约单状态", listYYStatus, yyStatusAdapter);

                list.add(yyStatus);

                break;
            // Four fixed groups; the order in which they are added further down sets their
            // selection keys, 0 to 3.
            case 4:
                //产品相关-----------------------------------------------------------------------------------------------------------S
                List<FiltrateGroupData.FiltrateChildData> listProductClass = new ArrayList<>();
                FiltrateGroupData.FiltrateChildData productClass7 = new FiltrateGroupData.FiltrateChildData("不限");
                FiltrateGroupData.FiltrateChildData productClass8 = new FiltrateGroupData.FiltrateChildData("现金管理类");
                FiltrateGroupData.FiltrateChildData productClass9 = new FiltrateGroupData.FiltrateChildData("固定收益类");
                FiltrateGroupData.FiltrateChildData productClass10 = new FiltrateGroupData.FiltrateChildData("二级市场");
                FiltrateGroupData.FiltrateChildData productClass11 = new FiltrateGroupData.FiltrateChildData("一级市场");
                FiltrateGroupData.FiltrateChildData productClass12 = new FiltrateGroupData.FiltrateChildData("净值型现金管理类");
                listProductClass.add(productClass7);
                listProductClass.add(productClass8);
                listProductClass.add(productClass9);
                listProductClass.add(productClass10);
                listProductClass.add(productClass11);
                listProductClass.add(productClass12);
                FiltrateChildAdapter productClassAdapter1 = new FiltrateChildAdapter(mActivity, listProductClass);
                FiltrateGroupData productClass = new FiltrateGroupData("产品大类", listProductClass, productClassAdapter1);

                List<FiltrateGroupData.FiltrateChildData> listProductScale = new ArrayList<>();
                FiltrateGroupData.FiltrateChildData productScale7 = new FiltrateGroupData.FiltrateChildData("不限");
                FiltrateGroupData.FiltrateChildData productScale8 = new FiltrateGroupData.FiltrateChildData("静湖系列");
                FiltrateGroupData.FiltrateChildData productScale9 = new FiltrateGroupData.FiltrateChildData("大河系列");
                FiltrateGroupData.FiltrateChildData productScale10 = new FiltrateGroupData.FiltrateChildData("浦江系列");
                FiltrateGroupData.FiltrateChildData productScale11 = new FiltrateGroupData.FiltrateChildData("蓝海系列");
                FiltrateGroupData.FiltrateChildData productScale12 = new FiltrateGroupData.FiltrateChildData("远洋系列");
                listProductScale.add(productScale7);
                listProductScale.add(productScale8);
                listProductScale.add(productScale9);
                listProductScale.add(productScale10);
                listProductScale.add(productScale11);
                listProductScale.add(productScale12);
                FiltrateChildAdapter productScaleAdapter1 = new FiltrateChildAdapter(mActivity, listProductScale);
                FiltrateGroupData productScale1 = new FiltrateGroupData("产品系列", listProductScale, productScaleAdapter1);

                List<FiltrateGroupData.FiltrateChildData> listProductDate = new ArrayList<>();
                FiltrateGroupData.FiltrateChildData productDate1 = new FiltrateGroupData.FiltrateChildData("不限");
                FiltrateGroupData.FiltrateChildData productDate2 = new FiltrateGroupData.FiltrateChildData("1年以内");
                FiltrateGroupData.FiltrateChildData productDate3 = new FiltrateGroupData.FiltrateChildData("1~2年");
                FiltrateGroupData.FiltrateChildData productDate4 = new FiltrateGroupData.FiltrateChildData("2年以上");
                listProductDate.add(productDate1);
                listProductDate.add(productDate2);
                listProductDate.add(productDate3);
                listProductDate.add(productDate4);
                FiltrateChildAdapter productDateAdapter = new FiltrateChildAdapter(mActivity, listProductDate);
                FiltrateGroupData productDate = new FiltrateGroupData("期限", listProductDate, productDateAdapter);
                //产品相关-----------------------------------------------------------------------------------------------------------F

                List<FiltrateGroupData.FiltrateChildData> listExpectedYield = new ArrayList<>();
                FiltrateGroupData.FiltrateChildData expectedYield = new FiltrateGroupData.FiltrateChildData("不限");
                FiltrateGroupData.FiltrateChildData expectedYield1 = new FiltrateGroupData.FiltrateChildData("5%以下");
                FiltrateGroupData.FiltrateChildData expectedYield2 = new FiltrateGroupData.FiltrateChildData("5%~8%");
                FiltrateGroupData.FiltrateChildData expectedYield3 = new FiltrateGroupData.FiltrateChildData("8%以上");
                listExpectedYield.add(expectedYield);
                listExpectedYield.add(expectedYield1);
                listExpectedYield.add(expectedYield2);
                listExpectedYield.add(expectedYield3);
                FiltrateChildAdapter expectedYieldAdapter = new FiltrateChildAdapter(mActivity, listExpectedYield);
                FiltrateGroupData expectedYield4 = new FiltrateGroupData("预期收益率", listExpectedYield, expectedYieldAdapter);


                // Add order, not build order, decides each group's position and therefore its key
                // in mapSelected.
                list.add(productClass);
                list.add(productScale1);
                list.add(productDate);
                list.add(expectedYield4);

                break;
            case 5://赎回单
                List<FiltrateGroupData.FiltrateChildData> listBACKStatus = new ArrayList<>();
                FiltrateGroupData.FiltrateChildData backStatus0 = new FiltrateGroupData.FiltrateChildData("不限");
                FiltrateGroupData.FiltrateChildData backStatus1 = new FiltrateGroupData.FiltrateChildData("预约成功");
                FiltrateGroupData.FiltrateChildData backStatus2 = new FiltrateGroupData.FiltrateChildData("赎回锁定");
                FiltrateGroupData.FiltrateChildData backStatus3 = new FiltrateGroupData.FiltrateChildData("赎回受理");
                FiltrateGroupData.FiltrateChildData backStatus4 = new FiltrateGroupData.FiltrateChildData("赎回成功");
                FiltrateGroupData.FiltrateChildData backStatus5 = new FiltrateGroupData.FiltrateChildData("作废");
                listBACKStatus.add(backStatus0);
                listBACKStatus.add(backStatus1);
                listBACKStatus.add(backStatus2);
                listBACKStatus.add(backStatus3);
                listBACKStatus.add(backStatus4);
                listBACKStatus.add(backStatus5);
                FiltrateChildAdapter backStatusAdapter = new FiltrateChildAdapter(mActivity, listBACKStatus);
                FiltrateGroupData backStatus = new FiltrateGroupData("赎回单状态", listBACKStatus, backStatusAdapter);

                list.add(backStatus);
                break;
            case 6://基金
                // Precondition: SaleFundActivity.bean must already hold at least one data entry,
                // because get(0) is read here. Leaving the case early still runs the adapter and
                // click-listener setup at the end of this method.
                if (SaleFundActivity.bean.getData().get(0).getFundTypeSelect().size() <= 0) {
                    break;
                }
                // One option per server entry, labelled with its getValue text, in server order.
                // No fixed first option is added, so an untouched group reports the first server
                // value on confirm.
                List<FiltrateGroupData.FiltrateChildData> listFundType = new ArrayList<>();
                for (int i = 0; i < SaleFundActivity.bean.getData().get(0).getFundTypeSelect().size(); i++) {
                    listFundType.add(new FiltrateGroupData.FiltrateChildData(SaleFundActivity.bean.getData().get(0).getFundTypeSelect().get(i).getValue()));
                }
                FiltrateChildAdapter fundTypeAdapter = new FiltrateChildAdapter(mActivity, listFundType);
                FiltrateGroupData fundType = new FiltrateGroupData("基金类型", listFundType, fundTypeAdapter);

                list.add(fundType);

                // When the status list is empty, the fund type group added above stays in list,
                // but the remaining groups below are skipped.
                if (SaleFundActivity.bean.getData().get(0).getFundStatusSelect().size() <= 0) {
                    break;
                }
                List<FiltrateGroupData.FiltrateChildData> listFundStatus = new ArrayList<>();
                for (int i = 0; i < SaleFundActivity.bean.getData().get(0).getFundStatusSelect().size(); i++) {
                    listFundStatus.add(new FiltrateGroupData.FiltrateChildData(SaleFundActivity.bean.getData().get(0).getFundStatusSelect().get(i).getValue()));
                }
                FiltrateChildAdapter fundStatusAdapter = new FiltrateChildAdapter(mActivity, listFundStatus);
                FiltrateGroupData fundStatus = new FiltrateGroupData("基金状态", listFundStatus, fundStatusAdapter);
                list.add(fundStatus);


                // This fixed yes/no group is reached only when both server lists above are
                // non-empty.
                List<FiltrateGroupData.FiltrateChildData> listEveryOpen = new ArrayList<>();
                FiltrateGroupData.FiltrateChildData everyOpen0 = new FiltrateGroupData.FiltrateChildData("不限");
                FiltrateGroupData.FiltrateChildData everyOpen1 = new FiltrateGroupData.FiltrateChildData("是");
                FiltrateGroupData.FiltrateChildData everyOpen2 = new FiltrateGroupData.FiltrateChildData("否");
                listEveryOpen.add(everyOpen0);
                listEveryOpen.add(everyOpen1);
                listEveryOpen.add(everyOpen2);
                FiltrateChildAdapter everyOpenAdapter = new FiltrateChildAdapter(mActivity, listEveryOpen);
                FiltrateGroupData everyOpen = new FiltrateGroupData("是否每日开放", listEveryOpen, everyOpenAdapter);

                list.add(everyOpen);
                break;
            // Built like type 6 but from FundListActivity.bean, which must likewise hold at least
            // one data entry. An empty type list leaves list empty; an empty status list leaves
            // only the type group.
            case 7://基金类型
                if (FundListActivity.bean.getData().get(0).getFundTypeSelect().size() <= 0) {
                    break;
                }
                List<FiltrateGroupData.FiltrateChildData> listFundType7 = new ArrayList<>();
                for (int i = 0; i < FundListActivity.bean.getData().get(0).getFundTypeSelect().size(); i++) {
                    listFundType7.add(new FiltrateGroupData.FiltrateChildData(FundListActivity.bean.getData().get(0).getFundTypeSelect().get(i).getValue()));
                }
                FiltrateChildAdapter fundTypeAdapter7 = new FiltrateChildAdapter(mActivity, listFundType7);
                FiltrateGroupData fundType7 = new FiltrateGroupData("基金类型", listFundType7, fundTypeAdapter7);

                list.add(fundType7);

                if (FundListActivity.bean.getData().get(0).getFundStatusSelect().size() <= 0) {
                    break;
                }
                List<FiltrateGroupData.FiltrateChildData> listFundStatus7 = new ArrayList<>();
                for (int i = 0; i < FundListActivity.bean.getData().get(0).getFundStatusSelect().size(); i++) {
                    listFundStatus7.add(new FiltrateGroupData.FiltrateChildData(FundListActivity.bean.getData().get(0).getFundStatusSelect().get(i).getValue()));
                }
                FiltrateChildAdapter fundStatusAdapter7 = new FiltrateChildAdapter(mActivity, listFundStatus7);
                FiltrateGroupData fundStatus7 = new FiltrateGroupData("基金状态", listFundStatus7, fundStatusAdapter7);
                list.add(fundStatus7);


                // Fixed group, added only when both server lists are non-empty.
                List<FiltrateGroupData.FiltrateChildData> listEnableStates = new ArrayList<>();
                FiltrateGroupData.FiltrateChildData enableStates0 = new FiltrateGroupData.FiltrateChildData("不限");
                FiltrateGroupData.FiltrateChildData enableStates1 = new FiltrateGroupData.FiltrateChildData("是");
                FiltrateGroupData.FiltrateChildData enableStates2 = new FiltrateGroupData.FiltrateChildData("否");
                listEnableStates.add(enableStates0);
                listEnableStates.add(enableStates1);
                listEnableStates.add(enableStates2);
                FiltrateChildAdapter enableStatesAdapter = new FiltrateChildAdapter(mActivity, listEnableStates);
                FiltrateGroupData enableStates = new FiltrateGroupData("是否启用", listEnableStates, enableStatesAdapter);

                list.add(enableStates);
                break;
            case 8://预约
                if (ReservationListActivity.bean.getData().size() <= 0) {
                    break;
                }
                // One option per data entry, labelled with its public status, in order. Repeated
                // status values are not merged, so they produce repeated options.
                List<FiltrateGroupData.FiltrateChildData> listBook = new ArrayList<>();
                for (int i = 0; i < ReservationListActivity.bean.getData().size(); i++) {
                    listBook.add(new FiltrateGroupData.FiltrateChildData(ReservationListActivity.bean.getData().get(i).getPublicStatus()));
                }
                FiltrateChildAdapter bookAdapter = new FiltrateChildAdapter(mActivity, listBook);
                FiltrateGroupData book = new FiltrateGroupData("预约状态", listBook, bookAdapter);
                list.add(book);

                // When this list is empty, only the reservation status group remains.
                if (ReservationListActivity.taConfirmBean.getData().size() <= 0) {
                    break;
                }
                List<FiltrateGroupData.FiltrateChildData> listTA = new ArrayList<>();
                for (int i = 0; i < ReservationListActivity.taConfirmBean.getData().size(); i++) {
                    listTA.add(new FiltrateGroupData.FiltrateChildData(ReservationListActivity.taConfirmBean.getData().get(i).getTAConfirmStatus()));
                }
                FiltrateChildAdapter taAdapter = new FiltrateChildAdapter(mActivity, listTA);
                FiltrateGroupData ta = new FiltrateGroupData("TA状态", listTA, taAdapter);
                list.add(ta);
                break;
            // Mirrors type 8 using RedeemListActivity. An empty redeem list adds no group at all;
            // an empty TA list leaves only the redeem-status group.
            case 9://赎回
                if (RedeemListActivity.bean.getData().size() <= 0) {
                    break;
                }
                List<FiltrateGroupData.FiltrateChildData> listBack = new ArrayList<>();
                for (int i = 0; i < RedeemListActivity.bean.getData().size(); i++) {
                    listBack.add(new FiltrateGroupData.FiltrateChildData(RedeemListActivity.bean.getData().get(i).getRedeemStatus()));
                }
                FiltrateChildAdapter backAdapter = new FiltrateChildAdapter(mActivity, listBack);
                FiltrateGroupData back = new FiltrateGroupData("赎回状态", listBack, backAdapter);
                list.add(back);

                if (RedeemListActivity.taConfirmBean.getData().size() <= 0) {
                    break;
                }
                List<FiltrateGroupData.FiltrateChildData> listTA9 = new ArrayList<>();
                for (int i = 0; i < RedeemListActivity.taConfirmBean.getData().size(); i++) {
                    listTA9.add(new FiltrateGroupData.FiltrateChildData(RedeemListActivity.taConfirmBean.getData().get(i).getTAConfirmStatus()));
                }
                FiltrateChildAdapter taAdapter9 = new FiltrateChildAdapter(mActivity, listTA9);
                FiltrateGroupData ta9 = new FiltrateGroupData("TA状态", listTA9, taAdapter9);
                list.add(ta9);
                break;
            // Only the trade-status group is built, yet the date row is still shown because type
            // 10 is in the date check above.
            case 10://协议客户（客户端）
                List<FiltrateGroupData.FiltrateChildData> listAgreementStatus10 = new ArrayList<>();
                FiltrateGroupData.FiltrateChildData classStatus010 = new FiltrateGroupData.FiltrateChildData("不限");
                FiltrateGroupData.FiltrateChildData classStatus110 = new FiltrateGroupData.FiltrateChildData("交易中");
                FiltrateGroupData.FiltrateChildData classStatus210 = new FiltrateGroupData.FiltrateChildData("未交易");
                listAgreementStatus10.add(classStatus010);
                listAgreementStatus10.add(classStatus110);
                listAgreementStatus10.add(classStatus210);
                FiltrateChildAdapter classStatusAdapter10 = new FiltrateChildAdapter(mActivity, listAgreementStatus10);
                FiltrateGroupData agreementStatus10 = new FiltrateGroupData("交易状态", listAgreementStatus10, classStatusAdapter10);
                list.add(agreementStatus10);
                break;
            // Like type 2 without the third group; its customer-type list has five entries and
            // lacks "个人客户".
            case 11://协议机构（机构端）
                List<FiltrateGroupData.FiltrateChildData> listAgreementStatus11 = new ArrayList<>();
                FiltrateGroupData.FiltrateChildData classStatus011 = new FiltrateGroupData.FiltrateChildData("不限");
                FiltrateGroupData.FiltrateChildData classStatus111 = new FiltrateGroupData.FiltrateChildData("交易中");
                FiltrateGroupData.FiltrateChildData classStatus211 = new FiltrateGroupData.FiltrateChildData("未交易");
                listAgreementStatus11.add(classStatus011);
                listAgreementStatus11.add(classStatus111);
                listAgreementStatus11.add(classStatus211);
                FiltrateChildAdapter classStatusAdapter11 = new FiltrateChildAdapter(mActivity, listAgreementStatus11);
                FiltrateGroupData agreementStatus11 = new FiltrateGroupData("交易状态", listAgreementStatus11, classStatusAdapter11);

                List<FiltrateGroupData.FiltrateChildData> listAgreementCustomerType11 = new ArrayList<>();
                FiltrateGroupData.FiltrateChildData productClass011 = new FiltrateGroupData.FiltrateChildData("不限");
                FiltrateGroupData.FiltrateChildData productClass111 = new FiltrateGroupData.FiltrateChildData("非金融机构");
                FiltrateGroupData.FiltrateChildData productClass211 = new FiltrateGroupData.FiltrateChildData("自有资产");
                FiltrateGroupData.FiltrateChildData productClass311 = new FiltrateGroupData.FiltrateChildData("金融同业机构");
                FiltrateGroupData.FiltrateChildData productClass411 = new FiltrateGroupData.FiltrateChildData("一般金融机构");
                listAgreementCustomerType11.add(productClass011);
                listAgreementCustomerType11.add(productClass111);
                listAgreementCustomerType11.add(productClass211);
                listAgreementCustomerType11.add(productClass311);
                listAgreementCustomerType11.add(productClass411);
                FiltrateChildAdapter productClassAdapter11 = new FiltrateChildAdapter(mActivity, listAgreementCustomerType11);
                FiltrateGroupData agreementCustomerType11 = new FiltrateGroupData("客户类型", listAgreementCustomerType11, productClassAdapter11);

                list.add(agreementStatus11);
                list.add(agreementCustomerType11);
                break;
        }

        // show and reset replace this adapter. Confirm reads the adapter field when clicked, so it
        // always sees whichever adapter is current.
        adapter = new FiltrateGroupAdapter(mActivity, list);
        lvList.setAdapter(adapter);

        // Shows the picker most recently built by initStartTime, initEndTime or initDatePicker,
        // because the field is read at click time.
        tvDate1.setOnClickListener(v -> datePicker1.show());

        tvDate2.setOnClickListener(v -> datePicker2.show());

        //重置
        tvReset.setOnClickListener(v -> {
            // Clears the date fields and rebuilds both pickers with their full range. time1 and
            // time2 keep the confirmed values until the next confirm.
            if (1 == pageType || 2 == pageType || 10 == pageType || 11 == pageType) {
                tvDate1.setText("");
                tvDate2.setText("");
                tvDate1.setSelected(false);
                tvDate2.setSelected(false);
                initDatePicker();
            }
            // Unlike in show, the new adapter is not seeded from mapSelectedRecord, so earlier
            // choices are not reapplied; mapSelectedRecord itself is left unchanged.
            adapter = new FiltrateGroupAdapter(mActivity, list);
            lvList.setAdapter(adapter);
        });

        //确认
        tvConfirm.setOnClickListener(v -> {
            // Clearing before putAll replaces the record rather than merging into it, so it
            // matches the adapter's current selection exactly.
            mapSelectedRecord.clear();
            mapSelectedRecord.putAll(adapter.mapSelected);

            Map<String, String> map = new HashMap<>();
            // The date keys are written only for the date page types, and they are present with an
            // empty value when no date was picked.
            if (1 == pageType || 2 == pageType || 10 == pageType || 11 == pageType) {
                time1 = "";
                time2 = "";
                if (!TextUtils.isEmpty(tvDate1.getText().toString())) {
                    time1 = tvDate1.getText().toString();
                }
                if (!TextUtils.isEmpty(tvDate2.getText().toString())) {
                    time2 = tvDate2.getText().toString();
                }

                map.put("创建日期-开始", time1);
                map.put("创建日期-截止", time2);
            }
            FiltrateGroupData filtrateGroupData;
            FiltrateGroupData.FiltrateChildData filtrateChildData;
            // Each group's child index comes from adapter.mapSelected under the group's position;
            // a group with no entry takes index 0. For example, on type 5 a map of {0=4} reports
            // the fifth option of its only group, and an empty map reports the first. Results are
            // keyed by group name, so two groups with the same name would keep only the later one.
            for (int i = 0; i < list.size(); i++) {
                filtrateGroupData = list.get(i);
                filtrateChildData = filtrateGroupData.getListChild().get(adapter.mapSelected.get(i) == null ? 0 : adapter.mapSelected.get(i));
                map.put(filtrateGroupData.getGroupName(), filtrateChildData.getChildName());
            }
            Log.i("ldd", "====筛选结果====" + map.toString());

            // The callback runs before dismiss, so the activity is still dimmed while onResult
            // executes.
            if (onCallback != null) {
                onCallback.onResult(map);
            }

            dismiss();
        });
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    /**
     * Declared abstract with a no-op onResult, so callers subclass it and override onResult; a
     * subclass that does not override it gets no result.
     */
    public static abstract class OnCallback {

        public void onResult(Map<String, String> map) {

        }
    }

    /**
     * One filter group: its name becomes the key in the result map, the positions of its options
     * serve as selection indexes, and its child adapter is built over the same option list.
     */
    public static class FiltrateGroupData {
        String groupName;   //筛选条件组的名称
        List<FiltrateChildData> listChild;  //筛选条件的数据源
        FiltrateChildAdapter childAdapter;

        public FiltrateGroupData(String groupName, List<FiltrateChildData> listChild, FiltrateChildAdapter childAdapter) {
            this.groupName = groupName;
            this.listChild = listChild;
            this.childAdapter = childAdapter;
        }

        public FiltrateChildAdapter getChildAdapter() {
            return childAdapter;
        }

        public void setChildAdapter(FiltrateChildAdapter childAdapter) {
            this.childAdapter = childAdapter;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<FiltrateChildData> getListChild() {
            return listChild;
        }

        public void setListChild(List<FiltrateChildData> listChild) {
            this.listChild = listChild;
        }

        /**
         * One option; its name is the value reported for its group on confirm.
         */
        public static class FiltrateChildData {
            String childName;   //筛选条件的名称

            public FiltrateChildData(String childName) {
                this.childName = childName;
            }

            public String getChildName() {
                return childName;
            }

            public void setChildName(String childName) {
                this.childName = childName;
            }
        }


    }

}
