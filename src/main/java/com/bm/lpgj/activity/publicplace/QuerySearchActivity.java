/*
 * Search-criteria screen that collects a keyword, the field it applies to and a date range, then
 * hands them on according to the integer "state" extra read at startup. The state picks which
 * radio options are built, the date label, whether the product lookup icon is shown and where the
 * Search button sends the criteria. For states 0 and 1 a fund must first be picked through
 * ProductListActivity, whose result fills FundId and the keyword box. For states 2 to 4 the
 * criteria go back to the calling screen as a result. The date fields are shared by the two
 * pickers built in initData and by the checks in onClick.
 */
package com.bm.lpgj.activity.publicplace;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.util.TimeUtil;
import com.bm.lpgj.view.ClearEditText;
import com.bm.lpgj.view.FlowRadioGroup;
import com.quarevex.util.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 查询搜索
 */
public class QuerySearchActivity extends BaseActivityLuPu implements View.OnClickListener {
    public static String textStr = "";
    private LinearLayout lay_start_time;
    private LinearLayout lay_end_time;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private FlowRadioGroup frg;
    private ClearEditText et_keyword;
    private Button bt_search;
    /**
     * Keyword field code sent to the next screen: 0 fund name, 1 fund code, 2 client name, 3
     * business type, kept in step with the checked radio button.
     */
    private int type = 0;
    private String startTime;
    private String endTime;
    private TextView tv_time_title;
    private int state = 0;//状态判断是那个界面跳转过来的
    private ImageView tv_search;
    /**
     * Keyword text written back after a product was picked; onClick compares it with the current
     * text to tell whether the user edited the pick.
     */
    String oldText = "";

