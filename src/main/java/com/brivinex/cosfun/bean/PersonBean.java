/*
 * Holds counters, a followType, a PersonData profile and a LabelBean userTag in public fields with
 * no methods. PersonData is an inner, non-static class, so code that creates one needs an
 * enclosing PersonBean instance.
 */
package com.brivinex.cosfun.bean;

public class PersonBean {

    public int countFans;
    public int countFollow;
    public int countParagraph;
    public int countParagraphFavor;
    public int countParagraphFavored;
    public int countVideo;
    public int countVideoFavor;
    public int countVideoFavored;
    public int followType;
    public PersonData profile;
    public LabelBean userTag;



    public class PersonData {

        public String accountId;
        public String areaid;
        /**
         * birthday is a long, while createTime and updateTime in this class are Strings.
         */
        public long birthday;
        public String company;
        public String createTime;
        public String createTimeByDate;
        public String degree;
        public String email;
        public String height;
        /**
         * id is a String here, whereas most beans in this package use int ids.
         */
        public String id;
        public String idCard;
        public int idCardType;
        public String image;
        public String location;
        public String nickName;
        public String profileStatus;
        public String realName;
        public String salt;
        public int sex;
        public String signature;
        public String source;
        public String tel;
        public String updateTime;
        public String userCharacter;
        public String userPosition;
        public String weight;


    }
}
