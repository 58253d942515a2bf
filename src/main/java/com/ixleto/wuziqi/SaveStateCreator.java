/*
 * Parcelable creator for GomokuPanel.FIRSaveState: createFromParcel builds a state through its
 * Parcel constructor, and newArray returns an array of that type of the given size.
 */
package com.ixleto.wuziqi;

import android.os.Parcel;
import android.os.Parcelable;

class SaveStateCreator implements Parcelable.Creator  {

	public GomokuPanel.FIRSaveState createState(Parcel in) {
		return new GomokuPanel.FIRSaveState(in);
	}

	public GomokuPanel.FIRSaveState[] newStateArray(int size) {
		return new GomokuPanel.FIRSaveState[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return this.createState(source);
	}

	@Override
	public Object[] newArray(int size) {
		return this.newStateArray(size);
	}
}