    /**
     * Finds the views, reads the state extra, builds the radio options and then sets the starting
     * type and date label. The checked-change listener is attached only after initRadioButton, so
     * the default check made there does not fire it; the switch below sets the matching starting
     * type instead.
     */
    @Override
    public void initViews() {
        super.initViews();
        setContentLayout(R.layout.ac_query_search);
        setTitleBarTitle("查询搜索");
        lay_start_time = (LinearLayout) findViewById(R.id.lay_start_time);
        lay_end_time = (LinearLayout) findViewById(R.id.lay_end_time);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        frg = (FlowRadioGroup) findViewById(R.id.frg);
        et_keyword = (ClearEditText) findViewById(R.id.et_keyword);
        tv_search = (ImageView) findViewById(R.id.tv_search);
        bt_search = (Button) findViewById(R.id.bt_search);
        tv_time_title = (TextView) findViewById(R.id.tv_time_title);

        lay_start_time.setOnClickListener(this);
        lay_end_time.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        bt_search.setOnClickListener(this);

        // A missing extra defaults to 0, so the screen behaves as the net value search.
        state = getIntent().getIntExtra("state", 0);

        initRadioButton();

        frg.setOnCheckedChangeListener((group, checkedId) -> {
            // Radio ids were set to their child index in initRadioButton, so the checked id can be
            // used directly as the child position.
            RadioButton button = (RadioButton) frg.getChildAt(checkedId);
            if ("基金代码".equals(button.getText().toString())) {
                type = 1;
            } else if ("基金名称".equals(button.getText().toString())) {
                type = 0;
            } else if ("客户名称".equals(button.getText().toString())) {
                type = 2;
            } else if ("业务类型".equals(button.getText().toString())) {
                type = 3;
            }
            et_keyword.setHint("请输入" + button.getText().toString());
        });

        //state 0是净值查询 1是公告查询 2 预约查询 3 赎回查询 4 确认查询
        switch (state) {
            case 0:
                tv_time_title.setText("净值日期");
                type = 0;
                break;
            case 1:
                tv_time_title.setText("公告日期");
                type = 0;
                break;
            case 2:
                type = 2;
                tv_time_title.setText("预约时间");
                // The lookup icon leads to the product picker, which is only needed where a FundId
                // is required, so it is hidden for states 2 to 4.
                tv_search.setVisibility(View.GONE);
                break;
            case 3:
                type = 2;
                tv_time_title.setText("赎回时间");
                tv_search.setVisibility(View.GONE);
                break;
            case 4:
                type = 2;
                tv_time_title.setText("确认时间");
                tv_search.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Adds one radio button per filter option for the current state, checks the first one and sets
     * the keyword hint from it. For states 0 and 1 it also fills both date fields with a default
     * window.
     */
    private void initRadioButton() {
        // 筛选条件
        switch (state) {
            case 0:
            case 1:
                int i = 0;
                for (KeyValueBean bean : getFilterCondition1()) {
                    RadioButton rb = new RadioButton(mContext);
                    // The id is the loop index (0, 1, 2, ...), which the checked-change listener
                    // relies on to find the button by position.
                    rb.setId(i);
                    rb.setTag(bean.getKey());
                    rb.setText(bean.getValue());
                    rb.setTextColor(getResources().getColor(
                            R.color.main_frame_bottom_text_no_checked));
                    rb.setTextSize(12f);
                    rb.setGravity(Gravity.CENTER_VERTICAL);
                    rb.setButtonDrawable(R.drawable.rb_search_checked);
                    // 设置文字间距(图片与字之间的间距)
                    int pading_left = DisplayUtils.dip2px(mContext, 5f);
                    int pading_top = DisplayUtils.dip2px(mContext, 5f);
                    int pading_right = DisplayUtils.dip2px(mContext, 10f);
                    int pading_bottom = DisplayUtils.dip2px(mContext, 5f);
                    rb.setPadding(pading_left, pading_top, pading_right,
                            pading_bottom);

                    frg.addView(rb);
                    i++;
                }

                //开始和结束日期
                Date today = new Date();
                Date past= null;
                Calendar cal = Calendar.getInstance();
                cal.setTime(today);
                // Default window for net value and announcement searches: from three months before
                // today up to today.
                cal.add(Calendar.MONTH   , - 3);
                past = cal.getTime();

                // Pattern yields zero-padded text such as four-digit year, two-digit month and
                // two-digit day, unlike the picker-built strings set later.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                startTime = dateFormat.format(past);
                endTime = dateFormat.format(today);
                tv_start_time.setText(startTime);
                tv_end_time.setText(endTime);
                break;
            case 2:
                // States 2 to 4 leave startTime and endTime null, so a date filter is only applied
                // if the user picks one.
                i = 0;
                for (KeyValueBean bean : getFilterCondition2()) {
                    RadioButton rb = new RadioButton(mContext);
                    rb.setId(i);
                    rb.setTag(bean.getKey());
                    rb.setText(bean.getValue());
                    rb.setTextColor(getResources().getColor(
                            R.color.main_frame_bottom_text_no_checked));
                    rb.setTextSize(12f);
                    rb.setGravity(Gravity.CENTER_VERTICAL);
                    rb.setButtonDrawable(R.drawable.rb_search_checked);
                    // 设置文字间距(图片与字之间的间距)
                    int pading_left = DisplayUtils.dip2px(mContext, 5f);
                    int pading_top = DisplayUtils.dip2px(mContext, 5f);
                    int pading_right = DisplayUtils.dip2px(mContext, 10f);
                    int pading_bottom = DisplayUtils.dip2px(mContext, 5f);
                    rb.setPadding(pading_left, pading_top, pading_right,
                            pading_bottom);

                    frg.addView(rb);
                    i++;
                }
                break;
            case 3:
                i = 0;
                // Redemption search reuses the three options of the appointment search.
                for (KeyValueBean bean : getFilterCondition2()) {
                    RadioButton rb = new RadioButton(mContext);
                    rb.setId(i);
                    rb.setTag(bean.getKey());
                    rb.setText(bean.getValue());
                    rb.setTextColor(getResources().getColor(
                            R.color.main_frame_bottom_text_no_checked));
                    rb.setTextSize(12f);
                    rb.setGravity(Gravity.CENTER_VERTICAL);
                    rb.setButtonDrawable(R.drawable.rb_search_checked);
                    // 设置文字间距(图片与字之间的间距)
                    int pading_left = DisplayUtils.dip2px(mContext, 5f);
                    int pading_top = DisplayUtils.dip2px(mContext, 5f);
                    int pading_right = DisplayUtils.dip2px(mContext, 10f);
                    int pading_bottom = DisplayUtils.dip2px(mContext, 5f);
                    rb.setPadding(pading_left, pading_top, pading_right,
                            pading_bottom);

                    frg.addView(rb);
                    i++;
                }
                break;
            case 4:
                i = 0;
                // Confirmation search adds the business type option as a fourth choice.
                for (KeyValueBean bean : getFilterCondition3()) {
                    RadioButton rb = new RadioButton(mContext);
                    rb.setId(i);
                    rb.setTag(bean.getKey());
                    rb.setText(bean.getValue());
                    rb.setTextColor(getResources().getColor(
                            R.color.main_frame_bottom_text_no_checked));
                    rb.setTextSize(12f);
                    rb.setGravity(Gravity.CENTER_VERTICAL);
                    rb.setButtonDrawable(R.drawable.rb_search_checked);
                    // 设置文字间距(图片与字之间的间距)
                    int pading_left = DisplayUtils.dip2px(mContext, 5f);
                    int pading_top = DisplayUtils.dip2px(mContext, 5f);
                    int pading_right = DisplayUtils.dip2px(mContext, 10f);
                    int pading_bottom = DisplayUtils.dip2px(mContext, 5f);
                    rb.setPadding(pading_left, pading_top, pading_right,
                            pading_bottom);

                    frg.addView(rb);
                    i++;
                }
                break;
        }
        // The listener is not attached yet when this runs, so the hint for the default option is
        // set by hand on the next lines.
        frg.check(frg.getChildAt(0).getId());
        RadioButton button = (RadioButton) frg.getChildAt(0);
        et_keyword.setHint("请输入" + button.getText().toString());
    }

    /**
     * 筛选条件
     *
     * @return List<KeyValueBean>
     */
    protected List<KeyValueBean> getFilterCondition1() {
        List<KeyValueBean> listKey = new ArrayList<KeyValueBean>();
        // Order matters: the first entry becomes the default choice, matching type 0 set for
        // states 0 and 1.
        listKey.add(new KeyValueBean("FundName", "基金名称"));
        listKey.add(new KeyValueBean("FundCode", "基金代码"));
        return listKey;
    }

    /**
     * 筛选条件
     *
     * @return List<KeyValueBean>
     */
    protected List<KeyValueBean> getFilterCondition2() {
        List<KeyValueBean> listKey = new ArrayList<KeyValueBean>();
        // Client name comes first here, so it is the default choice and matches type 2.
        listKey.add(new KeyValueBean("AccountName", "客户名称"));
        listKey.add(new KeyValueBean("FundCode", "基金代码"));
        listKey.add(new KeyValueBean("FundName", "基金名称"));
        return listKey;
    }

    /**
     * 筛选条件
     *
     * @return List<KeyValueBean>
     */
    protected List<KeyValueBean> getFilterCondition3() {
        List<KeyValueBean> listKey = new ArrayList<KeyValueBean>();
        listKey.add(new KeyValueBean("AccountName", "客户名称"));
        listKey.add(new KeyValueBean("FundCode", "基金代码"));
        listKey.add(new KeyValueBean("FundName", "基金名称"));
        listKey.add(new KeyValueBean("BusinessCodeAckCN", "业务类型"));
        return listKey;
    }

    /**
     * Date pickers are built here, after initViews, so they exist before either date row can be
     * tapped.
     */
    @Override
    public void initData() {
        super.initData();

        initDatePicker();
    }

    /**
     * Filled from the product picker result; FundId stays empty until a product is chosen and is
     * required for states 0 and 1.
     */
    String FundId = "";
    String FundCode = "";
    String FundName = "";

    /**
     * Handles the Search button, the two date rows and the product lookup icon.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_search:
                // If a product was picked and the keyword was then edited, the pick no longer
                // matches the text, so FundId is cleared and states 0 and 1 ask for a new pick.
                // When nothing was picked yet, oldText is empty and this step is skipped.
                if (!TextUtils.isEmpty(oldText)) {
                    String s = et_keyword.getText().toString().trim();
                    if (!oldText.equals(s)) {
                        FundId = "";
                    }
                }
                Intent intent = null;
                switch (state) {
                    case 0:
                    case 1:
                        if (TextUtils.isEmpty(FundId)) {
                            showToast("请先通过基金名称或基金代码选择产品");
                            return;
                        }
                        // Net value search needs both dates and a valid order; the order is judged
                        // by TimeUtil.compare_date, and a false result blocks the search.
                        if (state == 0) {
                            if (TextUtils.isEmpty(startTime)) {
                                showToast(tv_start_time.getHint());
                                return;
                            } else if (TextUtils.isEmpty(endTime)) {
                                showToast(tv_end_time.getHint());
                                return;
                            } else if (!TimeUtil.compare_date(startTime, endTime)) {
                                showToast("开始时间不能大于结束时间");
                                return;
                            }

                            intent = new Intent(this, NetValueActivity.class);
                        } else if (1 == state) {
                            // 两个日期都已填写时才比较先后
                            if(!TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)) {
                                if (!TimeUtil.compare_date(startTime, endTime)) {
                                    showToast("开始时间不能大于结束时间");
                                    return;
                                }
                            }
                            intent = new Intent(this, AnnounceListActivity.class);
                        }
                        // Both target screens receive the same extras; in state 1 either date may
                        // still be null or empty.
                        intent.putExtra("FundId", FundId);
                        intent.putExtra("FundName", FundName);
                        intent.putExtra("StartTime", startTime);
                        intent.putExtra("EndTime", endTime);
                        startActivity(intent);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        // States 2 to 4 need only non-empty keyword text, not a picked product.
                        // Dates are checked only when both are set, so one missing date passes.
                        if (TextUtils.isEmpty(et_keyword.getText().toString().trim())) {
                            showToast(et_keyword.getHint());
                            return;
                        } else if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) && !TimeUtil.compare_date(startTime, endTime)) {
                            showToast("开始时间不能大于结束时间");
                            return;
                        }
                        // No target class: the criteria go back to the screen that started this
                        // one, with result code 2.
                        intent = new Intent();
                        intent.putExtra("type", type);
                        intent.putExtra("keyWords", et_keyword.getText().toString().trim());
                        intent.putExtra("StartTime", startTime);
                        intent.putExtra("EndTime", endTime);
                        setResult(2, intent);
                        finishActivity();
                        break;
                }
                break;
            case R.id.lay_start_time:
                // Each row opens its own picker; picking a date updates the matching field and
                // label through the listeners set in initStartTime and initEndTime.
                datePicker1.show();

                break;
            case R.id.lay_end_time:
                datePicker2.show();
                break;
            case R.id.tv_search:
                // An empty keyword shows the field hint as the message and does not open the
                // product list.
                if (TextUtils.isEmpty(et_keyword.getText().toString().trim())) {
                    showToast(et_keyword.getHint());

                    return;
                }
                Intent intent1 = new Intent(this, ProductListActivity.class);
                intent1.putExtra("data", et_keyword.getText().toString().trim());
                intent1.putExtra("type", type);
                intent1.putExtra("state", state);
                // Request code 0 is the one onActivityResult handles; the current type and state
                // let the product list search the right field.
                startActivityForResult(intent1, 0);
                break;

        }
    }

    /**
     * Takes the product chosen in ProductListActivity and stores its id, code and name for the
     * next search.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No data means the picker closed without a result, so the earlier pick is kept.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 0:
                FundId = data.getStringExtra("FundId");
                FundCode = data.getStringExtra("FundCode");
                FundName = data.getStringExtra("FundName");
                Log.i("ldd", "=====FundId=" + FundId + "=====FundCode=" + FundCode + "============FundName=" + FundName);

                // The keyword box is rewritten only for name or code searches; for other types the
                // text and oldText stay as they were.
                if (type == 0) {
                    et_keyword.setText(FundName);
                    oldText = FundName;
                } else if (1 == type) {
                    et_keyword.setText(FundCode);
                    oldText = FundCode;
                }
                break;
        }
    }

    /**
     * Today's date parts, with the month already shifted to the 1 to 12 range, used to build the
     * picker range end.
     */
    int currentYear;
    int currentMonth;
    int currentDay;
    DatePicker datePicker1;//开始日子
    DatePicker datePicker2;//结束日子

    /**
     * Builds both pickers with the same range and the same default, ending at today. The date
     * strings are not zero-padded: with month 3 and day 7 the text ends in "-3-7". The local
     * endTime here is separate from the field of the same name and does not change it.
     */
    private void initDatePicker() {
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;//获取月份是0-11，所以+1
        currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        String endTime = currentYear + "-" + currentMonth + "-" + currentDay;
        String defaultSelectYMD = currentYear + "-" + currentMonth + "-" + currentDay;

        initStartTime("1900-1-1", endTime, defaultSelectYMD);
        initEndTime("1900-1-1", endTime, defaultSelectYMD);
    }

    /**
     * @param range_start        选择区间的开始值(String格式为：年-月-日)
     * @param range_end          选择区间的结束值(String格式为：年-月-日)
     * @param defaultSelectYMD   默认选中值(String格式为：年-月-日)
     */
    private void initStartTime(String range_start, String range_end, String defaultSelectYMD) {

        // Each date string is split on "-" and its three parts are parsed as year, month and day;
        // a string without three numeric parts would throw when parsed.
        datePicker1 = new DatePicker(mContext, DatePicker.YEAR_MONTH_DAY);
        datePicker1.setOffset(3);
        datePicker1.setLineSpaceMultiplier(3f);
        datePicker1.setCanceledOnTouchOutside(false);
        datePicker1.setRangeStart(
                Integer.parseInt(range_start.split("-")[0]),
                Integer.parseInt(range_start.split("-")[1]),
                Integer.parseInt(range_start.split("-")[2]));
        datePicker1.setRangeEnd(
                Integer.parseInt(range_end.split("-")[0]),
                Integer.parseInt(range_end.split("-")[1]),
                Integer.parseInt(range_end.split("-")[2]));
        datePicker1.setSelectedItem(
                Integer.parseInt(defaultSelectYMD.split("-")[0]),
                Integer.parseInt(defaultSelectYMD.split("-")[1]),
                Integer.parseInt(defaultSelectYMD.split("-")[2]));
        // The picked date replaces startTime and its label; the order against endTime is checked
        // only when Search is pressed.
        datePicker1.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                Log.i("ldd", "=====year=" + year + "=====month=" + month);
                startTime = (year + "-" + month + "-" + day);
                tv_start_time.setText(startTime);
            }
        });

    }

    private void initEndTime(String range_start, String range_end, String defaultSelectYMD) {
        // Same setup as the start picker, so both share the range from the earliest allowed date
        // up to today.
        datePicker2 = new DatePicker(mContext, DatePicker.YEAR_MONTH_DAY);
        datePicker2.setOffset(3);
        datePicker2.setLineSpaceMultiplier(3f);
        datePicker2.setCanceledOnTouchOutside(false);
        datePicker2.setRangeStart(
                Integer.parseInt(range_start.split("-")[0]),
                Integer.parseInt(range_start.split("-")[1]),
                Integer.parseInt(range_start.split("-")[2]));
        datePicker2.setRangeEnd(
                Integer.parseInt(range_end.split("-")[0]),
                Integer.parseInt(range_end.split("-")[1]),
                Integer.parseInt(range_end.split("-")[2]));
        datePicker2.setSelectedItem(
                Integer.parseInt(defaultSelectYMD.split("-")[0]),
                Integer.parseInt(defaultSelectYMD.split("-")[1]),
                Integer.parseInt(defaultSelectYMD.split("-")[2]));
        datePicker2.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                Log.i("ldd", "=====year=" + year + "=====month=" + month);
                // Only the end date changes here; nothing stops it from being set earlier than the
                // start date until Search runs its check.
                endTime = (year + "-" + month + "-" + day);
                tv_end_time.setText(endTime);

            }
        });
    }


}
