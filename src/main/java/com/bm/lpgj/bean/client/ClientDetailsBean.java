/*
 * Holds a nested tree of plain mutable objects: a top-level list of DataBean entries, each joining
 * two groups of sub-beans and three integer counts. There is no logic beyond storing and returning
 * values, and every leaf value except the counts is a String, so values arrive and leave unparsed
 * and unchecked. Nested objects start as null and are set only through setters, so readers walk
 * the tree top-down and must check each level for null. The DetailBean group (Bin, Cin, Rin, Sum)
 * and the AccountBussiDetail group (basicInfoBuss, contactInfoBuss, ReferInfo, SummaryBuss) repeat
 * many field names in separate classes. Nothing here copies or syncs values between the two
 * groups, so a value set in one is not seen from the other.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

/**
 * Adds only the data list to what BaseBean declares. No constructor is declared, so the implicit
 * no-argument one leaves data null until setData is called. Readers should therefore expect null
 * as well as an empty list.
 */
public class ClientDetailsBean extends BaseBean {


    /**
     * Held by reference. Its size, its order and any null or duplicate elements are exactly what
     * the caller supplied.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean too. Returns null when setData was never called or was passed null.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference as is and replaces any earlier list. Later changes the caller
     * makes to that list stay visible through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of the data list. Being a static nested class, it can be created as new
     * ClientDetailsBean.DataBean() without any enclosing ClientDetailsBean instance.
     */
    public static class DataBean {
        private DetailBean detail;
        /**
         * The three counts are primitive ints, so unlike every other field in this tree they are
         * never null. An entry whose counts were never set reports 0, which cannot be told apart
         * from a real zero, and the setters accept negative values unchanged.
         */
        private int ContractCount;
        private int AttachCount;
        private int PaymentInfoCount;
        /**
         * Field names here start upper-case, while the accessors follow bean naming. JavaBeans
         * decapitalisation therefore turns getAccountBussiDetail into the property
         * accountBussiDetail, although the field is AccountBussiDetail. Code that binds by field
         * name and code that binds by property name see different keys.
         */
        private AccountBussiDetailBean AccountBussiDetail;

        /**
         * Returns null until setDetail is called, so a chain such as getDetail().getBin() throws
         * NullPointerException for an entry without detail.
         */
        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public int getContractCount() {
            return ContractCount;
        }

        /**
         * The parameter has exactly the field's spelling and shadows it, so the this. prefix is
         * what makes the assignment reach the field. The same holds for the other count setters.
         */
        public void setContractCount(int ContractCount) {
            this.ContractCount = ContractCount;
        }

        public int getAttachCount() {
            return AttachCount;
        }

        public void setAttachCount(int AttachCount) {
            this.AttachCount = AttachCount;
        }

        public int getPaymentInfoCount() {
            return PaymentInfoCount;
        }

        public void setPaymentInfoCount(int PaymentInfoCount) {
            this.PaymentInfoCount = PaymentInfoCount;
        }

        /**
         * Independent of getDetail: either group may be null while the other is set.
         */
        public AccountBussiDetailBean getAccountBussiDetail() {
            return AccountBussiDetail;
        }

        public void setAccountBussiDetail(AccountBussiDetailBean AccountBussiDetail) {
            this.AccountBussiDetail = AccountBussiDetail;
        }

        /**
         * Two fields start upper-case (ReferInfo, SummaryBuss) and two lower-case (basicInfoBuss,
         * contactInfoBuss). The accessors are all capitalised the same way, so the property names
         * come out as referInfo, summaryBuss, basicInfoBuss and contactInfoBuss, while the raw
         * field names keep their mixed casing.
         */
        public static class AccountBussiDetailBean {

            private ReferInfoBean ReferInfo;
            private SummaryBussBean SummaryBuss;
            private BasicInfoBussBean basicInfoBuss;

            private ContactInfoBussBean contactInfoBuss;

            public BasicInfoBussBean getBasicInfoBuss() {
                return basicInfoBuss;
            }

            public void setBasicInfoBuss(BasicInfoBussBean basicInfoBuss) {
                this.basicInfoBuss = basicInfoBuss;
            }

            public ContactInfoBussBean getContactInfoBuss() {
                return contactInfoBuss;
            }

