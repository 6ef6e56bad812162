/*
 * Wraps one PlayCommont.CommontList behind a getter and setter; creating that inner class needs a
 * PlayCommont instance.
 */
package com.brivinex.cosfun.bean;

public class ParagraphComment {


    private PlayCommont.CommontList paragraphComment;

    public PlayCommont.CommontList getParagraphComment() {
        return paragraphComment;
    }

    public void setParagraphComment(PlayCommont.CommontList paragraphComment) {
        this.paragraphComment = paragraphComment;
    }
}
