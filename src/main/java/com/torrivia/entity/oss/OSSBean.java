/*
 * Carries object-storage upload settings and temporary credentials, and can be passed between
 * Android components as a Parcelable. writeToParcel writes the ten strings in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.torrivia.entity.oss;

import android.os.Parcel;
import android.os.Parcelable;

public class OSSBean implements Parcelable {

    public String bucketName;
    public String endpoint;
    public String host;
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String expiration;
    public String dir;
    public String expireTime;
    public String callback;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on only one side shifts every later value into the wrong field.
     */
    public OSSBean(Parcel in) {
        bucketName = in.readString();
        endpoint = in.readString();
        host = in.readString();
        accessKeyId = in.readString();
        accessKeySecret = in.readString();
        securityToken = in.readString();
        expiration = in.readString();
        dir = in.readString();
        expireTime = in.readString();
        callback = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<OSSBean> CREATOR = new Creator<OSSBean>() {
        @Override
        public OSSBean createFromParcel(Parcel in) {
            return new OSSBean(in);
        }

        @Override
        public OSSBean[] newArray(int size) {
            return new OSSBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bucketName);
        dest.writeString(endpoint);
        dest.writeString(host);
        dest.writeString(accessKeyId);
        dest.writeString(accessKeySecret);
        dest.writeString(securityToken);
        dest.writeString(expiration);
        dest.writeString(dir);
        dest.writeString(expireTime);
        dest.writeString(callback);
    }
}