            public void setContactInfoBuss(ContactInfoBussBean contactInfoBuss) {
                this.contactInfoBuss = contactInfoBuss;
            }

            public SummaryBussBean getSummaryBuss() {
                return SummaryBuss;
            }

            public void setSummaryBuss(SummaryBussBean SummaryBuss) {
                this.SummaryBuss = SummaryBuss;
            }

            public ReferInfoBean getReferInfo() {
                return ReferInfo;
            }

            public void setReferInfo(ReferInfoBean ReferInfo) {
                this.ReferInfo = ReferInfo;
            }

            /**
             * Has the same seven String fields, under the same names, as DetailBean.RinBean. The
             * two share no type, so code handling both must copy field by field, pairing each
             * getter with the setter of the same name.
             */
            public static class ReferInfoBean {

                /**
                 * Every value, including the ones named as counts such as KCount and ChangeCount,
                 * is a String. Nothing in this class parses them, so a caller doing arithmetic
                 * must itself handle null, empty or non-numeric text.
                 */
                private String SumInitalUsa;
                private String KCount;
                private String CXGMUsa;
                private String ChangeCount;
                private String SumInital;
                private String CXNum;
                private String CXGM;

                public String getSumInitalUsa() {
                    return SumInitalUsa;
                }

                public void setSumInitalUsa(String SumInitalUsa) {
                    this.SumInitalUsa = SumInitalUsa;
                }

                /**
                 * The name after get starts with two capitals, so JavaBeans decapitalisation
                 * leaves it unchanged and the property is KCount, not kCount. The same rule keeps
                 * CXGM, CXGMUsa and CXNum as written, whereas getSumInital gives sumInital.
                 */
                public String getKCount() {
                    return KCount;
                }

                public void setKCount(String KCount) {
                    this.KCount = KCount;
                }

                public String getCXGMUsa() {
                    return CXGMUsa;
                }

                public void setCXGMUsa(String CXGMUsa) {
                    this.CXGMUsa = CXGMUsa;
                }

                public String getChangeCount() {
                    return ChangeCount;
                }

                public void setChangeCount(String ChangeCount) {
                    this.ChangeCount = ChangeCount;
                }

                public String getSumInital() {
                    return SumInital;
                }

                public void setSumInital(String SumInital) {
                    this.SumInital = SumInital;
                }

                public String getCXNum() {
                    return CXNum;
                }

                public void setCXNum(String CXNum) {
                    this.CXNum = CXNum;
                }

                public String getCXGM() {
                    return CXGM;
                }

                public void setCXGM(String CXGM) {
                    this.CXGM = CXGM;
                }
            }

            /**
             * Has the same ten fields as DetailBean.SumBean plus Requireriskfree, which has no
             * counterpart there. Copying from this class into SumBean therefore drops that one
             * value.
             */
            public static class SummaryBussBean {

                private String InvestorsType;

                private String TATransfer;
                private String MatchingDegree;
                private String AccountCode;
                private String CreateDate;
                private String FormalTime;
                private String AssetProof;
                private String CreatorName;
                private String FAName;
                private String AccountStatus;
                /**
                 * Only the first letter is lowered in its property name, requireriskfree, because
                 * the second letter is already lower case.
                 */
                private String Requireriskfree;

                /**
                 * Keeps its leading capitals as the property TATransfer, since its first two
                 * letters are upper case. getFAName behaves the same way and gives FAName.
                 */
                public String getTATransfer() {
                    return TATransfer;
                }

                public void setTATransfer(String TATransfer) {
                    this.TATransfer = TATransfer;
                }

                public String getInvestorsType() {
                    return InvestorsType;
                }

                /**
                 * The parameter differs from the field only in the case of its first letter, so
                 * the bare assignment targets the field. Renaming the parameter to InvestorsType
                 * would make this a self-assignment that leaves the field null.
                 */
                public void setInvestorsType(String investorsType) {
                    InvestorsType = investorsType;
                }

                public String getAccountCode() {
                    return AccountCode;
                }

                public void setAccountCode(String AccountCode) {
                    this.AccountCode = AccountCode;
                }

                public String getAccountStatus() {
                    return AccountStatus;
                }

