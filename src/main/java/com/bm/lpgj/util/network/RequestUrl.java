/*
 * Builds the absolute request addresses used by the client, all derived from one server base that
 * is read from the lpgj.server system property when the class is first initialized. Five prefixes
 * come first: the bare base, used for web pages, and four versioned API roots, each formed as the
 * base plus "api/Vn/". Every other field appends a path to one of these prefixes. All strings are
 * computed once, in declaration order, during class initialization. A later assignment to a prefix
 * field therefore does not reach any field already built from it.
 */
package com.bm.lpgj.util.network;

/**
 * Holds only static String fields and declares no constructor or methods; callers read a field and
 * use its value as the full request address.
 */
public class RequestUrl {
    /**
     * Read once through System.getProperty, with the default used when the property is unset, so
     * the property has to be set before any code touches this class. The value must end with a
     * slash because every derived field appends its path with no separator. With a base ending in
     * a slash, Login becomes that base followed by api/V1/WAccount/Login. Without the slash, the
     * host and "api" run together and produce a different path.
     */
    public static String MAIN_URL_IP = System.getProperty("lpgj.server", "http://app-server.example:8003/");
    /**
     * Prefix for most of the fields below. It is not final, but reassigning it later changes
     * nothing that was already concatenated. Once initialization has finished, every dependent
     * string keeps the value it was built with.
     */
    public static String MAIN_URL_ADDRESS = MAIN_URL_IP + "api/V1/";
    /**
     * Version 2 root, used only by the customer profile and institutional account fields declared
     * further down.
     */
    public static String MAIN_URL_ADDRESS_V2 = MAIN_URL_IP + "api/V2/";
    /**
     * Version 3 root, used by the public fund product and public booking fields further down.
     */
    public static String MAIN_URL_ADDRESS_V3 = MAIN_URL_IP + "api/V3/";
    /**
     * Version 4 root, used only by the three DoubleRecord fields at the end of the class.
     */
    public static String MAIN_URL_ADDRESS_V4 = MAIN_URL_IP + "api/V4/";

    /**
     * Ends with "?ID=", so the caller completes the address by appending an identifier. For
     * example, appending 42 yields the base plus
     * AccountQuestionaiu/QuestionnaireDemoNew.aspx?ID=42. These three page addresses sit under the
     * bare base rather than any api root.
     */
    public static String QuestionnaireDemoNew= MAIN_URL_IP+"AccountQuestionaiu/QuestionnaireDemoNew.aspx?ID=";//参考问卷answer
    /**
     * Same contract as the field above: the identifier is concatenated as it is, so any encoding
     * it needs must be applied by the caller first.
     */
    public static String QuestionnaireDemo= MAIN_URL_IP+"AccountQuestionaiu/QuestionnaireDemo.aspx?ID=";//参考问卷
    /**
     * Third page in the same folder, also completed by appending an identifier after "?ID=".
     */
    public static String QuestionnaireDemoEdit= MAIN_URL_IP+"AccountQuestionaiu/QuestionnaireDemoEdit.aspx?ID=";//参考问卷查看提交答卷

    /**
     * Resolved like the rest of the V1 fields: the base, then api/V1/, then the WAccount
     * controller, then the action name.
     */
    public static String SelectAPPEditionURL = MAIN_URL_ADDRESS + "WAccount/SelectAPPEditionURL";

    /* 获取所有客户接口 */
    public static String GetZCustomer = MAIN_URL_ADDRESS + "Customer/GetZCustomer";

    /*搜索在查找有多少个用户的接口*/
    public static String QueryZCustomer = MAIN_URL_ADDRESS + "Customer/QueryZCustomer";

    /* 获取所有私募客户接口 */
    public static String QueryCustomer = MAIN_URL_ADDRESS + "Customer/QueryCustomer";

    /* 获取所有公众客户接口 */
    public static String GetZSCustomer = MAIN_URL_ADDRESS + "Customer/GetZSCustomer";

    /* 客户账户详情 */
    public static String GetAccountDetail = MAIN_URL_ADDRESS + "Customer/GetAccountDetail";

