package com.melsanor.tab.exercise.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The server's reply to a practice submission: type (1 more to practise, 2 all done, 3 the
 * unlocked questions done) and the knowledge tree with the user's totals.
 */
public class AnswerSubmitResult implements Parcelable {

    private int type;
    private List<KnowledgeItem> knowledgeList;

    protected AnswerSubmitResult(Parcel in) {
        type = in.readInt();
        knowledgeList = in.createTypedArrayList(KnowledgeItem.CREATOR);
    }

    public static final Creator<AnswerSubmitResult> CREATOR = new Creator<AnswerSubmitResult>() {
        @Override
        public AnswerSubmitResult createFromParcel(Parcel in) {
            return new AnswerSubmitResult(in);
        }

        @Override
        public AnswerSubmitResult[] newArray(int size) {
            return new AnswerSubmitResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeTypedList(knowledgeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getType() {
        return type;
    }

    public List<KnowledgeItem> getKnowledgeList() {
        return knowledgeList;
    }
}
