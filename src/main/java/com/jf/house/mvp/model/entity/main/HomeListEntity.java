/*
 * Describes one home-list item, which is either server data or an ad slot, and passes between
 * Android components as a Parcelable. Gson's SerializedName fills money from the JSON key title
 * and imgUrl from bg_img. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.jf.house.mvp.model.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.annotations.SerializedName;

public class HomeListEntity implements Parcelable {
    public String scid;
    public int classify;
    @SerializedName("title")
    public String money;
    @SerializedName("bg_img")
    public String imgUrl;
    public String describe;
    public boolean is_lock;
    public int award_type;
    public long award_card_id;
    public double award_num;

    public int gold_min;
    public int gold_max;
    public boolean isShowFinger = false;
    public boolean isAd = false;
    /**
     * Never written to the Parcel, so a copy rebuilt through CREATOR has ad null even when isAd is
     * true.
     */
    public TTNativeExpressAd ad;

    public HomeListEntity() {

    }

    public HomeListEntity(Parcel in) {
        scid = in.readString();
        classify = in.readInt();
        money = in.readString();
        imgUrl = in.readString();
        describe = in.readString();
        // Each boolean travels as one byte: 0 reads back as false, and any other value reads back
        // as true.
        is_lock = in.readByte() != 0;
        award_type = in.readInt();
        gold_min = in.readInt();
        gold_max = in.readInt();
        award_card_id = in.readLong();
        award_num = in.readDouble();
        isShowFinger = in.readByte() != 0;
        isAd = in.readByte() != 0;
    }

    public static final Creator<HomeListEntity> CREATOR = new Creator<HomeListEntity>() {
        @Override
        public HomeListEntity createFromParcel(Parcel in) {
            return new HomeListEntity(in);
        }

        @Override
        public HomeListEntity[] newArray(int size) {
            return new HomeListEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes award_type, gold_min and gold_max, then award_card_id and award_num. Swapping two int
     * writes here without swapping the matching reads would silently exchange their values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scid);
        dest.writeInt(classify);
        dest.writeString(money);
        dest.writeString(imgUrl);
        dest.writeString(describe);
        dest.writeByte((byte) (is_lock ? 1 : 0));
        dest.writeInt(award_type);
        dest.writeInt(gold_min);
        dest.writeInt(gold_max);
        dest.writeLong(award_card_id);
        dest.writeDouble(award_num);
        dest.writeByte((byte) (isShowFinger ? 1 : 0));
        dest.writeByte((byte) (isAd ? 1 : 0));
    }
}