    /**
     * The create, edit and edit-info actions share the WAccount prefix, and these three fields
     * differ only in the final action segment.
     */
    public static String AccountCreate = MAIN_URL_ADDRESS + "WAccount/AccountCreate";
    public static String AccountEdit = MAIN_URL_ADDRESS + "WAccount/AccountEdit";
    public static String AccountEditinfo = MAIN_URL_ADDRESS + "WAccount/AccountEditinfo";

    /* 账户总览电子合同 */		/*合同list列表*/
    public static String GetContractList = MAIN_URL_ADDRESS + "Customer/GetContractList";

    /*合同图片下载*/
    public static String GetPayment = MAIN_URL_ADDRESS + "Customer/GetPayment";

        /*风险承受能力判别结果*/

    public static String Questionnairelose = MAIN_URL_ADDRESS + "WAccount/Questionnairelose";

    /**
     * A plain concatenated string like every field here; no shown code checks that the action
     * exists, so a wrong segment surfaces only when a request is made.
     */
    public static String AssetProof = MAIN_URL_ADDRESS + "WAccount/AssetProof"; /*财产证明*/


    /* 私募预约 */
    public static String AccountBookingAddVis = MAIN_URL_ADDRESS + "Booking/AccountBookingAddVis";

    /* 公众预约 */
    public static String SAccountBookingAddVis = MAIN_URL_ADDRESS + "Booking/SAccountBookingAddVis";

    // 增加新的预约/订阅——点击【完成】
    public static String ProductBookingAddVis = MAIN_URL_ADDRESS + "Booking/ProductBookingAddVis";

    /**
     * The underscore in the name separates controller from action. The V2, V3 and V4 fields below
     * follow the same scheme, while most V1 fields carry only the action name.
     */
    public static String Customer_GetOrganizationList = MAIN_URL_ADDRESS + "Customer/GetOrganizationList";

    /*新文件上传下载 */
    public static String GetAttchList = MAIN_URL_ADDRESS + "Customer/GetAttchList";

    /* 公众 客户证明资料上传按钮 */
    public static String PostFiles = MAIN_URL_ADDRESS + "WAccount/PostFiles";

    /*    新开户机构详情*/
    public static String AccountCompanyEntryinfo = MAIN_URL_ADDRESS + "WAccount/AccountCompanyEntryinfo";

    /*新开户机构*/
    public static String AccountCompanyEntry = MAIN_URL_ADDRESS + "WAccount/AccountCompanyEntry";

    /* 公众 线上开户 */
    public static String AccountEntryinfo = MAIN_URL_ADDRESS + "WAccount/AccountEntryinfo";
    /**
     * Pairs with AccountEntryinfo just above: same controller, with the two differing only by the
     * "info" suffix on the action.
     */
    public static String AccountEntry = MAIN_URL_ADDRESS + "WAccount/AccountEntry";

    /* 修改机构详情 */
    public static String AccountCompanyCreate = MAIN_URL_ADDRESS + "WAccount/AccountCompanyCreate";

    /* 编辑机构详情 */
    public static String AccountCompanyEdit = MAIN_URL_ADDRESS + "WAccount/AccountCompanyEdit";

    /* 公众 差错冲正编辑信息 */
    public static String AccountCompanyEditinfo = MAIN_URL_ADDRESS + "WAccount/AccountCompanyEditinfo";
    /**
     * Uses the same WAccount controller as the account fields around it, although it sits under
     * the error-correction heading.
     */
    public static String ConflictSubmitData = MAIN_URL_ADDRESS + "WAccount/ConflictSubmitData";