                public void setAccountStatus(String AccountStatus) {
                    this.AccountStatus = AccountStatus;
                }

                public String getRequireriskfree() {
                    return Requireriskfree;
                }

                public void setRequireriskfree(String Requireriskfree) {
                    this.Requireriskfree = Requireriskfree;
                }

                public String getAssetProof() {
                    return AssetProof;
                }

                public void setAssetProof(String AssetProof) {
                    this.AssetProof = AssetProof;
                }

                public String getMatchingDegree() {
                    return MatchingDegree;
                }

                public void setMatchingDegree(String MatchingDegree) {
                    this.MatchingDegree = MatchingDegree;
                }

                public String getCreatorName() {
                    return CreatorName;
                }

                public void setCreatorName(String CreatorName) {
                    this.CreatorName = CreatorName;
                }

                public String getCreateDate() {
                    return CreateDate;
                }

                public void setCreateDate(String CreateDate) {
                    this.CreateDate = CreateDate;
                }

                public String getFormalTime() {
                    return FormalTime;
                }

                public void setFormalTime(String FormalTime) {
                    this.FormalTime = FormalTime;
                }

                public String getFAName() {
                    return FAName;
                }

                public void setFAName(String FAName) {
                    this.FAName = FAName;
                }
            }

            /**
             * Shares ApproveStatus, JYStatus, AccountCode, AccountName and AccountType with
             * DetailBean.BinBean. It adds seven fields of its own: OrganizationIDNumber,
             * OrganizationIDEffectDate, ISProfit, TaxRegistration, AccountLicense, BusinessLicense
             * and LegalIsForever.
             */
            public static class BasicInfoBussBean {

                private String ApproveStatus;
                /**
                 * AccountCode also appears in SummaryBussBean, SumBean and BinBean. Each is a
                 * separate field, and nothing keeps them equal.
                 */
                private String AccountCode;
                private String AccountName;
                private String AccountType;
                private String OrganizationIDNumber;
                private String OrganizationIDEffectDate;
                private String JYStatus;
                private String ISProfit;
                private String TaxRegistration;
                private String AccountLicense;
                private String BusinessLicense;
                /**
                 * ContactInfoBussBean has a field with the same name. The two are stored
                 * separately, so setting one leaves the other untouched and they can disagree.
                 */
                private String LegalIsForever;

                public String getJYStatus() {
                    return JYStatus;
                }

                public void setJYStatus(String JYStatus) {
                    this.JYStatus = JYStatus;
                }

                public String getApproveStatus() {
                    return ApproveStatus;
                }

                public void setApproveStatus(String ApproveStatus) {
                    this.ApproveStatus = ApproveStatus;
                }

                public String getAccountCode() {
                    return AccountCode;
                }

                public void setAccountCode(String AccountCode) {
                    this.AccountCode = AccountCode;
                }

                public String getAccountName() {
                    return AccountName;
                }

                public void setAccountName(String AccountName) {
                    this.AccountName = AccountName;
                }

                public String getAccountType() {
                    return AccountType;
                }

                public void setAccountType(String AccountType) {
                    this.AccountType = AccountType;
                }

                public String getOrganizationIDNumber() {
                    return OrganizationIDNumber;
                }

                public void setOrganizationIDNumber(String OrganizationIDNumber) {
                    this.OrganizationIDNumber = OrganizationIDNumber;
                }

                public String getOrganizationIDEffectDate() {
                    return OrganizationIDEffectDate;
                }

                public void setOrganizationIDEffectDate(String OrganizationIDEffectDate) {
                    this.OrganizationIDEffectDate = OrganizationIDEffectDate;
                }

                public String getBusinessLicense() {
                    return BusinessLicense;
                }

                public void setBusinessLicense(String BusinessLicense) {
                    this.BusinessLicense = BusinessLicense;
                }

                public String getTaxRegistration() {
                    return TaxRegistration;
                }

                public void setTaxRegistration(String TaxRegistration) {
                    this.TaxRegistration = TaxRegistration;
                }

                public String getLegalIsForever() {
                    return LegalIsForever;
                }

                public void setLegalIsForever(String LegalIsForever) {
                    this.LegalIsForever = LegalIsForever;
                }

