/*
 * Pages ApprenticesUser entries along with apprentice and receive counts and state codes. It also
 * carries the canLoadMore, isExpand and isSetData flags, which have setters so they can be changed
 * after the object is built.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import java.util.List;

public class InviteMyApprenticeResponseEntity {

    public int current_page;
    public int last_page;
    public int apprentice_num;
    public int total;
    public int receive_state;
    public int receive_num;
    public int apprentice_state;
    public List<ApprenticesUser> list;
    /**
     * canLoadMore has a setter but no getter; it is read through the public field.
     */
    public boolean canLoadMore;

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public class ApprenticesUser {

        public int apprentice_state;
        public String avatar;
        public int id;
        public String last_login;
        public String nick_name;
        public long uid;
        /**
         * amount is a String with a setter, so code can replace it as text without parsing.
         */
        public String amount;
        /**
         * row reuses InviteMyMasterResponseEntity.TaskList, so any change to that inner class also
         * changes the shape of this list.
         */
        public List<InviteMyMasterResponseEntity.TaskList> row;
        public boolean isExpand;
        /**
         * isSetData is set to false explicitly; isExpand also starts as false, as the default
         * boolean value.
         */
        public boolean isSetData = false;

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setApprentice_state(int apprentice_state) {
            this.apprentice_state = apprentice_state;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public void setSetData(boolean setData) {
            isSetData = setData;
        }
    }
}