    /* 公众投资者开户或更新详情 */
    public static String AccountDelete = MAIN_URL_ADDRESS + "WAccount/AccountDelete";
    /**
     * From here through GetMaritalstatusData every field targets a WAccount action on the V1 root.
     * An info and submit pair comes first, followed by lookup actions named Get...Data.
     */
    public static String AccountCreateOtherInfoinfo = MAIN_URL_ADDRESS + "WAccount/AccountCreateOtherInfoinfo";
    public static String AccountCreateOtherInfo = MAIN_URL_ADDRESS + "WAccount/AccountCreateOtherInfo";
    public static String GetAccountTypeData = MAIN_URL_ADDRESS + "WAccount/GetAccountTypeData";
    public static String GetIDDocumentTypeData = MAIN_URL_ADDRESS + "WAccount/GetIDDocumentTypeData";
    public static String GetAccountSourceData = MAIN_URL_ADDRESS + "WAccount/GetAccountSourceData";
    /**
     * Country, province and city are separate actions whose addresses carry no query parameters,
     * so any selection has to be supplied by the caller outside this string.
     */
    public static String GetCountryData = MAIN_URL_ADDRESS + "WAccount/GetCountryData";
    public static String GetProvinceData = MAIN_URL_ADDRESS + "WAccount/GetProvinceData";
    public static String GetCityData = MAIN_URL_ADDRESS + "WAccount/GetCityData";
    public static String GetEducationlevelData = MAIN_URL_ADDRESS + "WAccount/GetEducationlevelData";
    public static String GetMaritalstatusData = MAIN_URL_ADDRESS + "WAccount/GetMaritalstatusData";

    /* 预约上传证明资料 */
    public static String AttachingType = MAIN_URL_ADDRESS + "WAccount/AttachingType";

    /**
     * Product controller fields begin here. Like the account fields above, they are declared
     * without final, so other code may reassign them. The transaction fields further down are
     * final and cannot change after initialization.
     */
    public static String QueryProductSales = MAIN_URL_ADDRESS + "Product/QueryProductSales";


    /* 选择产品 */
    public static String GetProductByProductNameList = MAIN_URL_ADDRESS + "Product/GetProductByProductNameList";

    /**
     * Period detail, summary, list and single detail lookups all share the V1 Product prefix and
     * differ only in their action segment.
     */
    public static String QueryProductPeriodDetail = MAIN_URL_ADDRESS + "Product/QueryProductPeriodDetail";

    public static String GetSummaryByProductType = MAIN_URL_ADDRESS + "Product/GetSummaryByProductType";

    public static String GetProductList = MAIN_URL_ADDRESS + "Product/GetProductList";

    public static String QueryProductSingleDetail = MAIN_URL_ADDRESS + "Product/QueryProductSingleDetail";

    public static String QueryProductPeriodsList = MAIN_URL_ADDRESS + "Product/QueryProductPeriodsList";

    /*外部接口检索*/
    public static String QueryOperationReports = MAIN_URL_ADDRESS + "Product/QueryOperationReports";
    /**
     * Reports, trends and net values are separate Product actions, grouped with
     * QueryOperationReports under the external lookup heading.
     */
    public static String QueryProductReports = MAIN_URL_ADDRESS + "Product/QueryProductReports";
    public static String QueryProductTrends = MAIN_URL_ADDRESS + "Product/QueryProductTrends";
    public static String QueryProductNetValues = MAIN_URL_ADDRESS + "Product/QueryProductNetValues";

    /**
     * Sits under the Performance controller, next to the order query below.
     */
    public static String PerformanceAnalysis = MAIN_URL_ADDRESS + "Performance/PerformanceAnalysis";

    /*订单查询*/
    public static String GetOrder = MAIN_URL_ADDRESS + "Performance/GetOrder";

    /* 主界面 */
    public static String QueryUserInfo = MAIN_URL_ADDRESS + "HomePage/QueryUserInfo";

    /**
     * The user info, history and personal info fields share the V1 HomePage prefix.
     */
    public static String QueryUserHistory = MAIN_URL_ADDRESS + "HomePage/QueryUserHistory";

    public static String QueryUserPerInfo = MAIN_URL_ADDRESS + "HomePage/QueryUserPerInfo";

    /**
     * The credential actions (this one, Login, SignOut and the two forgot-password steps) are all
     * separate paths under V1 WAccount.
     */
    public static String UpdatePassWord = MAIN_URL_ADDRESS + "WAccount/UpdatePassWord";

    public static String Login = MAIN_URL_ADDRESS + "WAccount/Login";


    public static String Coordinate = MAIN_URL_ADDRESS + "WAccount/Coordinate";

    public static String SignOut = MAIN_URL_ADDRESS + "WAccount/SignOut";