                /**
                 * Gives the property ISProfit unchanged, and getJYStatus likewise gives JYStatus,
                 * because both names begin with two capitals.
                 */
                public String getISProfit() {
                    return ISProfit;
                }

                public void setISProfit(String ISProfit) {
                    this.ISProfit = ISProfit;
                }

                public String getAccountLicense() {
                    return AccountLicense;
                }

                public void setAccountLicense(String AccountLicense) {
                    this.AccountLicense = AccountLicense;
                }


            }


            /**
             * Shares ActualBeneficiary, Liabilities, DefaultRecord and UpdateStatement with
             * DetailBean.CinBean. All its fields start upper-case while its setters take
             * lower-case parameters, so every setter in this class assigns without this.
             */
            public static class ContactInfoBussBean {
                private String Switchboardshow;
                private String LegalIsForever;
                private String LegalPerson;
                private String LegalIDDocumentType;

                private String LegalIDNumber;
                private String LegalIDEffectDate;
                private String CompanyCountry;
                private String CompanyProvince;
                private String CompanyCity;
                private String CompanyAddress;

                private String Companyzip;
                private String CompanyContract;
                private String ContactPhone;
                private String CompanyContactEmail;
                private String ActualBeneficiary;


                /**
                 * Held independently of ContactPhone, just as Switchboardshow is held on its own.
                 * No code here derives one value from another, so whoever fills the bean must set
                 * each of them.
                 */
                private String ContactPhoneShow;

                private String Liabilities;
                private String DefaultRecord;
                private String UpdateStatement;

                public String getSwitchboardshow() {
                    return Switchboardshow;
                }

                /**
                 * Works only because Switchboardshow and switchboardshow differ in case. The same
                 * holds for each setter of this class, so renaming a parameter to the field's
                 * exact spelling would leave that field null.
                 */
                public void setSwitchboardshow(String switchboardshow) {
                    Switchboardshow = switchboardshow;
                }

                public String getLegalIsForever() {
                    return LegalIsForever;
                }

                public void setLegalIsForever(String legalIsForever) {
                    LegalIsForever = legalIsForever;
                }

                public String getLegalPerson() {
                    return LegalPerson;
                }

                public void setLegalPerson(String legalPerson) {
                    LegalPerson = legalPerson;
                }

                public String getLegalIDDocumentType() {
                    return LegalIDDocumentType;
                }

                public void setLegalIDDocumentType(String legalIDDocumentType) {
                    LegalIDDocumentType = legalIDDocumentType;
                }

                public String getLegalIDNumber() {
                    return LegalIDNumber;
                }

                public void setLegalIDNumber(String legalIDNumber) {
                    LegalIDNumber = legalIDNumber;
                }

                public String getLegalIDEffectDate() {
                    return LegalIDEffectDate;
                }

                public void setLegalIDEffectDate(String legalIDEffectDate) {
                    LegalIDEffectDate = legalIDEffectDate;
                }

                public String getCompanyCountry() {
                    return CompanyCountry;
                }

                public void setCompanyCountry(String companyCountry) {
                    CompanyCountry = companyCountry;
                }

                public String getCompanyProvince() {
                    return CompanyProvince;
                }

                public void setCompanyProvince(String companyProvince) {
                    CompanyProvince = companyProvince;
                }

                public String getCompanyCity() {
                    return CompanyCity;
                }

                public void setCompanyCity(String companyCity) {
                    CompanyCity = companyCity;
                }

                public String getCompanyAddress() {
                    return CompanyAddress;
                }

                public void setCompanyAddress(String companyAddress) {
                    CompanyAddress = companyAddress;
                }

                public String getCompanyzip() {
                    return Companyzip;
                }

                public void setCompanyzip(String companyzip) {
                    Companyzip = companyzip;
                }

                public String getCompanyContract() {
                    return CompanyContract;
                }

                public void setCompanyContract(String companyContract) {
                    CompanyContract = companyContract;
                }

                public String getContactPhone() {
                    return ContactPhone;
                }

                public void setContactPhone(String contactPhone) {
                    ContactPhone = contactPhone;
                }

                public String getCompanyContactEmail() {
                    return CompanyContactEmail;
                }

