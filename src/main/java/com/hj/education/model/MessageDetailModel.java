/*
 * Maps one message view: "data" becomes a MessageDetail, which nests the message record as
 * MessageInfo and the sender and receiver as UserModel.UserInfo. The receiver key is "Receiver"
 * with a capital R, while the others are lower case; Jackson matches keys by exact case unless
 * told otherwise.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;

public class MessageDetailModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("data")
    public MessageDetail messageDetail;

    public static class MessageDetail implements Serializable {
        private static final long serialVersionUID = 1L;

        @JsonProperty("messageInfo")
        public MessageInfo messageInfo;
        @JsonProperty("author")
        public UserModel.UserInfo author;
        @JsonProperty("Receiver")
        public UserModel.UserInfo receiver;
    }

    /**
     * A flat message record. messageType and readState are ints that read as 0 when missing, while
     * the ids, content and sendDate stay strings.
     */
    public static class MessageInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        @JsonProperty("ID")
        public String id;
        @JsonProperty("FSID")
        public String fromUserId;
        @JsonProperty("JSID")
        public String toUserId;
        @JsonProperty("XXLY")
        public String sourceType;
        @JsonProperty("XXLX")
        public int messageType;
        @JsonProperty("XXNR")
        public String content;
        @JsonProperty("TPDZ")
        public String imagePath;
        @JsonProperty("SFYD")
        public int readState;
        @JsonProperty("FSSJ")
        public String sendDate;

        /**
         * True only when readState is 1. A missing key gives 0 and therefore false.
         */
        public boolean isReaded() {
            return readState == 1;
        }
    }
}
