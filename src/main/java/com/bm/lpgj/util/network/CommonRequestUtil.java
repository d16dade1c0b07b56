/*
 * Fetches dropdown option lists from server endpoints and turns each response into a uniform list
 * of id/content pairs (ListData). There are two ways the list is delivered. Methods that take a
 * CommonRequestUtil.OnCallback pass the list straight to the caller. Methods that take a TextView
 * and a PullDownDataDialog.OnCallback open a picker through showSelectDialog, which writes the
 * chosen entry back into that TextView. Every network method follows the same order: create a
 * request, set its flags and URL, send it, parse the response with Gson, check that the state is
 * the string true, and otherwise show the server message as a toast.
 */
package com.bm.lpgj.util.network;

import android.content.Context;
import android.widget.TextView;

import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.bean.client.ClientSourceBean;
import com.bm.lpgj.bean.client.ClientTypeListBean;
import com.bm.lpgj.bean.client.EducationlevelBean;
import com.bm.lpgj.bean.client.FuJianTypeBean;
import com.bm.lpgj.bean.client.MaritalstatusDataBean;
import com.bm.lpgj.bean.client.ZhengJianTypeBean;
import com.bm.lpgj.bean.deal.BenefitBean;
import com.bm.lpgj.bean.deal.ProductPeriod;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.view.PullDownDataDialog;
import com.google.gson.Gson;
import com.quarevex.util.MessageUtil;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers and nested types; no field is kept between calls, so each call works
 * on its own request object and its own callbacks.
 */
