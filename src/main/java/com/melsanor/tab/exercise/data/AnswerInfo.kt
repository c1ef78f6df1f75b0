/*
 * Holds one practice attempt's answers with the ids and elapsed time sent on submit, and makes it
 * Parcelable by hand. writeToParcel and CREATOR must use the same field order, with an int flag of
 * 0 for null or 1 for present ahead of each nullable number and the list. traversal walks nested
 * question groups depth-first and visits only leaf items; notAnsweredCount uses it to count blank
 * answers.
 */
package com.melsanor.tab.exercise.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.Expose
import unnamed.CollectionUtils
import io.reactivex.functions.Function

/**
 * 答案结构
 */
data class AnswerInfo
/**
 * practiceTitle is marked with Gson's Expose as not serialized, so a Gson instance that honors
 * Expose leaves the title out of the output.
 */
constructor(@field:Expose(serialize = false) val practiceTitle: String ?= null,
            val id: Long? = null,
            val level: Int? = null,
            var questionAnswerList: List<AnswerItemInfo>? = null,
            var totalTime: Long = 0L,
            val type: Int = 1,
            val paperId: Long? = -1L,  //试卷Id
            val subjectId:Long? = -1L ,  // 科目Id
            val itemNo:String ? =null   // 题目编号
): Parcelable{
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<AnswerInfo> = object : Parcelable.Creator<AnswerInfo> {
            override fun createFromParcel(`in`: Parcel): AnswerInfo {
                // Reads in write order: title, flag and id, flag and level, flag then count then
                // items, totalTime, type, flag and paperId, flag and subjectId, then itemNo. For
                // example, a list written as 1, 2 and two items is read back by counting i down
                // from 2 to 0. A paperId or subjectId written as null comes back null, not as the
                // -1 default.
                return AnswerInfo(`in`.readString(), if (`in`.readInt() != 0) `in`.readLong() else null, if (`in`.readInt() != 0) `in`.readInt() else null, if (`in`.readInt() != 0) mutableListOf<AnswerItemInfo>().let{ arrayList -> var i = `in`.readInt(); while (i!=0){ arrayList.add(AnswerItemInfo.CREATOR.createFromParcel(`in`) as AnswerItemInfo);i--};arrayList }else null, `in`.readLong(), `in`.readInt(),if (`in`.readInt() != 0) `in`.readLong() else null,if (`in`.readInt() != 0) `in`.readLong() else null,`in`.readString())
            }

            override fun newArray(size: Int): Array<AnswerInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * An item with a non-null material list is not passed to the action itself; its material
         * entries are walked instead. For example, [A, B(material=[C, D])] calls the action on A,
         * C and D.
         */
        fun traversal(list: List<AnswerItemInfo>?, itemAction: Function<AnswerItemInfo,Void?>) {
            if (CollectionUtils.isNotEmpty(list)) {
                for (item in list!!) {
                    val material = item.material
                    if (material == null) {
                        itemAction.apply(item)
                    } else {
                        traversal(material, itemAction)
                    }
                }
            }
        }

    }



    // Counts leaf answers that are null or empty, so group items with material never count
    // themselves.
    fun notAnsweredCount() : Int{
        var count = 0
        traversal(questionAnswerList, object : Function<AnswerItemInfo,Void?>{
            override fun apply(param: AnswerItemInfo): Void? {
                if (TextUtils.isEmpty(param.answer)){
                    count++
                }
                return null
            }
        })
        return count
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value gets a 0 or 1 flag first, and list items are written with
    // AnswerItemInfo's own writeToParcel; createFromParcel reads them back in exactly this order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(practiceTitle)
        if (id == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeLong(id);
        }
        if (level == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(level);
        }
        if (questionAnswerList == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(questionAnswerList!!.size)
            for (value: AnswerItemInfo in questionAnswerList!!) {
                value.writeToParcel(dest, 0)
            }
        }
        dest.writeLong(totalTime)
        dest.writeInt(type)
        if (paperId == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeLong(paperId);
        }
        if (subjectId == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeLong(subjectId);
        }
        dest.writeString(itemNo)
    }

}
