/*
 * Builds and submits a new booking form for a customer and a product. The customer and product
 * come back from two search screens through onActivityResult; benefit type, term and investor type
 * are picked in pull-down dialogs opened through CommonRequestUtil, which is given the target
 * TextView. Each chosen id sits in a view's tag and its display name in the view's text, while the
 * shared productBean holds the product fields that the fee, rate and booking requests read. Four
 * flags, first read from intent extras and overwritten by judgeViewShow's server check, decide
 * which rows setViewShow shows and which fields commit checks and sends. Editing the amount
 * re-runs the rate query and the fee calculation.
 */
package com.bm.lpgj.activity.trade.subscription.create;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.trade.subscription.SubscriptionActivity;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.bean.deal.ExpectRateBean;
import com.bm.lpgj.bean.deal.JudgeSubscriptionBean;
import com.bm.lpgj.bean.deal.ProductBean;
import com.bm.lpgj.bean.deal.SelectProductBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.CommonRequestUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.PullDownDataDialog;
import com.quarevex.util.network.NetworkRequestUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/****
 * 类功能: 提交认购
 */
public class CommitActivity extends BaseActivityLuPu {
    /**
     * The two stepper views change et_number by one; et_number holds the amount that commit sends
     * as "Amount".
     */
    private TextView tv_add, tv_subtract;
    private EditText et_number;
    private TextView tv_subscription_fee, tv_currency_type;
    private EditText et_link_name, et_link_phone;
    private ImageView iv_select_product_benefit_type;
    private ImageView iv_select_product_term;

    private ImageView iv_product_name;//选择产品
    /**
     * The tag is the chosen product's id. A null tag means no product yet, and
     * selectProductBenefitList and commit test for that.
     */
    private TextView tv_product_name;//产品名称
    private ImageView iv_investor_type;//选择投资人类型
    private ImageView iv_customer_name;//投资人名称
    /**
     * The tag holds the account id, from the AccountId extra or the search screen's customerId,
     * and commit sends it as AccountId.
     */
    private TextView tv_customer_name;//投资人名称
    private TextView tv_investor_type;//选择投资人类型
    private TextView tv_select_product_benefit_type;//选择产品收益类型
    private TextView tv_select_product_term;//选择产品期限
    private TextView tv_expected_rate_of_return;//预期收益率
    private Button bt_reset, bt_commit;
    private List<ProductBean.DataBean> productList;
    private PullDownDataDialog pullDownDataDialog;