                public void setCompanyContactEmail(String companyContactEmail) {
                    CompanyContactEmail = companyContactEmail;
                }

                public String getContactPhoneShow() {
                    return ContactPhoneShow;
                }

                public void setContactPhoneShow(String contactPhoneShow) {
                    ContactPhoneShow = contactPhoneShow;
                }

                public String getActualBeneficiary() {
                    return ActualBeneficiary;
                }

                public void setActualBeneficiary(String actualBeneficiary) {
                    ActualBeneficiary = actualBeneficiary;
                }

                public String getLiabilities() {
                    return Liabilities;
                }

                public void setLiabilities(String liabilities) {
                    Liabilities = liabilities;
                }

                public String getDefaultRecord() {
                    return DefaultRecord;
                }

                public void setDefaultRecord(String defaultRecord) {
                    DefaultRecord = defaultRecord;
                }

                public String getUpdateStatement() {
                    return UpdateStatement;
                }

                public void setUpdateStatement(String updateStatement) {
                    UpdateStatement = updateStatement;
                }
            }

        }

        /**
         * Holds four sub-beans, all null until set. Each field starts upper-case and each setter
         * takes a lower-case parameter, so the assignments reach the fields without this.
         */
        public static class DetailBean {


            /**
             * Through getBin and setBin the JavaBeans property is bin, while the field itself is
             * Bin. The same split applies to Cin, Rin and Sum.
             */
            private BinBean Bin;

            private CinBean Cin;

            private RinBean Rin;

            private SumBean Sum;

            public BinBean getBin() {
                return Bin;
            }

            public void setBin(BinBean bin) {
                Bin = bin;
            }

            public CinBean getCin() {
                return Cin;
            }

            public void setCin(CinBean cin) {
                Cin = cin;
            }

            public RinBean getRin() {
                return Rin;
            }

            public void setRin(RinBean rin) {
                Rin = rin;
            }

            public SumBean getSum() {
                return Sum;
            }

            public void setSum(SumBean sum) {
                Sum = sum;
            }


            /**
             * Its getters and setters match those of SummaryBussBean one for one, apart from the
             * missing Requireriskfree pair. The property names are therefore the same, for example
             * TATransfer and FAName kept as written and accountCode lower-cased.
             */
            public static class SumBean {

                private String InvestorsType;
                private String TATransfer;
                private String MatchingDegree;
                private String AccountCode;
                private String CreateDate;
                private String FormalTime;
                private String AssetProof;
                private String CreatorName;
                private String FAName;
                private String AccountStatus;

                public String getTATransfer() {
                    return TATransfer;
                }

                public void setTATransfer(String TATransfer) {
                    this.TATransfer = TATransfer;
                }

                public String getInvestorsType() {
                    return InvestorsType;
                }

                /**
                 * Like SummaryBussBean.setInvestorsType, this relies on the parameter differing
                 * from the field only by case, while the other setters in this class use this.
                 */
                public void setInvestorsType(String investorsType) {
                    InvestorsType = investorsType;
                }

                public String getAccountCode() {
                    return AccountCode;
                }

                public void setAccountCode(String AccountCode) {
                    this.AccountCode = AccountCode;
                }

                public String getAccountStatus() {
                    return AccountStatus;
                }

                public void setAccountStatus(String AccountStatus) {
                    this.AccountStatus = AccountStatus;
                }



                public String getAssetProof() {
                    return AssetProof;
                }

                public void setAssetProof(String AssetProof) {
                    this.AssetProof = AssetProof;
                }

                public String getMatchingDegree() {
                    return MatchingDegree;
                }

                public void setMatchingDegree(String MatchingDegree) {
                    this.MatchingDegree = MatchingDegree;
                }

                public String getCreatorName() {
                    return CreatorName;
                }

                public void setCreatorName(String CreatorName) {
                    this.CreatorName = CreatorName;
                }

                public String getCreateDate() {
                    return CreateDate;
                }

                public void setCreateDate(String CreateDate) {
                    this.CreateDate = CreateDate;
                }

                public String getFormalTime() {
                    return FormalTime;
                }

                public void setFormalTime(String FormalTime) {
                    this.FormalTime = FormalTime;
                }