    /**
     * A distinct action from SignOut above, with its own path segment on the same controller.
     */
    public static String CeShiSignOut = MAIN_URL_ADDRESS + "WAccount/CeShiSignOut";

    /* 忘记密码 */
    public static String ForgetPasswordFirstStep = MAIN_URL_ADDRESS + "WAccount/ForgetPasswordFirstStep";

    /**
     * The second forgot-password step is its own address, separate from the first-step field
     * above.
     */
    public static String ForgetPasswordSetPWD = MAIN_URL_ADDRESS + "WAccount/ForgetPasswordSetPWD";
        /*交易*/

    // 交易中心
    public static String GetTransactionCenterFun = MAIN_URL_ADDRESS + "Transaction/GetTransactionCenterFun";
    // 预约的List接口
    public static final String GetTransactionList=MAIN_URL_ADDRESS+"Transaction/GetTransactionList";
    // 预约详情的接口
    public static final String GetTransactionDetail=MAIN_URL_ADDRESS+"Transaction/GetTransactionDetail";
    // 申请的产品和数量
    public static final String GetTransactionDetailUseContracts=MAIN_URL_ADDRESS+"Transaction/GetTransactionDetailUseContracts";
    // 付款列表
    public static final String GetTransactionDetailPayments=MAIN_URL_ADDRESS+"Transaction/GetTransactionDetailPayments";
    // 所有附件的list
     public static final String GetTransactionDetailAttachs=MAIN_URL_ADDRESS+"Transaction/GetTransactionDetailAttachs";
     // 更多产品
      public static final String GetSubscriptionProduct=MAIN_URL_ADDRESS+"Transaction/GetSubscriptionProduct";
      // 客户列表
    public static final String GetSubscriptionCustomer=MAIN_URL_ADDRESS+"Transaction/GetSubscriptionCustomer";
    // 删除交易的详情
    public static final String BookingRevoke=MAIN_URL_ADDRESS+"Booking/BookingRevoke";
    // 编辑交易详情
    public static final String BookingEditDetail=MAIN_URL_ADDRESS+"Booking/BookingEditDetail";
    // 保存预约
    public static final String BookingEdit=MAIN_URL_ADDRESS+"Booking/BookingEdit";
    // 获取预约中已经显示的信息
    public static final String BookingEntryShow=MAIN_URL_ADDRESS+"Booking/BookingEntryShow";
    // 获取银行名称
    public static final String Bank=MAIN_URL_ADDRESS+"Booking/Bank";
    // 获取省份
    public static final String BankProvince=MAIN_URL_ADDRESS+"Booking/BankProvince";
    // 预约中保存客户信息
    public static final String BookingEntrySave=MAIN_URL_ADDRESS+"Booking/BookingEntrySave";
    // 我的预约
    public static final String MyBookingAddVis=MAIN_URL_ADDRESS+"Booking/MyBookingAddVis";
    // 添加预约
    public static final String AddBooking=MAIN_URL_ADDRESS+"Booking/AddBooking";
    // 账户列表
    public static final String AccountList=MAIN_URL_ADDRESS+"Booking/AccountList";
    // 获得子产品
    public static final String SubProductList=MAIN_URL_ADDRESS+"Booking/SubProductList";
    // 获取底部预期收益率
    public static final String ProductBenefit=MAIN_URL_ADDRESS+"Booking/ProductBenefit";
    // 获得期数
    public static final String ProductPeriod=MAIN_URL_ADDRESS+"Booking/ProductPeriod";
    // 获得期数下面的预期收益信息
    public static final String ExpectedRate=MAIN_URL_ADDRESS+"Booking/ExpectedRate";
    // 获取交易中的产品
    public static final String GetSubscriptionAppendProduct=MAIN_URL_ADDRESS+"Transaction/GetSubscriptionAppendProduct";
    // 查询预约记录
    public static final String QueryAddSubscription=MAIN_URL_ADDRESS+"Transaction/QueryAddSubscription";
    // 选择订单更多详情
    public static final String AddBookingDetail=MAIN_URL_ADDRESS+"Booking/AddBookingDetail";
    // 继续购买
    public static final String AddBookingAgin=MAIN_URL_ADDRESS+"Booking/AddBookingAgin";

