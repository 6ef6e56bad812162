/*
 * Holds a paragraphCount and a list of Data entries in public fields with no methods; Data is an
 * inner class, so creating an instance needs an enclosing ParagraphBean.
 */
package com.brivinex.cosfun.bean;

import java.util.List;

public class ParagraphBean {

    public int paragraphCount;
    public List<Data> paragraphList;

    public class Data {

        public int paragraphAnalysisTimes;
        public int paragraphCommentTimes;
        public int paragraphId;
        public int paragraphLikeTimes;
        public String paragraphName;
        public int paragraphUserId;
        public String paragraphUserName;
        public String paragraphUserShot;
        public int paragraphVideoTImes;


    }
}
