/*
 * Maps an order list: each "data" element splits into an OrderInfo under "orderinfo" and a
 * ProductInfo under "productinfo". OrderInfo holds the order number, buyer, quantity, contact and
 * address, two status codes and two amounts, with the amounts kept as strings.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class OrderModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("data")
    public List<Order> orderList;

    public static class Order implements Serializable {
        private static final long serialVersionUID = 1L;

        @JsonProperty("orderinfo")
        public OrderInfo orderInfo;
        @JsonProperty("productinfo")
        public ProductInfo productInfo;

        /**
         * Status codes 0 through 6. OrderInfo.status and lastStatus are ints that can be compared
         * with these constants.
         */
        public static final int TYPE_CANCEL = 0;
        public static final int TYPE_WAIT_PAY = 1;
        public static final int TYPE_WAIT_SEND = 2;
        public static final int TYPE_WAIT_RECEIVE = 3;
        public static final int TYPE_WAIT_COMPLETED = 4;
        public static final int TYPE_WAIT_REFUND = 5;
        public static final int TYPE_WAIT_REFUND_SUCCESS = 6;
    }

    public static class OrderInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        @JsonProperty("id")
        public int id;
        @JsonProperty("order_num")
        public String orderNum;
        @JsonProperty("member_id")
        public String memberId;
        /**
         * The JSON key "num" maps to count, which is 0 when missing.
         */
        @JsonProperty("num")
        public int count;
        @JsonProperty("zip_code")
        public String zipCode;
        @JsonProperty("contact")
        public String contact;
        @JsonProperty("tel")
        public String tel;
        @JsonProperty("address")
        public String address;
        @JsonProperty("note")
        public String note;
        @JsonProperty("create_time")
        public String createTime;
        /**
         * status and lastStatus both read as 0 when missing, which equals TYPE_CANCEL, so an
         * absent status looks like a cancelled order.
         */
        @JsonProperty("status")
        public int status;
        @JsonProperty("laststatus")
        public int lastStatus;
        /**
         * amount and recAmount stay strings and must be parsed before any arithmetic.
         */
        @JsonProperty("amount")
        public String amount;
        @JsonProperty("rec_amount")
        public String recAmount;
    }
}