        /*历史记录*/

    public static final String GetHistoryTran=MAIN_URL_ADDRESS+"Historytran/GetHistoryTran";

    // 获取历史合同的列表
    public static final String HistoryContractList=MAIN_URL_ADDRESS+"HistoryContract/HistoryContractList";

    // 历史合同的详情
    public static final String HistoryContractDetail=MAIN_URL_ADDRESS+"HistoryContract/HistoryContractDetail";

    // 强制清算详情
    public static final String GetVW_RecordsofliquidationParam=MAIN_URL_ADDRESS+"HistoryContract/GetVW_RecordsofliquidationParam";

    // 清算文件
    public static final String GetBookingBenefit=MAIN_URL_ADDRESS+"HistoryContract/GetBookingBenefit";
    // 定投页面的数据请求
    public static final String GetFrequency=MAIN_URL_ADDRESS+"Frequency/GetFrequency";

    // 赎回页面
   public static final String GetRedeem=MAIN_URL_ADDRESS+"Redeem/GetRedeem";
   // 赎回撤销
    public static final String RedeemRevoke=MAIN_URL_ADDRESS+"RedeemOperation/RedeemRevoke";

    // 赎回审批列表
    public static final String GetRedeemCheckList=MAIN_URL_ADDRESS+"RedeemCheckList/GetRedeem";

    // 赎回审核
    public  static  final String RedeemApprove=MAIN_URL_ADDRESS+"RedeemOperation/RedeemApprove";

    // 详情审批
    public static final String GetRedeemCheckDetail=MAIN_URL_ADDRESS+"RedeemCheckList/GetRedeemCheckDetail";

    // 赎回编辑
    public static final  String RedeemEditDetail=MAIN_URL_ADDRESS+"RedeemOperation/RedeemEditDetail";

    // 选择产品
    public static final String ChooseProduct=MAIN_URL_ADDRESS+"RedeemCheckList/ChooseProduct";
    // 选择账户
    public static final String ChooseAccount=MAIN_URL_ADDRESS+"RedeemCheckList/ChooseAccount";
    // 已选择产品
    public static final String QueryRedeemProducts=MAIN_URL_ADDRESS+"RedeemCheckList/QueryRedeemProducts";

    // 已选择产品详情
    public static final String RedeemAddDetail=MAIN_URL_ADDRESS+"RedeemOperation/RedeemAddDetail";

    // 归集份额调整
    public static  final String RedeemShareChange=MAIN_URL_ADDRESS+"RedeemOperation/RedeemShareChange";

    // 增加赎回
    public static  final String RedeemAdd=MAIN_URL_ADDRESS+"RedeemOperation/RedeemAdd";

    // 归集份额调整
    public static final String RedeemShareChangeEdit=MAIN_URL_ADDRESS+"RedeemOperation/RedeemShareChangeEdit";

    /**
     * The final fields, like this one, are not compile-time constants because their initializers
     * read a non-constant prefix. Callers therefore read the value at runtime rather than having
     * the text inlined into their own code.
     */
    public static final String RedeemEditTitle=MAIN_URL_ADDRESS+"RedeemOperation/RedeemEditTitle";
    /*交易中的定投的选择产品*/
    public static final String SMSProductChoose=MAIN_URL_ADDRESS+"SMSFrequency/SMSProductChoose";
    // 交易中的定投的选账户
    public static final String SMSAccountChoose=MAIN_URL_ADDRESS+"SMSFrequency/SMSAccountChoose";
    // 增加订阅的定投
    public static final String SMSFrequencyAdd=MAIN_URL_ADDRESS+"SMSFrequency/SMSFrequencyAdd";
    // 修改定投的编辑
    public static final String SMSFrequencyEdit=MAIN_URL_ADDRESS+"SMSFrequency/SMSFrequencyEdit";


    //预约上传证明资料
    public static String BookingPostFiles = MAIN_URL_ADDRESS  + "Booking/PostFiles";
    /**
     * Reuses the action names of PostFiles and AttachingType declared earlier, but under the
     * Booking controller instead of WAccount, so the two pairs are distinct addresses.
     */
    public static String BookingAttachingType = MAIN_URL_ADDRESS  + "Booking/AttachingType";

