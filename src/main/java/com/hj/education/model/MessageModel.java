/*
 * Maps a list of messages under "data", each with an id, content, a creation time string and the
 * posting member as a MemberModel.Member.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class MessageModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("data")
    public List<Message> evaluationList;

    public static class Message implements Serializable {
        private static final long serialVersionUID = 1L;

        @JsonProperty("id")
        public String id;
        @JsonProperty("content")
        public String content;
        @JsonProperty("createTime")
        public String createTime;
        /**
         * A singular field bound to the plural "members" key, so it expects one object, not an
         * array.
         */
        @JsonProperty("members")
        public MemberModel.Member member;
    }
}