                public String getFAName() {
                    return FAName;
                }

                public void setFAName(String FAName) {
                    this.FAName = FAName;
                }
            }

            /**
             * Differs from ReferInfoBean only in declaration order. The types and accessor names
             * match, so a copy between the two classes can pair each getX with setX by name.
             */
            public static class RinBean {

                private String KCount;
                private String SumInitalUsa;
                private String CXGMUsa;
                private String ChangeCount;
                private String SumInital;
                private String CXNum;
                private String CXGM;

                public String getKCount() {
                    return KCount;
                }

                public void setKCount(String KCount) {
                    this.KCount = KCount;
                }

                public String getSumInitalUsa() {
                    return SumInitalUsa;
                }

                public void setSumInitalUsa(String SumInitalUsa) {
                    this.SumInitalUsa = SumInitalUsa;
                }

                public String getCXGMUsa() {
                    return CXGMUsa;
                }

                public void setCXGMUsa(String CXGMUsa) {
                    this.CXGMUsa = CXGMUsa;
                }

                public String getChangeCount() {
                    return ChangeCount;
                }

                public void setChangeCount(String ChangeCount) {
                    this.ChangeCount = ChangeCount;
                }

                public String getSumInital() {
                    return SumInital;
                }

                public void setSumInital(String SumInital) {
                    this.SumInital = SumInital;
                }

                public String getCXNum() {
                    return CXNum;
                }

                public void setCXNum(String CXNum) {
                    this.CXNum = CXNum;
                }

                public String getCXGM() {
                    return CXGM;
                }

                public void setCXGM(String CXGM) {
                    this.CXGM = CXGM;
                }
            }

            /**
             * Besides the four fields shared with ContactInfoBussBean, it holds Mainlyphone,
             * MainmobilePhone, PersonEmail and five Preferred-prefixed fields. ContactInfoBussBean
             * keeps its own Company-prefixed fields instead, and nothing here links the two sets.
             */
            public static class CinBean {

                private String Mainlyphone;
                private String MainmobilePhone;
                private String PreferredProvince;
                private String PreferredZip;
                private String PreferredAdress;
                private String PreferredCity;
                private String PreferredCountry;

                private String PersonEmail;
                private String DefaultRecord;
                private String UpdateStatement;
                private String Liabilities;
                private String ActualBeneficiary;


                /**
                 * The setters in this class take parameters spelled exactly like the fields, so
                 * each depends on this. to assign the field rather than the parameter.
                 */
                public String getActualBeneficiary() {
                    return ActualBeneficiary;
                }

                public void setActualBeneficiary(String ActualBeneficiary) {
                    this.ActualBeneficiary = ActualBeneficiary;
                }

                public String getLiabilities() {
                    return Liabilities;
                }

                public void setLiabilities(String Liabilities) {
                    this.Liabilities = Liabilities;
                }

                public String getDefaultRecord() {
                    return DefaultRecord;
                }

                public void setDefaultRecord(String DefaultRecord) {
                    this.DefaultRecord = DefaultRecord;
                }

                public String getUpdateStatement() {
                    return UpdateStatement;
                }

                public void setUpdateStatement(String UpdateStatement) {
                    this.UpdateStatement = UpdateStatement;
                }

                public String getPreferredCountry() {
                    return PreferredCountry;
                }

                public void setPreferredCountry(String PreferredCountry) {
                    this.PreferredCountry = PreferredCountry;
                }

                public String getPreferredProvince() {
                    return PreferredProvince;
                }

                public void setPreferredProvince(String PreferredProvince) {
                    this.PreferredProvince = PreferredProvince;
                }

                public String getPreferredCity() {
                    return PreferredCity;
                }

                public void setPreferredCity(String PreferredCity) {
                    this.PreferredCity = PreferredCity;
                }

                public String getPreferredZip() {
                    return PreferredZip;
                }

                public void setPreferredZip(String PreferredZip) {
                    this.PreferredZip = PreferredZip;
                }

                public String getPreferredAdress() {
                    return PreferredAdress;
                }

                public void setPreferredAdress(String PreferredAdress) {
                    this.PreferredAdress = PreferredAdress;
                }

                public String getMainmobilePhone() {
                    return MainmobilePhone;
                }