    /* 线上签署 */
    public static String OnlineSigning = MAIN_URL_ADDRESS  + "WAccount/OnlineSigning";
    /**
     * Counterpart of OnlineSigning, on the same V1 WAccount controller.
     */
    public static String CancelOnlineSigning = MAIN_URL_ADDRESS  + "WAccount/CancelOnlineSigning";


    /* 赎回5那张提示记录表 */
    public static String GetRedeemLog = MAIN_URL_ADDRESS + "RedeemCheckList/GetRedeemLog";

    /*    点击首页显示调用的接口*/
    public static String BuildHomePageData = MAIN_URL_ADDRESS + "HomePage/BuildHomePageData";


    /*事务提醒list->首页显示的事务提醒列表*/
    public static String GetRemind = MAIN_URL_ADDRESS + "TodoList/GetRemind";

    /*事务提醒的交易撤销列表*/

    public static final String GetTransactionBusiness=MAIN_URL_ADDRESS+"TodoList/GetTransactionBusiness";

    /*客户生日提醒*/
    public static final String  GetCustomerBirthday=MAIN_URL_ADDRESS+"TodoList/GetCustomerBirthday";

    /*产品代销信息变更*/
    public static final String GetProductDistributions=MAIN_URL_ADDRESS+"TodoList/GetProductDistributions";

    /*布局产品*/
    public  static  final  String GetNewCarves=MAIN_URL_ADDRESS+"TodoList/GetNewCarves";

    /*回访*/
    public  static  final  String GetCallProcesses=MAIN_URL_ADDRESS+"TodoList/GetCallProcesses";

    /*差错冲正*/
    public  static  final  String GetConflicts=MAIN_URL_ADDRESS+"TodoList/GetConflicts";

    /*预约预定*/
    public  static  final  String GetAppointmentss=MAIN_URL_ADDRESS+"TodoList/GetAppointmentss";

    // 中心头条列表
    public  static  final  String GetInfomations=MAIN_URL_ADDRESS+"Informations/GetInfomations";

    // 中心头条详情
    public static final String GetInfomationDetail=MAIN_URL_ADDRESS+"Informations/GetInfomationDetail";

    // 未响应订单请求的调用
    public static final String ExcuteWebAppoint=MAIN_URL_ADDRESS+"HomePage/ExcuteWebAppoint";

    // 未响应来电请求的调用
    public static final String ExcuteCallIn=MAIN_URL_ADDRESS+"HomePage/ExcuteCallIn";

    /**
     * Last field built on the V1 root in this run; the fields after it switch to the V2 prefix.
     */
    public static final String QueryMessage=MAIN_URL_ADDRESS+"HomePage/QueryMessage";

    /**
     * From here through InstitutionalCustomer_BookingEntryShow, every field uses the V2 root.
     * Several action names also appear on V1 (QueryCustomer and AccountCompanyCreate, for
     * example). The version root and controller keep each pair apart.
     */
    public static String CustomerTotal = MAIN_URL_ADDRESS_V2+"CustomerVIP/CustomerTotal";
    public static String CustomerSelect_QueryCustomer = MAIN_URL_ADDRESS_V2+"CustomerSelect/QueryCustomer";
    public static String CustomerSelect_QueryZCustomer = MAIN_URL_ADDRESS_V2+"CustomerSelect/QueryZCustomer";
    /**
     * The personal and organization variants come in pairs that differ only in the action segment
     * under the Customer controller.
     */
    public static String Customer_GetPersonalCustomerSummary = MAIN_URL_ADDRESS_V2 + "Customer/GetPersonalCustomerSummary";
    public static String Customer_GetOrganizationCustomerSummary = MAIN_URL_ADDRESS_V2 + "Customer/GetOrganizationCustomerSummary";
    public static String Customer_GetPersonalCustomerBasicInfo = MAIN_URL_ADDRESS_V2 + "Customer/GetPersonalCustomerBasicInfo";
    public static String Customer_GetOrganizationCustomerBasicInfo = MAIN_URL_ADDRESS_V2 + "Customer/GetOrganizationCustomerBasicInfo";
    public static String Customer_GetPersonalCustomerReferenceInfo = MAIN_URL_ADDRESS_V2 + "Customer/GetPersonalCustomerReferenceInfo"; //个人客户档案参考信息获取
    public static String Customer_AddPersonalCustomerReferenceInfo = MAIN_URL_ADDRESS_V2 + "Customer/AddPersonalCustomerReferenceInfo"; //个人客户档案参考信息增加修改
    public static String CustomerSelect_QueryValue = MAIN_URL_ADDRESS_V2 + "CustomerSelect/QueryValue"; //开户类型

