package com.brivinex.cosfun.bean;

/**
 * A user's role tags. Each *Tag is a level score (shown as progress), each *TagDecimal the same
 * role as a 0-1 share for the radar chart. Public fields, like PersonBean.
 */
public class LabelBean {

    public float actorTag;
    public float audienceTag;
    public float commentTag;
    public float directorTag;
    public float screenwriterTag;
    /**
     * The Decimal fields are shares from 0 to 1; times 100 they give a percentage, so 0.25 is 25%.
     */
    public float actorTagDecimal;
    public float audienceTagDecimal;
    public float commentTagDecimal;
    public float directorTagDecimal;
    public float screenwriterTagDecimal;

    /**
     * A role name (key) with its score (value), for sorting the roles on screen.
     */
    public static class Label {

        public String key;
        public float value;

        /**
         * The value comes before the key here, the reverse of the field order; call sites must
         * pass them in this order.
         */
        public Label(float value, String key) {
            this.value = value;
            this.key = key;
        }

        @Override
        public String toString() {
            return "Label{" +
                    "key='" + key + '\'' +
                    ", value=" + value +
                    '}';
        }
    }
}
