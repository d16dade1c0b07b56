/*
 * Wraps a login response as a list of user records held in a data field of a BaseBean subclass.
 * Each record carries user, team, institution and role fields plus the FAToken and ISNeedCode
 * strings. Each record is Parcelable, so it can travel in a Bundle or Intent. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, and the platform uses
 * CREATOR to rebuild records from a Parcel.
 */
package com.bm.lpgj.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class LoginBean extends BaseBean {

    /**
     * Stays null until setData is called or a deserializer fills it. getData hands back this same
     * reference, so callers that change the returned list change the bean.
     */
    private List<DataBean> data;


    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a boxed-free primitive int or a String. The int fields default to 0 and the
     * String fields default to null when a source leaves them out.
     */
    public static class DataBean implements Parcelable {
        private int UserId;
        private String UserName;
        private String UserSex;
        private String Educationlevel;
        private String UserCode;
        private String Rank;
        private String Phone;
        private String EntryDate;
        private String PositiveDate;
        private String Team;
        private int TeamId;
        private int InstitutionId;
        private String Institution;
        private int RoleId;
        private String RoleName;
        private String FAToken;
        private String ISNeedCode;


        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getUserSex() {
            return UserSex;
        }

        public void setUserSex(String userSex) {
            UserSex = userSex;
        }

        public String getEducationlevel() {
            return Educationlevel;
        }

        public void setEducationlevel(String educationlevel) {
            Educationlevel = educationlevel;
        }

        public String getUserCode() {
            return UserCode;
        }

        public void setUserCode(String userCode) {
            UserCode = userCode;
        }

        public String getRank() {
            return Rank;
        }

        public void setRank(String rank) {
            Rank = rank;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        public String getEntryDate() {
            return EntryDate;
        }

        public void setEntryDate(String entryDate) {
            EntryDate = entryDate;
        }

        public String getPositiveDate() {
            return PositiveDate;
        }

        public void setPositiveDate(String positiveDate) {
            PositiveDate = positiveDate;
        }

        public String getTeam() {
            return Team;
        }

        public void setTeam(String team) {
            Team = team;
        }

        public int getTeamId() {
            return TeamId;
        }

        public void setTeamId(int teamId) {
            TeamId = teamId;
        }

        public int getInstitutionId() {
            return InstitutionId;
        }

        public void setInstitutionId(int institutionId) {
            InstitutionId = institutionId;
        }

        public String getInstitution() {
            return Institution;
        }

        public void setInstitution(String institution) {
            Institution = institution;
        }

        public int getRoleId() {
            return RoleId;
        }

        public void setRoleId(int roleId) {
            RoleId = roleId;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String roleName) {
            RoleName = roleName;
        }

        public String getFAToken() {
            return FAToken;
        }

        public void setFAToken(String FAToken) {
            this.FAToken = FAToken;
        }

        public String getISNeedCode() {
            return ISNeedCode;
        }

        public void setISNeedCode(String ISNeedCode) {
            this.ISNeedCode = ISNeedCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.UserId);
            dest.writeString(this.UserName);
            dest.writeString(this.UserSex);
            dest.writeString(this.Educationlevel);
            dest.writeString(this.UserCode);
            dest.writeString(this.Rank);
            dest.writeString(this.Phone);
            dest.writeString(this.EntryDate);
            dest.writeString(this.PositiveDate);
            dest.writeString(this.Team);
            dest.writeInt(this.TeamId);
            dest.writeInt(this.InstitutionId);
            dest.writeString(this.Institution);
            dest.writeInt(this.RoleId);
            dest.writeString(this.RoleName);
            dest.writeString(this.FAToken);
            dest.writeString(this.ISNeedCode);
        }

        /**
         * Java drops the implicit no-argument constructor once another constructor is declared, so
         * this one is kept so that code can still create an empty record and fill it through the
         * setters.
         */
        public DataBean() {
        }

        /**
         * Mirrors writeToParcel field for field. For example, swapping the TeamId and
         * InstitutionId reads would silently exchange the two values rather than fail.
         */
        protected DataBean(Parcel in) {
            this.UserId = in.readInt();
            this.UserName = in.readString();
            this.UserSex = in.readString();
            this.Educationlevel = in.readString();
            this.UserCode = in.readString();
            this.Rank = in.readString();
            this.Phone = in.readString();
            this.EntryDate = in.readString();
            this.PositiveDate = in.readString();
            this.Team = in.readString();
            this.TeamId = in.readInt();
            this.InstitutionId = in.readInt();
            this.Institution = in.readString();
            this.RoleId = in.readInt();
            this.RoleName = in.readString();
            this.FAToken = in.readString();
            this.ISNeedCode = in.readString();
        }

        /**
         * The platform finds this by reflection, so it must stay public, static, final and named
         * CREATOR.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls of the requested length. Typed-array unparceling then
                // fills it one element at a time through createFromParcel.
                return new DataBean[size];
            }
        };
    }
}