    /**
     * Under the CustomerVIP controller on V2, the same controller as CustomerTotal above.
     */
    public static String CustomerVIP_CustomerBookingDetail = MAIN_URL_ADDRESS_V2 + "CustomerVIP/CustomerBookingDetail";
/**
 * Same action name as the V1 AccountCompanyCreate, but resolved against the V2 root under the
 * InstitutionalCustomer controller.
 */
public static String InstitutionalCustomer_AccountCompanyCreate = MAIN_URL_ADDRESS_V2 + "InstitutionalCustomer/AccountCompanyCreate"; //新开户机构详情
public static String InstitutionalCustomer_AccountCompanyEditinfo = MAIN_URL_ADDRESS_V2 + "InstitutionalCustomer/AccountCompanyEditinfo";//修改
public static String InstitutionalCustomer_AccountCompanyEdit = MAIN_URL_ADDRESS_V2 + "InstitutionalCustomer/AccountCompanyEdit"; //编辑机构详情
/**
 * Uses the Customer controller on V2, whereas the V1 AccountCreateOtherInfo field points at
 * WAccount.
 */
public static String Customer_AccountCreateOtherInfo = MAIN_URL_ADDRESS_V2 + "Customer/AccountCreateOtherInfo"; //投资者其他信息
public static String InstitutionalCustomer_AccountCompanyEntryinfo = MAIN_URL_ADDRESS_V2 + "InstitutionalCustomer/AccountCompanyEntryinfo";//新开户机构详情
public static String InstitutionalCustomer_AccountCompanyEntry = MAIN_URL_ADDRESS_V2 + "InstitutionalCustomer/AccountCompanyEntry";//新开户机构
    public static String InstitutionalCustomer_BookingEntryCompanyShow = MAIN_URL_ADDRESS_V2 + "InstitutionalCustomer/BookingEntryCompanyShow";//机构客户上传证明资料
    public static String InstitutionalCustomer_BookingEntryShow = MAIN_URL_ADDRESS_V2 + "InstitutionalCustomer/BookingEntryShow";//个人客户上传证明资料


    /* 订阅 */
    /*公募基金列表*/
    public static String publicfundsproduct_getpublicfunds = MAIN_URL_ADDRESS_V3+"PublicFundsProduct/GetPublicFunds";
    /**
     * The fund detail, open-day and buy/sell-limit lookups all share the V3 PublicFundsProduct
     * prefix.
     */
    public static String PublicFundsProduct_GetFundProductDetail = MAIN_URL_ADDRESS_V3+"PublicFundsProduct/GetFundProductDetail";
    public static String PublicFundsProduct_GetFundOpenDayDetail = MAIN_URL_ADDRESS_V3+"PublicFundsProduct/GetFundOpenDayDetail";
    public static String PublicFundsProduct_GetBuySellLimitDetail = MAIN_URL_ADDRESS_V3+"PublicFundsProduct/GetBuySellLimitDetail";
    /**
     * Unlike its neighbours, this points at a static page directly under the bare base rather than
     * an API action, so no version prefix affects it.
     */
    public static String PublicFundsProduct_GetRateMessage = MAIN_URL_IP + "static/index.html";

    /*APP我要买列表*/
    public static String PublicFundsProduct_GetALLPublicFunds = MAIN_URL_ADDRESS_V3+"PublicFundsProduct/GetALLPublicFunds";