public class CommonRequestUtil {
    /**
     * 获取客户类型
     * @param mContext
     */
    public static void getGetAccountTypeData(final Context
                                     mContext,String AccountCategory, OnCallback onCallback){
        // A new request object per call means two dropdowns loading at once don't share a URL or
        // flag settings.
        NetworkRequestUtilLuPu requestUtil = new NetworkRequestUtilLuPu(mContext);
        // isHeader is switched off for each dropdown lookup; ConflictSubmitData is the one request
        // in this class that leaves it at its default.
        requestUtil.isHeader = false;
        // AccountCategory is appended directly after the question mark, so a value of 1 gives
        // GetAccountTypeData?AccountCategory=1, and a null argument is concatenated as the text
        // null.
        requestUtil.setURL(RequestUrl.GetAccountTypeData+"?AccountCategory="+AccountCategory);
        // The label only describes the request; the other arguments are passed the same way by
        // every network call in this class.
        requestUtil.request(2, "下拉数据-客户类型数据源", null, true,
                new NetworkRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(String responseStr) {
                        // Runs the base handler first, then parses the body here.
                        super.onSuccess(responseStr);
                        Gson gson = new Gson();
                        // Gson maps the body onto the bean; the loop below assumes getData()
                        // returns a list whenever the state is true.
                        ClientTypeListBean bean = gson.fromJson(responseStr, ClientTypeListBean.class);
                        // The state is compared with the literal string true, so any other value,
                        // including an absent state (null), goes to the toast branch and the
                        // caller's callback is not invoked at all.
                        if ("true".equals(bean.getState())) {
                            List<ListData> listData=new ArrayList<>();

                            // Entries keep the server's order; an empty data array produces an
                            // empty list that is still passed to the callback.
                            for (int i = 0; i < bean.getData()  .size(); i++) {
                                ListData datas=new ListData();
                                // Prefixing an empty string turns the id into its text form
                                // whatever its type, e.g. 3 becomes "3", which is what ListData.id
                                // stores.
                                datas.setId(""+bean.getData().get(i).getAccountTypeId());
                                datas.setContent(bean.getData().get(i).getAccountType());
                                listData.add(datas);
                            }
                            // Only the List overload of OnCallback is called here, so a caller
                            // that overrides only the String overload receives nothing.
                            onCallback.onSuccess(listData);
                        } else {
                            // On failure the caller gets no callback; the toast is the only
                            // feedback.
                            MessageUtil.showToast(mContext, bean.getMsg());
                        }
                    }
                });

    }

    /**
     * 获取证件类型
     * @param mContext
     */
    public static void getGetIDDocumentTypeData(final Context
                                             mContext, OnCallback onCallback){
        NetworkRequestUtilLuPu requestUtil = new NetworkRequestUtilLuPu(mContext);
        requestUtil.isHeader = false;
        // No query string: this endpoint is asked for its whole list.
        requestUtil.setURL(RequestUrl.GetIDDocumentTypeData);
        requestUtil.request(2, "下拉数据-证件类型数据源", null, true,
                new NetworkRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(String responseStr) {
                        super.onSuccess(responseStr);
                        Gson gson = new Gson();
                        // Same state check and loop as the account type lookup; only the bean type
                        // and the two getters differ.
                        ZhengJianTypeBean bean = gson.fromJson(responseStr, ZhengJianTypeBean.class);
                        if ("true".equals(bean.getState())) {//success
                            List<ListData> listData=new ArrayList<>();

                            for (int i = 0; i < bean.getData()  .size(); i++) {
                                ListData datas=new ListData();
                                // The id comes from IDDocumentTypeId and the shown text from
                                // IDDocumentType.
                                datas.setId(""+bean.getData().get(i).getIDDocumentTypeId());
                                datas.setContent(bean.getData().get(i).getIDDocumentType());
                                listData.add(datas);
                            }
                            onCallback.onSuccess(listData);
                        } else {
                            MessageUtil.showToast(mContext, bean.getMsg());
                        }
                    }
                });

    }






    /**
     * 客户来源数据源
     * @param mContext
     */
    public static void getGetAccountSourceData(final Context mContext, OnCallback onCallback){
        final NetworkRequestUtilLuPu requestUtil = new NetworkRequestUtilLuPu(mContext);
        requestUtil.isHeader = false;
        // No parameters, so every call asks for the same full source list.
        requestUtil.setURL(RequestUrl.GetAccountSourceData);
        requestUtil.request(2, "下拉数据-客户来源数据源", null, true,
                new NetworkRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(String responseStr) {
                        super.onSuccess(responseStr);
                        Gson gson = new Gson();
                        ClientSourceBean bean = gson.fromJson(responseStr, ClientSourceBean.class);
                        if ("true".equals(bean.getState())) {//success
                            List<ListData> listData=new ArrayList<>();

                            for (int i = 0; i < bean.getData()  .size(); i++) {
                                ListData datas=new ListData();
                                // The id comes from AccountSourceId and the shown text from
                                // AccountSource.
                                datas.setId(""+bean.getData().get(i).getAccountSourceId());
                                datas.setContent(bean.getData().get(i).getAccountSource());
                                listData.add(datas);
                            }

                            // The list goes to the caller's List overload, as with the other plain
                            // lookups.
                            onCallback.onSuccess(listData);
                        } else {
                            MessageUtil.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 教育水平数据源
     * @param mContext
     */
    public static void getGetEducationlevelData(final Context
                                     mContext, OnCallback onCallback){
        NetworkRequestUtilLuPu requestUtil = new NetworkRequestUtilLuPu(mContext);
        requestUtil.isHeader = false;
        // No query string; the full education level list is requested.
        requestUtil.setURL(RequestUrl.GetEducationlevelData);
        requestUtil.request(2, "下拉数据-教育水平数据源", null, true,
                new NetworkRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(String responseStr) {
                        super.onSuccess(responseStr);
                        Gson gson = new Gson();
                        EducationlevelBean bean = gson.fromJson(responseStr, EducationlevelBean.class);
                        if ("true".equals(bean.getState())) {//success
                            List<ListData> listData=new ArrayList<>();

                            for (int i = 0; i < bean.getData()  .size(); i++) {
                                ListData datas=new ListData();
                                // The id comes from EducationlevelId and the shown text from
                                // Educationlevel.
                                datas.setId(""+bean.getData().get(i).getEducationlevelId());
                                datas.setContent(bean.getData().get(i).getEducationlevel());
                                listData.add(datas);
                            }
                            onCallback.onSuccess(listData);
                        } else {
                            MessageUtil.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 婚姻状况数据源
     * @param mContext
     */
    public static void getGetMaritalstatusData(final Context
                                                     mContext, OnCallback onCallback){
        NetworkRequestUtilLuPu requestUtil = new NetworkRequestUtilLuPu(mContext);
        requestUtil.isHeader = false;
        // No query string; the full marital status list is requested.
        requestUtil.setURL(RequestUrl.GetMaritalstatusData);
        requestUtil.request(2, "下拉数据-婚姻状况数据源", null, true,
                new NetworkRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(String responseStr) {
                        super.onSuccess(responseStr);
                        Gson gson = new Gson();
                        MaritalstatusDataBean bean = gson.fromJson(responseStr, MaritalstatusDataBean.class);
                        if ("true".equals(bean.getState())) {//success
                            List<ListData> listData=new ArrayList<>();

                            for (int i = 0; i < bean.getData()  .size(); i++) {
                                ListData datas=new ListData();
                                // The id getter is spelled getMaritalStatuslId and must match the
                                // getter on MaritalstatusDataBean exactly.
                                datas.setId(""+bean.getData().get(i).getMaritalStatuslId());
                                datas.setContent(bean.getData().get(i).getMaritalStatus());
                                listData.add(datas);
                            }
                            onCallback.onSuccess(listData);
                        } else {
                            MessageUtil.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 附件类型数据源
     * @param mContext
     */
    public static void getAttachingType(final Context
                                               mContext, OnCallback onCallback){
        NetworkRequestUtilLuPu requestUtil = new NetworkRequestUtilLuPu(mContext);
        requestUtil.isHeader = false;
        requestUtil.setURL(RequestUrl.AttachingType);
        requestUtil.request(2, "下拉数据-附件类型数据源", null, true,
                new NetworkRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(String responseStr) {
                        super.onSuccess(responseStr);
                        Gson gson = new Gson();
                        // FuJianTypeBean is also the target in getBookdingAttachingType, so both
                        // map AttachingTypeId to the id and AttachingType to the text.
                        FuJianTypeBean bean = gson.fromJson(responseStr, FuJianTypeBean.class);
                        if ("true".equals(bean.getState())) {//success
                            List<ListData> listData=new ArrayList<>();
                            for (int i = 0; i < bean.getData()  .size(); i++) {
                                ListData datas=new ListData();
                                datas.setId(""+bean.getData().get(i).getAttachingTypeId());
                                datas.setContent(bean.getData().get(i).getAttachingType());
                                listData.add(datas);
                            }
                            onCallback.onSuccess(listData);
                        } else {
                            MessageUtil.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 预约附件类型数据源
     * @param mContext
     */
    public static void getBookdingAttachingType(final Context
                                            mContext, OnCallback onCallback){
        NetworkRequestUtilLuPu requestUtil = new NetworkRequestUtilLuPu(mContext);
        requestUtil.isHeader = false;
        // Differs from getAttachingType only in this URL; the label, bean and mapping are the
        // same, so log entries for the two look alike.
        requestUtil.setURL(RequestUrl.BookingAttachingType);
        requestUtil.request(2, "下拉数据-附件类型数据源", null, true,
                new NetworkRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(String responseStr) {
                        super.onSuccess(responseStr);
                        Gson gson = new Gson();
                        FuJianTypeBean bean = gson.fromJson(responseStr, FuJianTypeBean.class);
                        if ("true".equals(bean.getState())) {//success
                            List<ListData> listData=new ArrayList<>();
                            for (int i = 0; i < bean.getData()  .size(); i++) {
                                ListData datas=new ListData();
                                datas.setId(""+bean.getData().get(i).getAttachingTypeId());
                                datas.setContent(bean.getData().get(i).getAttachingType());
                                listData.add(datas);
                            }
                            onCallback.onSuccess(listData);
                        } else {
                            MessageUtil.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }


    /**
     * 国籍数据源
     * @param mContext
     */
    public static void getGetCountryData(final Context mContext, OnCallback onCallback){
        NetworkRequestUtilLuPu requestUtil = new NetworkRequestUtilLuPu(mContext);
        requestUtil.isHeader = false;
        // No query string; returns the country list used to choose a Country value for
        // getGetProvinceData.
        requestUtil.setURL(RequestUrl.GetCountryData);
        requestUtil.request(2, "下拉数据-国籍数据源", null, true,
                new NetworkRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(String responseStr) {
                        super.onSuccess(responseStr);
                        Gson gson = new Gson();
                        // ShengShiQu is the one response shape shared by the country, province,
                        // city and bank location lookups; each request reads only the fields its
                        // endpoint fills.
                        ShengShiQu bean = gson.fromJson(responseStr, ShengShiQu.class);
                        if ("true".equals(bean.getState())) {//success
                            List<ListData> listData=new ArrayList<>();
                            for (int i = 0; i < bean.getData()  .size(); i++) {
                                ListData datas=new ListData();
                                // CountryId is an int, so if the JSON omits it the field stays 0
                                // and the id becomes "0".
                                datas.setId(""+bean.getData().get(i).getCountryId());
                                datas.setContent(bean.getData().get(i).getCountry());
                                listData.add(datas);
                            }
                            onCallback.onSuccess(listData);
                        } else {
                            MessageUtil.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 省份数据源
     * @param mContext
     */
    public static void getGetProvinceData(String country,final Context mContext, OnCallback onCallback){
        // Unlike the other fetchers, the filter argument comes before the context in the parameter
        // list.
        NetworkRequestUtilLuPu requestUtil = new NetworkRequestUtilLuPu(mContext);
        requestUtil.isHeader = false;
        // The country is appended as-is, e.g. a country value of 中国 gives
        // GetProvinceData?Country=中国.
        requestUtil.setURL(RequestUrl.GetProvinceData+"?Country="+country);
        requestUtil.request(2, "下拉数据-省份数据源", null, true,
                new NetworkRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(String responseStr) {
                        super.onSuccess(responseStr);
                        Gson gson = new Gson();
                        ShengShiQu bean = gson.fromJson(responseStr, ShengShiQu.class);
                        if ("true".equals(bean.getState())) {//success
                            List<ListData> listData=new ArrayList<>();
                            for (int i = 0; i < bean.getData()  .size(); i++) {
                                ListData datas=new ListData();
                                // Province entries get an empty id, so anything that consumes this
                                // list can only tell provinces apart by their content text.
                                datas.setId("");
                                // The shown text is the province name from each DataBean.
                                datas.setContent(bean.getData().get(i).getProvince());
                                listData.add(datas);
                            }
                            onCallback.onSuccess(listData);
                        } else {
                            MessageUtil.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 城市数据源
     * @param mContext
     */
    public static void getGetCityData(String Province,final Context mContext, OnCallback onCallback){
        NetworkRequestUtilLuPu requestUtil = new NetworkRequestUtilLuPu(mContext);
        requestUtil.isHeader = false;
        // The province name is appended as-is, e.g. 安徽 gives GetCityData?Province=安徽.
        requestUtil.setURL(RequestUrl.GetCityData+"?Province="+Province);
        requestUtil.request(2, "下拉数据-城市数据源", null, true,
                new NetworkRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(String responseStr) {
                        super.onSuccess(responseStr);
                        Gson gson = new Gson();
                        ShengShiQu bean = gson.fromJson(responseStr, ShengShiQu.class);
                        if ("true".equals(bean.getState())) {//success
                            List<ListData> listData=new ArrayList<>();
                            for (int i = 0; i < bean.getData()  .size(); i++) {
                                ListData datas=new ListData();
                                // DataBean has no city id field, so the id is taken from
                                // getCountryId while the shown text is the city name.
                                datas.setId(""+bean.getData().get(i).getCountryId());
                                datas.setContent(bean.getData().get(i).getCity());
                                listData.add(datas);
                            }
                            onCallback.onSuccess(listData);
                        } else {
                            MessageUtil.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 交易-预约列表-我要认购-新建预约单-选择受益权益类型
     * @param mContext
     */
    public static void getBenefitType(String id, TextView tv_select, final Context mContext, PullDownDataDialog.OnCallback onCallback){
        // Same request setup as the plain lookups, but the result opens a picker instead of going
        // back to the caller.
        NetworkRequestUtilLuPu requestUtil = new NetworkRequestUtilLuPu(mContext);
        requestUtil.isHeader = false;
        // FaId is read from SharedUtil when the URL is built, so it reflects the user id stored at
        // call time; e.g. id P1 gives ProductBenefit?SubProductID=P1&FaId=<stored user id>.
        requestUtil.setURL(RequestUrl.ProductBenefit+"?SubProductID="+id+"&FaId="+ SharedUtil.getUserId());
        requestUtil.request(2, "交易-预约列表-我要认购-新建预约单-选择受益权益类型", null, true,
                new NetworkRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(String responseStr) {
                        super.onSuccess(responseStr);
                        Gson gson = new Gson();
                        BenefitBean bean = gson.fromJson(responseStr, BenefitBean.class);
                        if ("true".equals(bean.getState())) {//success
                            List<ListData> listData=new ArrayList<>();
                            for (int i = 0; i < bean.getData()  .size(); i++) {
                                ListData datas=new ListData();
                                // The id comes from ProductBenefitId and the shown text from
                                // BenefitType.
                                datas.setId(""+bean.getData().get(i).getProductBenefitId());
                                datas.setContent(bean.getData().get(i).getBenefitType());
                                listData.add(datas);
                            }
                            // The list is not returned; the dialog opens from inside the response
                            // callback, and the chosen entry's id ends up in tv_select's tag.
                            showSelectDialog(listData,tv_select,mContext,onCallback);
                        } else {
                            MessageUtil.showToast(mContext, bean.getMsg());
                        }
                    }
                });

    }















    /**
     * 交易-预约列表-我要认购-新建预约单-选择产品期限
     * @param mContext
     */
    public static void getProductPeriodList(String SubProductID, String BenefitType, TextView tv_select,
                                             final Context mContext, PullDownDataDialog.OnCallback onCallback){
        NetworkRequestUtilLuPu requestUtil = new NetworkRequestUtilLuPu(mContext);
        requestUtil.isHeader = false;
        // Three query parameters in a fixed order, e.g. SubProductID P1 and BenefitType B gives
        // ProductPeriod?SubProductID=P1&BenefitType=B&FaId=<stored user id>.
        requestUtil.setURL(RequestUrl.ProductPeriod+"?SubProductID="
                +SubProductID +"&BenefitType="
                + BenefitType +"&FaId=" + SharedUtil.getUserId());
        requestUtil.request(2, "交易-预约列表-我要认购-新建预约单-选择产品期限", null, true,
                new NetworkRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(String responseStr) {
                        super.onSuccess(responseStr);
                        Gson gson = new Gson();
                        ProductPeriod bean = gson.fromJson(responseStr, ProductPeriod.class);
                        if ("true".equals(bean.getState())) {//success
                            List<ListData> listData=new ArrayList<>();
                            for (int i = 0; i < bean.getData()  .size(); i++) {
                                ListData datas=new ListData();
                                // The id comes from SubProductPeriodId and the shown text from
                                // ProductPeriod.
                                datas.setId(""+bean.getData().get(i).getSubProductPeriodId());
                                datas.setContent(bean.getData().get(i).getProductPeriod());
                                listData.add(datas);
                            }
                            // The period picker opens only after a successful response; on failure
                            // only the toast appears and tv_select is left unchanged.
                            showSelectDialog(listData,tv_select,mContext,onCallback);
                        } else {
                            MessageUtil.showToast(mContext, bean.getMsg());
                        }
                    }
                });

    }

    /**
     * Makes no network call: builds a fixed two-entry list and opens the picker at once.
     */
    public static void getInvestorList(TextView tv_select,Context mContext, PullDownDataDialog.OnCallback onCallback) {


        List<ListData> listData=new ArrayList<>();
        ListData datas=new ListData();
        // Id and content are the same text for both entries, so after a choice the tag and the
        // displayed text of tv_select are equal.
        datas.setId("普通投资者");
        datas.setContent("普通投资者");
        listData.add(datas);
        ListData datas1=new ListData();
        datas1.setId("专业投资者");
        datas1.setContent("专业投资者");
        listData.add(datas1);


        // Opens right away during this call, unlike the fetchers, which open the dialog from their
        // response callback.
        showSelectDialog(listData,tv_select,mContext,onCallback);

    }

    /**
     * 预约补录选择开户行省份
     * @param mContext
     */
    public static void selectBankProvince(TextView tv_select, final Context mContext, PullDownDataDialog.OnCallback onCallback){
        NetworkRequestUtilLuPu requestUtil = new NetworkRequestUtilLuPu(mContext);
        requestUtil.isHeader = false;
        // No parameters; requests the full province list for bank selection.
        requestUtil.setURL(RequestUrl.BankProvince);
        requestUtil.request(2, "预约补录选择开户行省份", null, true,
                new NetworkRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(String responseStr) {
                        super.onSuccess(responseStr);
                        Gson gson = new Gson();
                        ShengShiQu bean = gson.fromJson(responseStr, ShengShiQu.class);
                        if ("true".equals(bean.getState())) {//success
                            List<ListData> listData=new ArrayList<>();
                            for (int i = 0; i < bean.getData()  .size(); i++) {
                                ListData datas=new ListData();
                                // The province name doubles as the id, so the tag written into
                                // tv_select is the name itself, the same kind of value
                                // selectBankCity appends as Province.
                                datas.setId(""+bean.getData().get(i).getProvince());
                                datas.setContent(bean.getData().get(i).getProvince());
                                listData.add(datas);
                            }
                            showSelectDialog(listData,tv_select,mContext,onCallback);
                        } else {
                            MessageUtil.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 预约补录选择开户行城市
     * @param mContext
     */
    public static void selectBankCity(String Province,TextView tv_select, final Context mContext, PullDownDataDialog.OnCallback onCallback){
        NetworkRequestUtilLuPu requestUtil = new NetworkRequestUtilLuPu(mContext);
        requestUtil.isHeader = false;
        // Uses the same GetCityData endpoint as getGetCityData but keeps the city name as the id,
        // where getGetCityData uses CountryId.
        requestUtil.setURL(RequestUrl.GetCityData+"?Province="+Province);
        requestUtil.request(2, "预约补录选择开户行城市", null, true,
                new NetworkRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(String responseStr) {
                        super.onSuccess(responseStr);
                        Gson gson = new Gson();
                        ShengShiQu bean = gson.fromJson(responseStr, ShengShiQu.class);
                        if ("true".equals(bean.getState())) {//success
                            List<ListData> listData=new ArrayList<>();
                            for (int i = 0; i < bean.getData()  .size(); i++) {
                                ListData datas=new ListData();
                                // Id and content are both the city name, so the tag and the text
                                // match after a choice.
                                datas.setId(""+bean.getData().get(i).getCity());
                                datas.setContent(bean.getData().get(i).getCity());
                                listData.add(datas);
                            }
                            showSelectDialog(listData,tv_select,mContext,onCallback);
                        } else {
                            MessageUtil.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }



    /**
     * Shared by every picker method: shows listData in a PullDownDataDialog and copies the user's
     * choice into tv_select, then notifies the caller's optional callback.
     */
    private static void showSelectDialog(final List<ListData> listData, TextView tv_select, Context mContex, PullDownDataDialog.OnCallback onCallback) {
        PullDownDataDialog dialog = new PullDownDataDialog(mContex);
        // The dialog title is taken from tv_select's hint, so the TextView must have a hint set; a
        // null hint makes toString() throw NullPointerException.
        dialog.setData(tv_select.getHint().toString(), listData);
        dialog.show();
        // This listener connects the dialog result to tv_select and to the caller's onCallback;
        // the caller's object is never given to the dialog directly.
        dialog.setOnCallback(new PullDownDataDialog.OnCallback() {
            @Override
            public void onResult(ListData listData1, int index) {
                super.onResult(listData1, index);
                String date = listData1.getContent();
                final String code = listData1.getId();
                // The tag holds the id and the text holds the content, e.g. picking id 12 with
                // content 12个月 sets the tag to "12" and the text to 12个月.
                tv_select.setTag(code);
                if (onCallback != null) {
                    // onResultIndex runs before setText, so at that moment tv_select still shows
                    // the previous text; onResult runs after the text has changed.
                    onCallback.onResultIndex(index);
                }
                tv_select.setText(date);
                // Both caller hooks check for null, so a null onCallback is allowed, and the tag
                // and text are updated either way.
                if (onCallback != null) {
                    onCallback.onResult(date);
                }
            }

            @Override
            public void onResultIndex(int listData) {
                super.onResultIndex(listData);

            }

            @Override
            public void onResult(String content) {
                super.onResult(content);
            }
        });
    }


    /**
     * 准客户-疑似冲突审核（个人，企业）
     * @param mContext
     */
    public static void ConflictSubmitData(final Context mContext, String Accountid, OnCallback onCallback){
        NetworkRequestUtilLuPu requestUtil = new NetworkRequestUtilLuPu(mContext);
        // Leaves isHeader at its default and sends the account id as the only query parameter,
        // e.g. Accountid A1 gives ConflictSubmitData?Accountid=A1.
        requestUtil.setURL(RequestUrl.ConflictSubmitData+"?Accountid="+Accountid);
        requestUtil.request(2, "准客户-疑似冲突审核（个人，企业）", null, true,
                new NetworkRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(String responseStr) {
                        super.onSuccess(responseStr);
                        Gson gson = new Gson();
                        // BaseBean is enough to read the state and the message; the body itself is
                        // not mapped further here.
                        BaseBean bean = gson.fromJson(responseStr, BaseBean.class);
                        if ("true".equals(bean.getState())) {//success
                            // The String overload receives the whole response text, so the caller
                            // parses whatever payload it needs from it.
                            onCallback.onSuccess(responseStr);
                        } else {
                            MessageUtil.showToast(mContext, bean.getMsg());
                        }
                    }
                });

    }





    /**
     * Both overloads are empty, so a subclass overrides only the one its method calls: list
     * fetchers call the List form and ConflictSubmitData calls the String form.
     */
    public abstract static class OnCallback {
        public void onSuccess(List<ListData> listData) {
        }

        public void onSuccess(String responseStr) {
        }
    }









    /**
     * Non-static inner class used only as a Gson target; it adds the data list to the state and
     * message it inherits from BaseBean.
     */
    public class ShengShiQu extends  BaseBean {
        /**
         * Left null when the response has no data key; the loops that read it rely on a true state
         * coming with a list.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Gson matches JSON keys to these field names exactly as written, so the capitalised names
         * Province, City, CountryId and Country must match the response keys.
         */
        public class DataBean {


            /**
             * Province : 安徽
             * City : 安庆市
             * CountryId : 2
             * Country : 中国
             */

            private String Province;
            private String City;
            /**
             * Primitive int: stays 0 when the key is absent, unlike the String fields, which stay
             * null.
             */
            private int CountryId;
            private String Country;

            public String getProvince() {
                return Province;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public int getCountryId() {
                return CountryId;
            }

            public void setCountryId(int CountryId) {
                this.CountryId = CountryId;
            }

            public String getCountry() {
                return Country;
            }

            public void setCountry(String Country) {
                this.Country = Country;
            }
        }
    }




    /**
     * 列表数据
     */
    public static class ListData {
        /**
         * Becomes the TextView tag after a choice; it may be empty (province lookup) or equal to
         * content (bank lists and investor list).
         */
        private String id;
        /**
         * The text shown in the dialog and written into the TextView once the user picks an entry.
         */
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }






}
