/*
 * Holds one question record and converts it to and from a string of type, id, question and
 * question_en joined by @; MyPropToString gives the matching field-name header.
 */
package com.drateren.beans;

public class QuestionInfo implements NetParent{
    public QuestionInfo () {
        this.type = "";
        this.id = "";
        this.question = "";
        this.question_en = "";
    }
    public String type;
    public String id;
    public String question;
    public String question_en;

    @Override
    public String MyToString() {
        return type + "@" + id + "@" + question + "@" + question_en;
    }

    @Override
    public void MyReadString(String strPar) {
        String[] arr = strPar.split("@");
        this.type = arr[0];
        this.id = arr[1];
        this.question = arr[2];
        // split without a limit drops trailing empty fields, so an empty question_en leaves the
        // current value.
        if(arr.length>3){
            this.question_en = arr[3];
        }
    }

    @Override
    public String MyPropToString(){
        return "type@id@question@question_en";
    }
}