    /*公募估值明细*/
    public static String PublicFundsProduct_GetAllFundStatus = MAIN_URL_ADDRESS_V3+"PublicFundsProduct/GetAllFundStatus"; /*市场走势图*/
    /**
     * The market trend and the accumulated net value chart use separate actions, GetAllFundStatus
     * and GetFundStatus.
     */
    public static String PublicFundsProduct_GetFundStatus = MAIN_URL_ADDRESS_V3+"PublicFundsProduct/GetFundStatus";     /*累计净值图*/

    /*历史净值明细*/
    public static String PublicFundsProduct_GetHistoryNetFundsList = MAIN_URL_ADDRESS_V3+"PublicFundsProduct/GetHistoryNetFundsList";
    /**
     * Two history actions side by side on the same controller: a funds list and a net value list.
     */
    public static String PublicFundsProduct_GetHistoryNetList = MAIN_URL_ADDRESS_V3+"PublicFundsProduct/GetHistoryNetList";

    /*公告列表 */
    public static String PublicFundsProduct_GetFundAnnouncementProductList = MAIN_URL_ADDRESS_V3+"PublicFundsProduct/GetFundAnnouncementProductList";
    /**
     * The announcement product list and the announcement list are separate actions on the V3
     * PublicFundsProduct controller.
     */
    public static String PublicFundsProduct_GetFundAnnouncementList = MAIN_URL_ADDRESS_V3+"PublicFundsProduct/GetFundAnnouncementList";

    /*APP交易记录 */
    public static String PublicFundsProduct_PublicBookingList= MAIN_URL_ADDRESS_V3+"PublicBooking/PublicBookingList"; /*APP交易 申请记录*/
    /**
     * These booking fields use the PublicBooking controller on V3 even though their names begin
     * with PublicFundsProduct.
     */
    public static String PublicFundsProduct_PublicBookingStatus= MAIN_URL_ADDRESS_V3+"PublicBooking/PublicBookingStatus"; /*申购支付*/
    public static String PublicFundsProduct_TAConfirm = MAIN_URL_ADDRESS_V3+"PublicBooking/TAConfirm"; /*TA确认*/

    /*APP赎回*/
    public static String PublicFundsProduct_PublicRedeemList= MAIN_URL_ADDRESS_V3+"PublicBooking/PublicRedeemList"; /*APP  赎回*/
    public static String PublicFundsProduct_PublicRedeemStatust = MAIN_URL_ADDRESS_V3+"PublicBooking/PublicRedeemStatus"; /*获取赎回状态列表*/
    /**
     * Booking detail and fund volume are also PublicBooking actions on the V3 root.
     */
    public static String PublicFundsProduct_BookingDetail = MAIN_URL_ADDRESS_V3+"PublicBooking/BookingDetail"; /*公募交易详情*/
    public static String PublicFundsProduct_AccountFundVol =MAIN_URL_ADDRESS_V3+"PublicBooking/AccountFundVol"; /*份额归集*/

    /*若路关注*/
    public static  String PublicFundsProduct_getCalendar=MAIN_URL_IP+"statics/date/date.html";
    /**
     * Like the rate page above, these two pages hang directly off the bare base, under a statics/
     * folder rather than the static/ folder used there.
     */
    public static  String PublicFundsProduct_getCalendarDetails=MAIN_URL_IP+"statics/detail/detail.html";

    /* App首页banner图点击接口*/
    public static String PublicFundsProduct_GetIMSWarn = MAIN_URL_ADDRESS_V3+"PublicFundsProduct/GetIMSWarn";
    public static String TodoList_GetQuestionnaire = MAIN_URL_ADDRESS+"TodoList/GetQuestionnaire";

    /* insurance 保险*/
    public static String DoubleRecord_GetDoubleRecordDetail = MAIN_URL_ADDRESS_V4+"DoubleRecord/GetDoubleRecordDetail";
    /**
     * The DoubleRecord fields are the only ones on the V4 root. Detail, video address and comment
     * saving are three separate actions.
     */
    public static String DoubleRecord_QueryVideoURL = MAIN_URL_ADDRESS_V4+"DoubleRecord/QueryVideoURL";
    public static String DoubleRecord_SaveComment = MAIN_URL_ADDRESS_V4+"DoubleRecord/SaveComment";

}
