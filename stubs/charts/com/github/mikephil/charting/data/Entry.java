// Stand-in for MPAndroidChart's chart point (com.github.PhilJay:MPAndroidChart, served from JitPack,
// which this workplace does not reach): an (x, y) value pair that keeps its values and travels in
// a Parcel as the library's does.
package com.github.mikephil.charting.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Entry implements Parcelable {
    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(Parcel in) {
        this.x = in.readFloat();
        this.y = in.readFloat();
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