                public void setMainmobilePhone(String MainmobilePhone) {
                    this.MainmobilePhone = MainmobilePhone;
                }

                public String getMainlyphone() {
                    return Mainlyphone;
                }

                public void setMainlyphone(String Mainlyphone) {
                    this.Mainlyphone = Mainlyphone;
                }

                public String getPersonEmail() {
                    return PersonEmail;
                }

                public void setPersonEmail(String PersonEmail) {
                    this.PersonEmail = PersonEmail;
                }
            }

            /**
             * Holds fifteen String fields. Five are shared with BasicInfoBussBean; the other ten,
             * such as PYName, PYSurname, BirthDate and the ID fields, exist only in this class.
             */
            public static class BinBean {

                private String ApproveStatus;


                private String JYStatus;
                private String AccountCode;
                private String PYSurname;
                private String Nationality;
                /**
                 * A separate field from LegalIsForever in the AccountBussiDetail group; none of
                 * the three is derived from another.
                 */
                private String IsForever;
                private String AccountName;
                private String AccountSex;
                private String AccountSource;
                private String AccountType;
                private String PYName;
                private String BirthDate;
                private String IDDOcumentType;
                private String IDNumber;
                private String IDEffectDate;

                public String getJYStatus() {
                    return JYStatus;
                }

                public void setJYStatus(String JYStatus) {
                    this.JYStatus = JYStatus;
                }

                public String getAccountCode() {
                    return AccountCode;
                }

                public void setAccountCode(String AccountCode) {
                    this.AccountCode = AccountCode;
                }

                public String getApproveStatus() {
                    return ApproveStatus;
                }

                public void setApproveStatus(String ApproveStatus) {
                    this.ApproveStatus = ApproveStatus;
                }

                public String getAccountName() {
                    return AccountName;
                }

                public void setAccountName(String AccountName) {
                    this.AccountName = AccountName;
                }

                public String getAccountSex() {
                    return AccountSex;
                }

                public void setAccountSex(String AccountSex) {
                    this.AccountSex = AccountSex;
                }

                public String getAccountSource() {
                    return AccountSource;
                }

                public void setAccountSource(String AccountSource) {
                    this.AccountSource = AccountSource;
                }

                public String getAccountType() {
                    return AccountType;
                }

                public void setAccountType(String AccountType) {
                    this.AccountType = AccountType;
                }

                public String getPYName() {
                    return PYName;
                }

                public void setPYName(String PYName) {
                    this.PYName = PYName;
                }

                public String getPYSurname() {
                    return PYSurname;
                }

                public void setPYSurname(String PYSurname) {
                    this.PYSurname = PYSurname;
                }

                public String getBirthDate() {
                    return BirthDate;
                }

                public void setBirthDate(String BirthDate) {
                    this.BirthDate = BirthDate;
                }

                /**
                 * Keeps its leading capitals as the property IDDOcumentType, and getIDNumber and
                 * getIDEffectDate likewise give IDNumber and IDEffectDate. getBirthDate, by
                 * contrast, gives birthDate.
                 */
                public String getIDDOcumentType() {
                    return IDDOcumentType;
                }

                public void setIDDOcumentType(String IDDOcumentType) {
                    this.IDDOcumentType = IDDOcumentType;
                }

                public String getIDNumber() {
                    return IDNumber;
                }

                public void setIDNumber(String IDNumber) {
                    this.IDNumber = IDNumber;
                }

                public String getIsForever() {
                    return IsForever;
                }

                /**
                 * The one setter in BinBean that relies on case alone to tell parameter from
                 * field; the rest use this.
                 */
                public void setIsForever(String isForever) {
                    IsForever = isForever;
                }

                public String getIDEffectDate() {
                    return IDEffectDate;
                }

                public void setIDEffectDate(String IDEffectDate) {
                    this.IDEffectDate = IDEffectDate;
                }

                /**
                 * Like every getter in this tree, returns null when the value was never set. There
                 * is no default value and no fallback to a same-named field in another bean.
                 */
                public String getNationality() {
                    return Nationality;
                }

                public void setNationality(String Nationality) {
                    this.Nationality = Nationality;
                }


            }
        }
    }
}