    //    跳转页面
    private final int REQUEST_CODE_GET_PRODUCT = 170;
    //    跳转页面
    private final int REQUEST_CODE_GET_CUSTOMER = 187;
    //  根据接口返回判断,页面显示与隐藏
    private boolean IsShowProduct = false;
    //    是否需要联系人
    private boolean IsShowContract = false;
    //    是否需要投资类型
    private boolean IsShowInvestors = false;
    //    是否显示预约费
    private boolean IsBookingFee = false;
    /**
     * Starts as an empty bean and is replaced, never edited in place, when the intent carries a
     * product or one is picked. The fee, rate and booking requests all read their product fields
     * from whichever bean is current.
     */
    private ProductBean.DataBean productBean = new ProductBean.DataBean();

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_subscription_commit);
        setTitleBarTitle("新建预约单");

        // Rows are shown and hidden through the parent of their field view, here and in
        // setViewShow, so each field must stay a direct child of its row layout.
        iv_customer_name = (ImageView) findViewById(R.id.iv_customer_name);
        tv_customer_name = (TextView) findViewById(R.id.tv_customer_name);
        iv_product_name = (ImageView) findViewById(R.id.iv_product_name);
        tv_product_name = (TextView) findViewById(R.id.tv_product_name);
        tv_subtract = (TextView) findViewById(R.id.tv_subtract);
        tv_add = (TextView) findViewById(R.id.tv_add);
        et_number = (EditText) findViewById(R.id.et_number);
        tv_subscription_fee = (TextView) findViewById(R.id.tv_subscription_fee);
        tv_currency_type = (TextView) findViewById(R.id.tv_currency_type);
        et_link_name = (EditText) findViewById(R.id.et_link_name);
        et_link_phone = (EditText) findViewById(R.id.et_link_phone);

        bt_reset = (Button) findViewById(R.id.bt_reset);
        bt_commit = (Button) findViewById(R.id.bt_commit);

        tv_select_product_benefit_type = (TextView) findViewById(R.id.tv_select_product_benefit_type);
        iv_select_product_benefit_type = (ImageView) findViewById(R.id.iv_select_product_benefit_type);
        tv_select_product_term = (TextView) findViewById(R.id.tv_select_product_term);
        iv_select_product_term = (ImageView) findViewById(R.id.iv_select_product_term);
        tv_expected_rate_of_return = (TextView) findViewById(R.id.tv_expected_rate_of_return);
        tv_investor_type = (TextView) findViewById(R.id.tv_investor_type);
        iv_investor_type = (ImageView) findViewById(R.id.iv_investor_type);
        ((View)findViewById(R.id.tv_open_date).getParent()).setVisibility(View.GONE);

        et_number.requestFocus();
    }

    @Override
    public void initData() {
        // Flags arrive as strings and go through Boolean.parseBoolean, so "TRUE" gives true but
        // "yes" or null gives false; an absent extra keeps the default false.
        if(getIntent().hasExtra(IntentUtil.IntentKey.IsShowProduct)){
            IsShowProduct=Boolean.parseBoolean(getIntent().getStringExtra(IntentUtil.IntentKey.IsShowProduct));
        }
        if(getIntent().hasExtra(IntentUtil.IntentKey.IsShowContract)){
            IsShowContract=Boolean.parseBoolean(getIntent().getStringExtra(IntentUtil.IntentKey.IsShowContract));
        }
        if(getIntent().hasExtra(IntentUtil.IntentKey.IsShowInvestors)){
            IsShowInvestors=Boolean.parseBoolean(getIntent().getStringExtra(IntentUtil.IntentKey.IsShowInvestors));
        }
        if(getIntent().hasExtra(IntentUtil.IntentKey.IsBookingFee)){
            IsBookingFee=Boolean.parseBoolean(getIntent().getStringExtra(IntentUtil.IntentKey.IsBookingFee));
        }
        // The account id is taken only when a customer name is also present, so the tag stays null
        // otherwise and commit will ask for a customer.
        if(getIntent().hasExtra(IntentUtil.IntentKey.customerName)){
            tv_customer_name.setText(getIntent().getStringExtra(IntentUtil.IntentKey.customerName));
            tv_customer_name.setTag(getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
        }

        // The product from the intent sets the name tag, which lets the product checks pass. The
        // ids sent in requests are still read from productBean, not from this tag.
        if(getIntent().hasExtra(IntentUtil.IntentKey.ProductBean)){
            this.productBean=(ProductBean.DataBean)getIntent().getSerializableExtra(IntentUtil.IntentKey.ProductBean);
            tv_product_name.setText(this.productBean.getSubProductName());
            tv_product_name.setTag(this.productBean.getProductId());
            tv_currency_type.setText(this.productBean.getCurrencyType());
        }
        if(getIntent().hasExtra(IntentUtil.IntentKey.userName)){
            et_link_name.setText(getIntent().getStringExtra(IntentUtil.IntentKey.userName));
        }
        if(getIntent().hasExtra(IntentUtil.IntentKey.userPhone)){
            et_link_phone.setText(getIntent().getStringExtra(IntentUtil.IntentKey.userPhone));
        }



        // Rows are laid out from the intent flags only. The server check in judgeViewShow runs
        // only after a customer or product is picked on this screen.
        setViewShow();
        addListener();
    }


    /**
     * Product flag drives the benefit-type, term and expected-rate rows; contact flag drives name
     * and phone; investor flag drives investor type; fee flag drives the fee row. GONE rows take
     * no space, and commit checks fields by these flags, not by what is visible.
     */
    private void setViewShow() {

        if(IsShowProduct){
            ((View)tv_select_product_benefit_type.getParent()).setVisibility(View.VISIBLE);
            ((View)tv_select_product_term.getParent()).setVisibility(View.VISIBLE);
            ((View)tv_expected_rate_of_return.getParent()).setVisibility(View.VISIBLE);
        }else{
            ((View)tv_select_product_benefit_type.getParent()).setVisibility(View.GONE);
            ((View)tv_select_product_term.getParent()).setVisibility(View.GONE);
            ((View)tv_expected_rate_of_return.getParent()).setVisibility(View.GONE);
        }

        if(IsShowContract){
            ((View)et_link_name.getParent()).setVisibility(View.VISIBLE);
            ((View)et_link_phone.getParent()).setVisibility(View.VISIBLE);
        }else{
            ((View)et_link_name.getParent()).setVisibility(View.GONE);
            ((View)et_link_phone.getParent()).setVisibility(View.GONE);
        }

        if(IsShowInvestors){
            ((View)tv_investor_type.getParent()).setVisibility(View.VISIBLE);
        }else{
            ((View)tv_investor_type.getParent()).setVisibility(View.GONE);
        }

        if(IsBookingFee){
            ((View)tv_subscription_fee.getParent()).setVisibility(View.VISIBLE);
        }else{
            ((View)tv_subscription_fee.getParent()).setVisibility(View.GONE);
        }



    }

    /****
     * 方法功能: 添加监听事件
     */
    private void addListener() {

        // Icon and text both open the same search screen; the request code tells onActivityResult
        // which kind of result came back.
        iv_customer_name.setOnClickListener(v -> {
            startActivityForResult(new Intent(mContext, SearchCustomerActivity.class), REQUEST_CODE_GET_CUSTOMER);
        });
        tv_customer_name.setOnClickListener(v -> {
            startActivityForResult(new Intent(mContext, SearchCustomerActivity.class), REQUEST_CODE_GET_CUSTOMER);
        });

        iv_product_name.setOnClickListener(v -> {
            startActivityForResult(new Intent(mContext, SearchProductActivity.class), REQUEST_CODE_GET_PRODUCT);
        });
        tv_product_name.setOnClickListener(v -> {
            startActivityForResult(new Intent(mContext, SearchProductActivity.class), REQUEST_CODE_GET_PRODUCT);
        });

        // Investor type needs no earlier choice. Benefit type needs a product, and term needs a
        // benefit type, as their methods check.
        iv_investor_type.setOnClickListener(v -> {
            getInvestorList();
        });
        tv_investor_type.setOnClickListener(v -> {
            getInvestorList();
        });

        iv_select_product_benefit_type.setOnClickListener(v -> {
            selectProductBenefitList();
        });
        tv_select_product_benefit_type.setOnClickListener(v -> {
            selectProductBenefitList();
        });
        iv_select_product_term.setOnClickListener(v -> {
            getProductPeriodList();
        });
        tv_select_product_term.setOnClickListener(v -> {
            getProductPeriodList();
        });

        // Only the amount, fee and contact fields are cleared; customer, product, benefit, term
        // and investor choices stay.
        bt_reset.setOnClickListener(v -> {
            et_number.setText("");
            // Must follow the line above: clearing et_number fires the watcher, whose calculation
            // writes "0.00" for an empty amount, and this line blanks it again.
            tv_subscription_fee.setText("");
            et_link_name.setText("");
            et_link_phone.setText("");

        });

        // Any change to the amount, including setText from the steppers, reset or an empty field,
        // re-queries the rate and recomputes the fee. The rate call passes false, unlike the true
        // used after a term or product pick.
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getExpectedRate(false);
                calculation(false);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        bt_commit.setOnClickListener(v -> {
            commit();
        });

        // An empty field counts as 0, and the amount stops at 0. Text that is not a whole number,
        // such as "12.5", throws NumberFormatException, which is only logged, so the field keeps
        // its value.
        tv_subtract.setOnClickListener(v -> {
            String number = et_number.getText().toString().trim();
            if (TextUtils.isEmpty(number)) {
                number = "0";
            }
            try {
                long count = Long.parseLong(number);
                if (count <= 0) {
                    return;
                }
                count = count - 1;
                et_number.setText(String.valueOf(count));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        });

        // An empty field counts as 0, so one tap gives "1"; text that is not a whole number is
        // left as it is.
        tv_add.setOnClickListener(v -> {
            String number = et_number.getText().toString().trim();
            if (TextUtils.isEmpty(number)) {
                number = "0";
            }
            try {
                long count = Long.parseLong(number);
                count = count + 1;
                et_number.setText(String.valueOf(count));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        });
    }

    /***
     * 方法功能: 认购金额变化 计算手续费
     */
    private void calculation(boolean isShow) {
        // Fee = amount × bookingFee / 100, rounded half-up to 3 decimals, with one trailing zero
        // trimmed. For 1234 with a fee of 1.5, 1234 × 0.015 gives 18.510, shown as "18.51". An
        // empty amount counts as 0.
        String number = et_number.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            number = "0";
        }
        try {
            long count = Long.parseLong(number);
            // divide without a rounding mode throws on a quotient that does not terminate;
            // dividing by 100 always terminates, so it is allowed here.
            BigDecimal total = new BigDecimal(count).multiply(new BigDecimal(productBean.getBookingFee()).divide(new BigDecimal(100))).setScale(3, BigDecimal.ROUND_HALF_UP);
            double totalCharge = total.doubleValue();
            String fee = new DecimalFormat("0.000").format(totalCharge);
            // Only one zero is cut: "15.000" becomes "15.00", while "0.021" stays as it is.
            String endWith = fee.substring(fee.length() - 1, fee.length());
            if ("0".equals(endWith)) {
                fee = fee.substring(0, fee.length() - 1);
            }
            tv_subscription_fee.setText(fee);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /****
     * 方法功能: 选择产品收益类型
     */
    private void selectProductBenefitList() {
        // The product's hint is shown as the prompt. Picking a benefit type clears the term, since
        // the term list is fetched per benefit type and an old term may not belong to the new one.
        if (tv_product_name.getTag() == null) {
            showToast(tv_product_name.getHint());
            return;
        }
        CommonRequestUtil.getBenefitType(String.valueOf(productBean.getSubProductId()), tv_select_product_benefit_type, mContext, new PullDownDataDialog.OnCallback() {
            @Override
            public void onResult(String name) {
                super.onResult(name);
                tv_select_product_term.setText("");
                tv_select_product_term.setTag(null);
            }
        });
    }

    /****
     * 方法功能: 获取产品期限
     */
    private void getProductPeriodList() {
        // The benefit type's tag is the filter for the term list, so a benefit type must be chosen
        // first. A new term changes the rate, so the rate is queried at once with true.
        if (tv_select_product_benefit_type.getTag() == null) {
            showToast(tv_select_product_benefit_type.getHint());
            return;
        }
        CommonRequestUtil.getProductPeriodList(String.valueOf(productBean.getSubProductId()), tv_select_product_benefit_type.getTag().toString(), tv_select_product_term, mContext, new PullDownDataDialog.OnCallback() {
            @Override
            public void onResult(String name) {
                super.onResult(name);
                getExpectedRate(true);
            }
        });

    }

    /****
     * 方法功能: 投资人类型
     */
    private void getInvestorList() {
        // No callback is passed, so picking an investor type triggers nothing further here.
        CommonRequestUtil.getInvestorList(tv_investor_type, mContext, null);
    }

    /****
     * 方法功能: 获取预期收益率
     */
    private void getExpectedRate(boolean isShow) {
        // The rate needs a term, a benefit type and an amount; if any is missing the field is
        // blanked and no request is made.
        if (tv_select_product_term.getTag() == null) {
            tv_expected_rate_of_return.setText("");
            return;
        }
        if (tv_select_product_benefit_type.getTag() == null) {
            tv_expected_rate_of_return.setText("");
            return;
        }
        String number = et_number.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            tv_expected_rate_of_return.setText("");
            return;
        }
        // Blanked before the request, so an old rate is not left showing while waiting or when the
        // server reports failure.
        tv_expected_rate_of_return.setText("");
        networkRequest.setURL(RequestUrl.ExpectedRate);
        networkRequest.putParams("SubProductID", String.valueOf(productBean.getSubProductId()));
//        根据产品,收益类型,期限,金额,查询预期收益率
        networkRequest.putParams("ProductBenefit", tv_select_product_benefit_type.getTag().toString());
        networkRequest.putParams("ProductPeriodID", tv_select_product_term.getTag().toString());
        networkRequest.putParams("Amount", number);
        networkRequest.request(2, "根据输入认购金额获取预期收益率", null, isShow, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ExpectRateBean hbb = gson.fromJson(response, ExpectRateBean.class);
                if ("true".equals(hbb.getState())) {
                    // Only the first data entry's rate is shown.
                    tv_expected_rate_of_return.setText(hbb.getData().get(0).getExpectedRate());
                } else {
                    showToast(hbb.getMsg());
                }

            }
        });
    }


    /**
     * Runs only once both a customer and a product are chosen; otherwise it returns silently and
     * the current flags and rows stay as they are.
     */
    private void judgeViewShow() {
//判断页面哪些需要显示
        if(tv_customer_name.getTag()==null){
            return;
        }
        if(tv_product_name.getTag()==null){
            return;
        }
        // Unlike the other requests, AccountId and SubProductId go in the URL's query string, not
        // through putParams.
        networkRequest.setURL(RequestUrl.MyBookingAddVis + "?AccountId=" + tv_customer_name.getTag().toString() + "&SubProductId=" + productBean.getSubProductId());
        networkRequest.request(2, "交易-预约列表-我要认购-入口判断", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                JudgeSubscriptionBean hbb = gson.fromJson(response, JudgeSubscriptionBean.class);
                if ("true".equals(hbb.getState())) {

                    // All four flags are overwritten from the first data entry, replacing what the
                    // intent supplied, and setViewShow below applies them. The contact fields are
                    // filled from the server only when contacts are required.
                    IsShowContract=Boolean.parseBoolean(hbb.getData().get(0).getIsContract());
                    IsShowInvestors=Boolean.parseBoolean(hbb.getData().get(0).getIsInvestors());
                    IsShowProduct=Boolean.parseBoolean(hbb.getData().get(0).getIsProduct());
                    IsBookingFee=Boolean.parseBoolean(hbb.getData().get(0).getIsBookingFee());
                    if(IsShowContract) {
                        et_link_name.setText(hbb.getData().get(0).getCompanyContract());
                        et_link_phone.setText(hbb.getData().get(0).getContacMobilephone());
                    }
                    setViewShow();
                } else {
                    showToast(hbb.getMsg());
                }

            }
        });
    }
    /****
     * 方法功能: 新建预约
     */
    private void commit() {
        // Checks run in order: product, customer, amount, then contacts, benefit and term, and
        // investor type, each only when its flag is on. The first missing value shows that field's
        // hint and stops.
        if (tv_product_name.getTag() == null) {
            showToast(tv_product_name.getHint());
            return;
        }
        if (tv_customer_name.getTag() == null) {
            showToast(tv_customer_name.getHint());
            return;
        }
        String number = et_number.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            showToast("请输入认购金额");
            return;
        }
        // The fee is sent as the text last written by calculation. It is "" right after reset, and
        // it is still computed when the fee row is hidden.
        String bookingFee = tv_subscription_fee.getText().toString().trim();
        networkRequest.setURL(RequestUrl.AddBooking);
        networkRequest.putParams("ProductId", String.valueOf(productBean.getProductId()));
        networkRequest.putParams("SubProductId", String.valueOf(productBean.getSubProductId()));
        networkRequest.putParams("AccountId", tv_customer_name.getTag().toString());
        networkRequest.putParams("AccountName", tv_customer_name.getText().toString().trim());

        if(IsShowContract){

            String EliName = et_link_name.getText().toString().trim();
            String EliPhone = et_link_phone.getText().toString().trim();
            if (TextUtils.isEmpty(EliName)) {
                showToast(et_link_name.getHint());
                return;
            }
            if (TextUtils.isEmpty(EliPhone)) {
                showToast(et_link_phone.getHint());
                return;
            }
            networkRequest.putParams("CompanyContract", EliName);
            networkRequest.putParams("MobilePhone", EliPhone);
        }
        if(IsShowProduct){

            if (tv_select_product_benefit_type.getTag() == null) {
                showToast(tv_select_product_benefit_type.getHint());
                return;
            }

            if (tv_select_product_term.getTag() == null) {
                showToast(tv_select_product_term.getHint());
                return;
            }
            // The rate is sent as shown, which is "" if the rate query has not returned or failed.
            networkRequest.putParams("ExpectedRate", tv_expected_rate_of_return.getText().toString().trim());
            networkRequest.putParams("ProductBenefitId", tv_select_product_benefit_type.getTag().toString());
            networkRequest.putParams("ProductPeriodID", tv_select_product_term.getTag().toString());
        }
        networkRequest.putParams("Amount", number);
        if(IsShowInvestors){

            if (tv_investor_type.getTag() == null) {
                showToast(tv_investor_type.getHint());
                return;
            }
            networkRequest.putParams("InvestorsType", tv_investor_type.getTag().toString());
        }
        // The currency code comes from the label, which is set from productBean whenever a product
        // is set.
        networkRequest.putParams("CurrencyCode", tv_currency_type.getText().toString().trim());
        networkRequest.putParams("Deductionmethod", productBean.getDeductionmethod());
        networkRequest.putParams("Deductionmethod", productBean.getDeductionmethod());
        networkRequest.putParams("BookingFee", bookingFee);
        networkRequest.putParams("ProductClosePeriod", String.valueOf(productBean.getProductClosePeriod()));
        networkRequest.putParams("ProductCloseUm",productBean.getProductCloseUnit());
        networkRequest.putParams("UserId", SharedUtil.getUserId());
        // On success the booking list opens and this screen finishes, so Back does not return to
        // the submitted form.
        networkRequest.request(2, "交易-预约列表-我要认购-入口判断", bt_commit, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                BaseBean hbb = gson.fromJson(response, BaseBean.class);
                if ("true".equals(hbb.getState())) {
                    startActivity(new Intent(mContext, SubscriptionActivity.class));
                    finish();
                } else {
                    showToast(hbb.getMsg());
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no data changes nothing.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }

            if (requestCode == REQUEST_CODE_GET_PRODUCT) {
               // Rebuilds productBean from the search result. Ids are parsed with
               // Integer.parseInt; an empty booking fee or close period becomes 0, so a product
               // with no fee gives a fee of "0.00".
               SelectProductBean.DataBean.ListSPBean temProductBean = (SelectProductBean.DataBean.ListSPBean) data.getSerializableExtra(IntentUtil.IntentKey.ProductBean);
                productBean = new  ProductBean.DataBean();
                productBean.setProductId(Integer.parseInt(temProductBean.getProductId()));
                productBean.setSubProductName(temProductBean.getProductName());
                productBean.setSubProductId(Integer.parseInt(temProductBean.getSubProductID()));
                productBean.setCurrencyType(temProductBean.getCurrencyType());
                productBean.setBookingFee(TextUtils.isEmpty(temProductBean.getBookingFee())?0:Double.parseDouble(temProductBean.getBookingFee()));
                productBean.setProductClosePeriod(TextUtils.isEmpty(temProductBean.getProductClosePeriod())?0:Integer.parseInt(temProductBean.getProductClosePeriod()));
                productBean.setProductCloseUnit(temProductBean.getProductCloseUnit());
                productBean.setDeductionmethod(temProductBean.getDeductionmethod());
                // The tag gets the sub-product id. Any non-null value passes the product checks,
                // and requests read ids from productBean.
                tv_product_name.setTag(temProductBean.getSubProductID());
                tv_product_name.setText(temProductBean.getProductName());
                tv_currency_type.setText(productBean.getCurrencyType());
                // Benefit type and term are cleared because their lists depend on the product.
                tv_select_product_benefit_type.setText("");
                tv_select_product_benefit_type.setTag(null);
                tv_select_product_term.setText("");
                tv_select_product_term.setTag(null);
                // The term tag was just cleared, so this only blanks the rate field. Calculation
                // then recomputes the fee with the new product's rate, and judgeViewShow refreshes
                // the flags.
                getExpectedRate(true);
                calculation(true);
                judgeViewShow();

            } else if (requestCode == REQUEST_CODE_GET_CUSTOMER) {
                String customerId = data.getStringExtra("customerId");
                String customerName = data.getStringExtra("customerName");
                tv_customer_name.setTag(customerId);
                tv_customer_name.setText(customerName);
                // Contacts are cleared because judgeViewShow may refill them for the new customer
                // when contacts are required.
                et_link_name.setText("");
                et_link_phone.setText("");
                judgeViewShow();
            }
        }


    }

}
