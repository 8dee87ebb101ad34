/*
 * Screen for buying a book. The view receives book, coupon and balance data already formatted, and
 * the Presenter interface declares no methods.
 */
package com.pellavia.mfexam.contract;

import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.entity.BookEntity;

public class BuyBookContract {
    public interface View extends BaseView {
        void setBookInfo(BookEntity bookEntity);
        /**
         * Discount and price arrive as display strings.
         */
        void setCouponInfo(String reduce,String price);

        /**
         * The balance is passed as a String, not a number.
         */
        void setUserMoney(String userMoney);
    }

    public interface Presenter {

    }
}
